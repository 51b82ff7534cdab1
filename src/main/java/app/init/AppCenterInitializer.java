package app.init;

import android.app.Application;

import ch.valneza.disco.R;

import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

public final class AppCenterInitializer implements AppInitializer {

    @Override
    public void init(Application application) {
        String appSecret = application.getString(R.string.APP_ID);
        // Both services are handed over together in a single start call.
        Class[] services = {Analytics.class, Crashes.class};
        e.n.a.j_2 appCenter = e.n.a.j_2.c();
        // Start App Center with analytics and crash reporting
        synchronized (appCenter) {
            // A null or empty secret is never passed on. In that case the start call is skipped
            // and only a log line is written, so startup continues.
            if (appSecret != null && !appSecret.isEmpty()) {
                appCenter.a(application, appSecret, true, services);
            } else {
                e.n.a.u.a.b("AppCenter", "appSecret may not be null or empty.");
            }
        }

    }
}
