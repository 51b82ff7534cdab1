package app.disco.factory;

import android.app.Activity;

/**
 * Builds a new holder from the provider's current Activity.
 */
public final class ActivityHolderFactory implements h.a.a {
    public final h.a.a<Activity> activityProvider;

    public ActivityHolderFactory(h.a.a<Activity> provider) {
        this.activityProvider = provider;
    }

    @Override // h.a.a
    public Object get() {
        // The provider is queried on every call, never cached here.
        Activity activity = this.activityProvider.get();
        return new ActivityHolder(activity);
    }
}
