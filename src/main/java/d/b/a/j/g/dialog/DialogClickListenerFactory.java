package d.b.a.j.g.dialog;

import android.app.Activity;

/**
 * Each get call returns a new DialogHelper built for the activity the provider currently supplies.
 */
public final class DialogClickListenerFactory implements h.a.a {

    public final h.a.a<Activity> activityContextProvider;

    public DialogClickListenerFactory(h.a.a<Activity> activityContextProvider) {
        this.activityContextProvider = activityContextProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityContextProvider.get();
        return new DialogHelper(activity);
    }
}
