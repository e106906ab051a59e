/*
 * Filters directory entries by name using one of two static tests in CrashlyticsReportPersistence,
 * picked by a kind code.
 */
package crashreport.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class CrashFileNameFilter implements FilenameFilter {
	public final int kind;

	public CrashFileNameFilter(int kind) {
		this.kind = kind;
	}

	@Override
	public final boolean accept(File dir, String name) {
		switch (kind) {
			case 0:
				return CrashlyticsReportPersistence.f(dir, name);
			// All nonzero kinds use this test.
			default:
				return CrashlyticsReportPersistence.b(dir, name);
		}
	}
}
