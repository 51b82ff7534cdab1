/*
 * Provider that builds a new ActivityHolder on each get(), wrapping whatever Activity the wrapped
 * provider supplies at that moment.
 */
package app.disco.factory;

import android.app.Activity;

public final class ActivityHolderFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Activity> activityProvider;

    public ActivityHolderFactory(javax.inject.Provider<Activity> provider) {
        this.activityProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // A null Activity here makes the ActivityHolder constructor's null check throw.
        Activity activity = this.activityProvider.get();
        return new ActivityHolder(activity);
    }
}
