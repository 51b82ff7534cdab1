/*
 * Activity-scoped holder for the activity, a CiceroneHolder provider, navigator controllers, and
 * listeners that receive ScreenTransition values. It only stores these. The constructor rejects
 * null arguments.
 */
package app.navigation.inject.main;

import android.app.Activity;

import app.navigation.ScreenTransition;
import app.navigation.cicerone.CiceroneHolder;

import ch.valneza.unity.di.ActivityScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@ActivityScope
public final class MainNavigationController {

    /**
     * This holds a provider rather than an instance, so a holder is obtained only when get is
     * called on it.
     */
    public final javax.inject.Provider<CiceroneHolder> ciceroneHolder;

    public final Activity activity;

    public final List<MainNavigatorController> navigators;

    /**
     * This field is not final, so the whole listener list can be replaced, unlike navigators.
     */
    public List<Function1<ScreenTransition, Unit>> screenListeners;

    public MainNavigationController(javax.inject.Provider<CiceroneHolder> ciceroneHolder,
                                    Activity activity) {
        Intrinsics.checkNotNullParameter(ciceroneHolder, "ciceroneHolder");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.ciceroneHolder = ciceroneHolder;
        this.activity = activity;
        // Both lists start empty and mutable, so navigators and listeners can be added later.
        navigators = new ArrayList();
        screenListeners = new ArrayList();
    }
}
