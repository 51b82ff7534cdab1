/*
 * Detects an app version change at startup by comparing the version code stored in preferences
 * with the installed one. On a change, it shifts the current values into the previous slots,
 * stores the new code and name, and resets update-related tracking in the holder's event and Disco
 * preferences.
 */
package app.init;

import android.app.Application;

import ch.valneza.unity.domain.misc.extensions.ContextExtensionsKt;

import app.session.AppPreferencesHolder;

import timber.log.Timber;

public final class AppUpdateInitializer implements AppInitializer {
    public final AppPreferencesHolder appUpdateStatusDetector;

    public AppUpdateInitializer(AppPreferencesHolder appUpdateStatusDetector) {
        this.appUpdateStatusDetector = appUpdateStatusDetector;
    }

    @Override
    public void init(Application application) {
        AppPreferencesHolder detector = appUpdateStatusDetector;
        long storedVersionCode = detector.appStatusPreferences.getCurrentAppVersionCode();
        Long versionCode = ContextExtensionsKt.getVersionCode(detector.context);
        // The installed version differs from the stored one: remember the previous version
        if (versionCode == null || storedVersionCode != versionCode.longValue()) {
            // The previous values must be copied before the current ones are overwritten below, or
            // both slots would end up holding the new version.
            detector.appStatusPreferences.setPreviousAppVersionCode(detector.appStatusPreferences.getCurrentAppVersionCode());
            detector.appStatusPreferences.setPreviousAppVersionNumber(detector.appStatusPreferences.getCurrentAppVersionNumber());
            Long newVersionCode = ContextExtensionsKt.getVersionCode(detector.context);
            detector.appStatusPreferences.setCurrentAppVersionCode(newVersionCode == null ? 0 : (int) newVersionCode.longValue());
            detector.appStatusPreferences.setCurrentAppVersionNumber(ContextExtensionsKt.getVersionName(detector.context));
            String message = "app updated " + detector.appStatusPreferences.getPreviousAppVersionCode() + " " + detector.appStatusPreferences.getCurrentAppVersionNumber();
            Timber.d(message, new Object[0]);
            detector.localEventsPreferences.setInt("app_open_after_update", 0);
            detector.discoPreferences.setAppOpenEventTracked(false);
        }
    }
}
