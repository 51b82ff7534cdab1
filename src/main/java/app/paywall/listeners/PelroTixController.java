/*
 * Holds the collaborators of the PelroTix paywall screen, namely the activity, view model, link
 * handler, navigator, OIDC login controller and target config, and exposes a back-click listener
 * bound to this controller. Callers read the public fields directly. backClickListener and
 * onCloseAction are non-final, so callers may replace them after construction.
 */
package app.paywall.listeners;

import android.app.Activity;
import android.view.View;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.pelroTix.PaywallViewModel;
import ch.valneza.unity.inapp.domain.app.CartBlancheLinksHandler;
import ch.valneza.unity.paywall.config.UserProfileTargetConfig;
import ch.valneza.unity.paywall.domain.UserAccountConfigProvider;
import ch.valneza.unity.piano.domain.oidc.OIDCLoginController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PelroTixController {

    public View.OnClickListener backClickListener;

    public final Activity activity;
    public final PaywallViewModel viewModel;
    public final CartBlancheLinksHandler linksHandler;
    public final TopNavigatorController navigator;
    public final OIDCLoginController loginController;
    public final UserProfileTargetConfig targetConfig;

    /**
     * Not set by the constructor, so it is null until something assigns it; check it before
     * invoking.
     */
    public Function0<Unit> onCloseAction;

    public PelroTixController(
            Activity activity,
            TopNavigatorController topNavigatorController,
            PaywallViewModel paywallViewModel,
            UserProfileTargetConfig userProfileTargetConfig,
            CartBlancheLinksHandler cartBlancheLinksHandler,
            OIDCLoginController OIDCLoginController,
            UserAccountConfigProvider userAccountConfigProvider) {
        // All seven arguments are checked before any field is set, so a null argument throws
        // before the controller is usable.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        Intrinsics.checkNotNullParameter(paywallViewModel, "paywallViewModel");
        Intrinsics.checkNotNullParameter(userProfileTargetConfig, "userProfileTargetConfig");
        Intrinsics.checkNotNullParameter(cartBlancheLinksHandler, "cartBlancheLinksHandler");
        Intrinsics.checkNotNullParameter(OIDCLoginController, "OIDCLoginController");
        Intrinsics.checkNotNullParameter(userAccountConfigProvider, "userAccountConfigProvider");

        this.activity = activity;
        this.navigator = topNavigatorController;
        this.viewModel = paywallViewModel;
        this.targetConfig = userProfileTargetConfig;
        this.linksHandler = cartBlancheLinksHandler;
        this.loginController = OIDCLoginController;

        // Created last, after every field is assigned, so the listener sees a fully populated
        // controller through the reference it captures.
        this.backClickListener = new PaywallClickListener(this);
    }

}
