/*
 * Creates a CategoryUseCase from five injected providers: the Disco API repository, the Unity
 * repository, remote config values, the remote config manager and preference utilities. The
 * constructor keeps the providers unevaluated. Each get() call resolves all five once, left to
 * right, and returns a new use case, so reuse of the underlying objects is up to the providers.
 */
package app.di.usecase;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.repository.UnityRepository;

public final class CategoryUseCaseFactory implements javax.inject.Provider<CategoryUseCase> {
    public final javax.inject.Provider<DiscoApiRepository> discoApiRepositoryProvider;

    public final javax.inject.Provider<UnityRepository> unityRepositoryProvider;

    public final javax.inject.Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

    public final javax.inject.Provider<FirebaseConfigManager> firebaseConfigManagerProvider;

    public final javax.inject.Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    public CategoryUseCaseFactory(javax.inject.Provider<DiscoApiRepository> discoApiRepositoryProvider,
            javax.inject.Provider<UnityRepository> unityRepositoryProvider,
            javax.inject.Provider<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
            javax.inject.Provider<FirebaseConfigManager> firebaseConfigManagerProvider,
            javax.inject.Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider) {
        this.discoApiRepositoryProvider = discoApiRepositoryProvider;
        this.unityRepositoryProvider = unityRepositoryProvider;
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
        this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    }

    @Override
    public CategoryUseCase get() {
        // If any provider throws, the remaining ones are not resolved and no use case is returned;
        // the factory keeps no partial state, so a later call starts over.
        return new CategoryUseCase(discoApiRepositoryProvider.get(), unityRepositoryProvider.get(), firebaseConfigValuesProvider.get(), firebaseConfigManagerProvider.get(), unityPreferenceUtilsProvider.get());
    }
}
