/*
 * Provider whose get fetches an Activity from the injected provider on every call and returns a
 * new RecyclerPoolInitializer built from it.
 */
package d.b.a.j.g.initializer;

import android.app.Activity;

public final class RecyclerPoolInitializerFactory implements javax.inject.Provider {

    public final javax.inject.Provider<Activity> activityProvider;

    public RecyclerPoolInitializerFactory(javax.inject.Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new RecyclerPoolInitializer(activity);
    }
}
