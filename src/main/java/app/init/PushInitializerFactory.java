/*
 * Creates a PushInitializer from providers for the push API, the remote config manager and the
 * remote config values. It resolves all three on each get() call and returns a new initializer.
 * PushConfigObserver later reads that initializer's pushApi field to push an updated configuration
 * after a successful status.
 */
package app.init;

import ch.valneza.disco.misc.appintializers.PushInitializer;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unity.push.UnityPushApi;

public final class PushInitializerFactory implements javax.inject.Provider<PushInitializer> {
    public final javax.inject.Provider<UnityPushApi> pushApiProvider;

    public final javax.inject.Provider<FirebaseConfigManager> configManagerProvider;

    public final javax.inject.Provider<FirebaseConfigValuesProvider> firebaseValuesProvider;

    public PushInitializerFactory(javax.inject.Provider<UnityPushApi> pushApiProvider,
            javax.inject.Provider<FirebaseConfigManager> configManagerProvider,
            javax.inject.Provider<FirebaseConfigValuesProvider> firebaseValuesProvider) {
        this.pushApiProvider = pushApiProvider;
        this.configManagerProvider = configManagerProvider;
        this.firebaseValuesProvider = firebaseValuesProvider;
    }

    @Override
    public PushInitializer get() {
        // Arguments resolve left to right; a throwing provider stops creation before later ones
        // are called.
        return new PushInitializer(pushApiProvider.get(), configManagerProvider.get(), firebaseValuesProvider.get());
    }
}
