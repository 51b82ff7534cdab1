// Stand-in for ch.apgsga.apgconnect.APGSDKManager (the APG|SGA "apgconnect" SDK), which no public
// registry serves. There is no APG service behind it: setup() only logs.
package ch.apgsga.apgconnect;

import android.app.Application;
import android.util.Log;

public final class APGSDKManager {
    public static void setup(String token, Application application) {
        Log.i("APGSDKManager", "set up for " + application.getPackageName());
    }
}
