// Stand-in for com.microsoft.appcenter.AppCenter (App Center SDK), which Maven Central does not
// serve. There is no App Center account behind it: start() only logs which services it started.
package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

import java.util.Arrays;

public final class AppCenter {
    private static final AppCenter instance = new AppCenter();

    public static AppCenter getInstance() {
        return instance;
    }

    public static void start(Application application, String secret, Class<?>... services) {
        Log.i("AppCenter", "started " + Arrays.toString(services));
    }
}
