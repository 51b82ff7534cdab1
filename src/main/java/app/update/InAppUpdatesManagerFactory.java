/*
 * Builds an InAppUpdatesManager from an activity, an ApplicationStateManager and Firebase remote
 * config preferences, each drawn from its own injected provider. The constructor only stores the
 * providers; get resolves all three on each call and returns a new manager every time.
 */
package app.update;

import android.app.Activity;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;

public final class InAppUpdatesManagerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Activity> activityProvider;
    public final javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider;
    public final javax.inject.Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

    /**
     * Each parameter has a distinct Provider type, so swapping two arguments fails to compile.
     */
    public InAppUpdatesManagerFactory(javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider, javax.inject.Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider) {
        this.activityProvider = activityProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
    }

    @Override
    public Object get() {
        javax.inject.Provider<Activity> activityProvider = this.activityProvider;
        javax.inject.Provider<ApplicationStateManager> applicationStateManagerProvider = this.applicationStateManagerProvider;
        javax.inject.Provider<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider = this.firebaseRemoteConfigPreferencesProvider;
        // Providers are asked in constructor order, activity first; an exception from one stops
        // the later lookups and no manager is built.
        Activity activity = activityProvider.get();
        ApplicationStateManager applicationStateManager = applicationStateManagerProvider.get();
        FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences = firebaseRemoteConfigPreferencesProvider.get();
        // The resolved values go to the constructor in the same order they were fetched.
        return new InAppUpdatesManager(activity, applicationStateManager, firebaseRemoteConfigPreferences);
    }
}
