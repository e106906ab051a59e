/*
 * Orders File objects by delegating to one of two static comparisons in
 * CrashlyticsReportPersistence, chosen by a kind code.
 */
package crashreport.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class CrashFileComparator implements Comparator {
	public final int kind;

	public CrashFileComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(Object first, Object second) {
		switch (kind) {
			case 0:
				return CrashlyticsReportPersistence.a((File) first, (File) second);
			// Every kind except 0 uses the second comparison.
			default:
				return CrashlyticsReportPersistence.e((File) first, (File) second);
		}
	}
}
