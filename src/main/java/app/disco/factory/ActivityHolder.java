package app.disco.factory;

import android.app.Activity;

import ch.valneza.unity.di.ActivityScope;

import i.s.b.n_2;

/**
 * Holds the current Activity for injection within the activity scope.
 */
@ActivityScope
public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        n_2.e(activity, "activity");
        this.activity = activity;
    }
}
