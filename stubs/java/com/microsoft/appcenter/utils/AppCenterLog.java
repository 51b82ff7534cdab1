// Stand-in for com.microsoft.appcenter.utils.AppCenterLog (App Center SDK): writes to the
// Android log.
package com.microsoft.appcenter.utils;

import android.util.Log;

public final class AppCenterLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
