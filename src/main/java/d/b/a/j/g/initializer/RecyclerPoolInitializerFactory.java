package d.b.a.j.g.initializer;

import android.app.Activity;

/**
 * Each get call builds a new RecyclerPoolInitializer from the activity the provider currently
 * supplies.
 */
public final class RecyclerPoolInitializerFactory implements h.a.a {

    public final h.a.a<Activity> activityProvider;

    public RecyclerPoolInitializerFactory(h.a.a<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new RecyclerPoolInitializer(activity);
    }
}
