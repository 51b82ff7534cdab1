package app.init;

import android.app.Application;

import ch.valneza.unity.domain.misc.extensions.ContextExtensionsKt;

import timber.log.Timber;

/**
 * Marks the start of the app in the log, with the version that starts.
 */
public final class StartupInitializer implements AppInitializer {
    @Override
    public void init(Application application) {
        Timber.i("app start %s", ContextExtensionsKt.getVersionFull(application));
    }
}
