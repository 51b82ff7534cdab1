/*
 * Holds the application holder and the top-level navigator for the web view screen, checking both
 * for null at construction, and adds no behaviour beyond the base view model.
 */
package app.webview;

import app.disco.factory.ApplicationHolder;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewModel.
 *
 */
public final class WebViewModel extends BaseViewModel {
    public final ApplicationHolder applicationHolder;
    public final TopNavigatorController navigator;

    public WebViewModel(ApplicationHolder applicationHolder, TopNavigatorController topNavigatorController) {
        // The null check reports the application holder under the name networkUtils.
        Intrinsics.checkNotNullParameter(applicationHolder, "networkUtils");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        this.applicationHolder = applicationHolder;
        this.navigator = topNavigatorController;
    }
}
