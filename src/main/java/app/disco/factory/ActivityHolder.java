/*
 * Wraps one non-null Activity in an immutable holder marked with ActivityScope.
 */
package app.disco.factory;

import android.app.Activity;

import ch.valneza.unity.di.ActivityScope;

import kotlin.jvm.internal.Intrinsics;

@ActivityScope
public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
}
