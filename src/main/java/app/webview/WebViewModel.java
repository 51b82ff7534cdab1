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
    /**
     * Named networkUtils but holds the ApplicationHolder; the null-check message uses this name.
     */
    public final ApplicationHolder networkUtils;
    public final TopNavigatorController navigator;

    public WebViewModel(ApplicationHolder applicationHolder, TopNavigatorController topNavigatorController) {
        Intrinsics.checkNotNullParameter(applicationHolder, "networkUtils");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        this.networkUtils = applicationHolder;
        this.navigator = topNavigatorController;
    }
}
