/*
 * Starts the APG SDK at app startup with an auth token read from string resources and the
 * application instance.
 */
package app.init;

import android.app.Application;

import ch.apgsga.apgconnect.APGSDKManager;
import ch.valneza.disco.R;

public final class ApgInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        APGSDKManager.setup(application.getString(R.string.apg_auth_token), application);
    }

}
