package app.update;

import android.app.Activity;

import ch.valneza.disco.domain.inappupdate.InAppUpdatesManager;
import ch.valneza.unity.domain.usecases.app.ApplicationStateManager;
import ch.valneza.unity.firebase.events.data.FirebaseRemoteConfigPreferences;

/**
 * Creates a new InAppUpdatesManager on each get(). No instance is reused between calls.
 */
public final class InAppUpdatesManagerFactory implements h.a.a {
    public final h.a.a<Activity> activityProvider;
    public final h.a.a<ApplicationStateManager> applicationStateManagerProvider;
    public final h.a.a<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider;

    public InAppUpdatesManagerFactory(h.a.a<Activity> activityProvider, h.a.a<ApplicationStateManager> applicationStateManagerProvider, h.a.a<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider) {
        this.activityProvider = activityProvider;
        this.applicationStateManagerProvider = applicationStateManagerProvider;
        this.firebaseRemoteConfigPreferencesProvider = firebaseRemoteConfigPreferencesProvider;
    }

    @Override
    public Object get() {
        h.a.a<Activity> activityProvider = this.activityProvider;
        h.a.a<ApplicationStateManager> applicationStateManagerProvider = this.applicationStateManagerProvider;
        h.a.a<FirebaseRemoteConfigPreferences> firebaseRemoteConfigPreferencesProvider = this.firebaseRemoteConfigPreferencesProvider;
        // The activity, state manager and remote-config preferences are resolved from their
        // providers at call time. They are passed in the same order the manager constructor
        // expects, so the constructor and this call must change together.
        Activity activity = activityProvider.get();
        ApplicationStateManager applicationStateManager = applicationStateManagerProvider.get();
        FirebaseRemoteConfigPreferences firebaseRemoteConfigPreferences = firebaseRemoteConfigPreferencesProvider.get();
        return new InAppUpdatesManager(activity, applicationStateManager, firebaseRemoteConfigPreferences);
    }
}
