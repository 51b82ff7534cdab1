/*
 * Starts App Center with analytics and crash reporting, using an app secret read from string
 * resources.
 */
package app.init;

import android.app.Application;

import ch.valneza.disco.R;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.utils.AppCenterLog;

public final class AppCenterInitializer implements AppInitializer {

    @Override
    public void init(Application application) {
        String appSecret = application.getString(R.string.APP_ID);
        Class[] services = {Analytics.class, Crashes.class};
        AppCenter appCenter = AppCenter.getInstance();
        // Start App Center with analytics and crash reporting
        synchronized (appCenter) {
            // An empty secret skips the start and only logs an error, so this call leaves App
            // Center unstarted; the lock on the shared AppCenter instance serializes this check
            // and start.
            if (appSecret != null && !appSecret.isEmpty()) {
                AppCenter.start(application, appSecret, services);
            } else {
                AppCenterLog.error("AppCenter", "appSecret may not be null or empty.");
            }
        }

    }
}
