/*
 * Holds the BaseActivity that the activity-level factories read through their module field.
 */
package app.di.factory;

import ch.valneza.disco.ui.screens.base.BaseActivity;

public final class ActivityModule {

    public final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }
}
