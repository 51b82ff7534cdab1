package app.logging;

import android.util.Log;

import com.microsoft.appcenter.crashes.Crashes;

public final class CrashReportingTree extends q.a.a.b_2 {
    // Reports everything above INFO to App Center
    @Override
    public void h(int priority, String tag, String message, Throwable t) {
        if(!(priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) ){
            if (t == null) {
                // Wrapped so a Throwable is always passed on. Its stack trace starts in this
                // method.
                Crashes.C(new Exception(message));
            } else {
                Crashes.C(t);
            }
        }
    }
}
