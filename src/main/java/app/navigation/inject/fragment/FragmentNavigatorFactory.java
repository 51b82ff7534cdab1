package app.navigation.inject.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public final class FragmentNavigatorFactory implements h.a.a {

    public final h.a.a<FragmentManager> fragmentManagerProvider;

    public final h.a.a<Activity> activityProvider;

    public FragmentNavigatorFactory(h.a.a<FragmentManager> fragmentManagerProvider,
                                    h.a.a<Activity> activityProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Builds a new PushPromptLauncher on every call and reads both providers each time. Nothing is
     * cached here.
     */
    @Override
    public Object get() {
        FragmentManager fragmentManager = fragmentManagerProvider.get();
        Activity activity = activityProvider.get();
        return new PushPromptLauncher(fragmentManager, activity);
    }

}
