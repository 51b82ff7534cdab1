/*
 * Timber tree that forwards warning, error and assert logs to App Center Crashes as tracked
 * errors.
 */
package app.logging;

import android.util.Log;

import com.microsoft.appcenter.crashes.Crashes;

import timber.log.Timber;

public final class CrashReportingTree extends Timber.Tree {
    // Reports everything above INFO to App Center
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if(!(priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) ){
            // Without a throwable, the message is wrapped in a new Exception whose stack trace is
            // captured in this logging path; the tag is not sent in either case.
            if (t == null) {
                Crashes.trackError(new Exception(message));
            } else {
                Crashes.trackError(t);
            }
        }
    }
}
