package app.status;

import android.app.Activity;

import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

/**
 * Creates a new AppStatusProviderImpl on each get(), with no caching.
 */
public final class AppStatusProviderFactory implements h.a.a {
    public final h.a.a<Activity> activityProvider;
    public final h.a.a<DiscoPreferences> discoPreferencesProvider;
    public final h.a.a<UnityPreferenceUtils> preferenceUtilsProvider;
    public final h.a.a<UnityPushApi> pushApiProvider;
    public final h.a.a<UserStatusProvider> userStatusProvider;

    public AppStatusProviderFactory(h.a.a<Activity> activityProvider, h.a.a<UserStatusProvider> userStatusProvider, h.a.a<UnityPushApi> unityPushApiProvider, h.a.a<UnityPreferenceUtils> preferenceUtilsProvider, h.a.a<DiscoPreferences> discoPreferencesProvider) {
        this.activityProvider = activityProvider;
        this.userStatusProvider = userStatusProvider;
        this.pushApiProvider = unityPushApiProvider;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        this.discoPreferencesProvider = discoPreferencesProvider;
    }

    /**
     * Every dependency is taken from its provider at the moment get() is called. The resulting
     * instance holds whichever activity and preferences those providers return then. The
     * constructor argument order is activity, user status, push, preference utils, disco
     * preferences. This differs from the field declaration order, so keep the mapping aligned when
     * editing.
     */
    @Override
    public Object get() {
        h.a.a<Activity> activityProvider = this.activityProvider;
        h.a.a<UserStatusProvider> userStatusProvider = this.userStatusProvider;
        h.a.a<UnityPushApi> pushApiProvider = this.pushApiProvider;
        h.a.a<UnityPreferenceUtils> preferenceUtilsProvider = this.preferenceUtilsProvider;
        h.a.a<DiscoPreferences> discoPreferencesProvider = this.discoPreferencesProvider;
        Activity activity = activityProvider.get();
        UserStatusProvider statusProvider = userStatusProvider.get();
        UnityPushApi unityPushApi = pushApiProvider.get();
        UnityPreferenceUtils unityPreferenceUtils = preferenceUtilsProvider.get();
        DiscoPreferences discoPreferences = discoPreferencesProvider.get();
        return new AppStatusProviderImpl(activity, statusProvider, unityPushApi, unityPreferenceUtils, discoPreferences);
    }
}
