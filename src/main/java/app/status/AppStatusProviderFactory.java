/*
 * Builds an AppStatusProviderImpl from five injected providers, asking each one for its value once
 * per get call and handing the results to the constructor in the same order. Every call yields a
 * new instance, and that constructor rejects a null from any provider.
 */
package app.status;

import android.app.Activity;

import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

public final class AppStatusProviderFactory implements javax.inject.Provider {
    /**
     * Each field holds a provider, not a value, so nothing is resolved until get runs.
     */
    public final javax.inject.Provider<Activity> activityProvider;
    public final javax.inject.Provider<DiscoPreferences> discoPreferencesProvider;
    public final javax.inject.Provider<UnityPreferenceUtils> preferenceUtilsProvider;
    public final javax.inject.Provider<UnityPushApi> pushApiProvider;
    public final javax.inject.Provider<UserStatusProvider> userStatusProvider;

    /**
     * The push API arrives as unityPushApiProvider and is stored as pushApiProvider; every other
     * parameter keeps its field's name.
     */
    public AppStatusProviderFactory(javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<UserStatusProvider> userStatusProvider, javax.inject.Provider<UnityPushApi> unityPushApiProvider, javax.inject.Provider<UnityPreferenceUtils> preferenceUtilsProvider, javax.inject.Provider<DiscoPreferences> discoPreferencesProvider) {
        this.activityProvider = activityProvider;
        this.userStatusProvider = userStatusProvider;
        this.pushApiProvider = unityPushApiProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.discoPreferencesProvider = discoPreferencesProvider;
    }

    @Override
    public Object get() {
        javax.inject.Provider<Activity> activityProvider = this.activityProvider;
        javax.inject.Provider<UserStatusProvider> userStatusProvider = this.userStatusProvider;
        javax.inject.Provider<UnityPushApi> pushApiProvider = this.pushApiProvider;
        javax.inject.Provider<UnityPreferenceUtils> preferenceUtilsProvider = this.preferenceUtilsProvider;
        javax.inject.Provider<DiscoPreferences> discoPreferencesProvider = this.discoPreferencesProvider;
        // Resolved in this fixed order; if one provider throws, the ones after it are never asked.
        Activity activity = activityProvider.get();
        UserStatusProvider statusProvider = userStatusProvider.get();
        UnityPushApi unityPushApi = pushApiProvider.get();
        UnityPreferenceUtils unityPreferenceUtils = preferenceUtilsProvider.get();
        DiscoPreferences discoPreferences = discoPreferencesProvider.get();
        // Argument order matches the constructor: activity, user status, push API, preference
        // utils, disco preferences.
        return new AppStatusProviderImpl(activity, statusProvider, unityPushApi, unityPreferenceUtils, discoPreferences);
    }
}
