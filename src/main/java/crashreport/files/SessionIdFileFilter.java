/*
 * Filters files against one session id fixed at construction, delegating each decision to
 * CrashlyticsReportPersistence.
 */
package crashreport.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FileFilter;

public final class SessionIdFileFilter implements FileFilter {
	public final String sessionId;

	public SessionIdFileFilter(String sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public final boolean accept(File file) {
		// The same stored id is passed for every file.
		return CrashlyticsReportPersistence.d(file, this.sessionId);
	}
}
