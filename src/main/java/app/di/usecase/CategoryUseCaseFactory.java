package app.di.usecase;

import ch.valneza.disco.data.DiscoApiRepository;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.domain.usecases.firebase.FirebaseConfigManager;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.repository.UnityRepository;

/**
 * Produces a new CategoryUseCase on every get(). Nothing is cached in this factory.
 */
public final class CategoryUseCaseFactory implements h.a.a<CategoryUseCase> {
    public final h.a.a<DiscoApiRepository> discoApiRepositoryProvider;

    public final h.a.a<UnityRepository> unityRepositoryProvider;

    public final h.a.a<FirebaseConfigValuesProvider> firebaseConfigValuesProvider;

    public final h.a.a<FirebaseConfigManager> firebaseConfigManagerProvider;

    public final h.a.a<UnityPreferenceUtils> unityPreferenceUtilsProvider;

    /**
     * The providers are only stored. None is resolved until get() is called.
     */
    public CategoryUseCaseFactory(h.a.a<DiscoApiRepository> discoApiRepositoryProvider,
            h.a.a<UnityRepository> unityRepositoryProvider,
            h.a.a<FirebaseConfigValuesProvider> firebaseConfigValuesProvider,
            h.a.a<FirebaseConfigManager> firebaseConfigManagerProvider,
            h.a.a<UnityPreferenceUtils> unityPreferenceUtilsProvider) {
        this.discoApiRepositoryProvider = discoApiRepositoryProvider;
        this.unityRepositoryProvider = unityRepositoryProvider;
        this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
        this.firebaseConfigManagerProvider = firebaseConfigManagerProvider;
        this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
    }

    @Override
    public CategoryUseCase get() {
        // Providers are resolved left to right in constructor argument order, each exactly once
        // per call.
        return new CategoryUseCase(discoApiRepositoryProvider.get(), unityRepositoryProvider.get(), firebaseConfigValuesProvider.get(), firebaseConfigManagerProvider.get(), unityPreferenceUtilsProvider.get());
    }
}
