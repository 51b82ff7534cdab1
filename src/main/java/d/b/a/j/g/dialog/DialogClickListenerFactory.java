/*
 * Provider whose get fetches an Activity from the injected provider on every call and returns a
 * new DialogHelper for it, typed only as Object.
 */
package d.b.a.j.g.dialog;

import android.app.Activity;

public final class DialogClickListenerFactory implements javax.inject.Provider {

    public final javax.inject.Provider<Activity> activityContextProvider;

    public DialogClickListenerFactory(javax.inject.Provider<Activity> activityContextProvider) {
        this.activityContextProvider = activityContextProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityContextProvider.get();
        return new DialogHelper(activity);
    }
}
