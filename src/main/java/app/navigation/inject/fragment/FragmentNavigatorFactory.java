/*
 * Provider that builds a PushPromptLauncher from a fragment manager and an activity. Both are
 * fetched from their providers on every get, so each call creates a new launcher.
 */
package app.navigation.inject.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public final class FragmentNavigatorFactory implements javax.inject.Provider {

    public final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

    public final javax.inject.Provider<Activity> activityProvider;

    public FragmentNavigatorFactory(javax.inject.Provider<FragmentManager> fragmentManagerProvider,
                                    javax.inject.Provider<Activity> activityProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        // The fragment manager is fetched first, then the activity, matching the launcher's
        // parameter order.
        FragmentManager fragmentManager = fragmentManagerProvider.get();
        Activity activity = activityProvider.get();
        return new PushPromptLauncher(fragmentManager, activity);
    }

}
