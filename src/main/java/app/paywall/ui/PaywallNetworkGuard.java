/*
 * Gates paywalled content on connectivity. checkNetworkOrShowDialog returns true unless all of
 * these hold: the caller asked for the check, the paywall is not disabled, no network is
 * available, and the user has neither in-app access nor a web subscription. In that one case it
 * shows a blocking offline alert and returns false, telling the caller not to open the content.
 * checkStoryAccess applies the same gate using the article's premium flag.
 */
package app.paywall.ui;

import d.b.a.j.g.dialog.DialogHelper;

import androidx.appcompat.app.AlertDialog;

import ch.valneza.disco.R;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.ui.connectivity.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PaywallNetworkGuard {
    public final PaywallConfig paywallConfig;
    public NetworkUtils networkUtils;
    public DialogHelper dialogHelper;
    public UserStatusProvider userStatusProvider;

    public PaywallNetworkGuard(NetworkUtils networkUtils, DialogHelper dialogHelper, UserStatusProvider userStatusProvider, PaywallConfig paywallConfig) {
        Intrinsics.checkNotNullParameter(networkUtils, "networkUtils");
        Intrinsics.checkNotNullParameter(dialogHelper, "dialogHelper");
        Intrinsics.checkNotNullParameter(userStatusProvider, "userStatusProvider");
        Intrinsics.checkNotNullParameter(paywallConfig, "paywallConfig");
        this.networkUtils = networkUtils;
        this.dialogHelper = dialogHelper;
        this.userStatusProvider = userStatusProvider;
        this.paywallConfig = paywallConfig;
    }

    public final boolean checkNetworkOrShowDialog(boolean checkOfflineMessage) {
        // With checkOfflineMessage false the method returns true at once, without querying the
        // network or the user status.
        if (checkOfflineMessage && paywallConfig.isPaywallNotDisabled() && !this.networkUtils.isNetworkAvailable()) {
            if (!this.userStatusProvider.isHaveInAppAccess() && !this.userStatusProvider.isUserWebSubscriber()) {
                DialogHelper helper = dialogHelper;
                // The dialog is built on the helper's context, showing the app name as title and
                // the offline message.
                AlertDialog.Builder builder = new AlertDialog.Builder(helper.context);
                builder.setTitle(R.string.app_name);
                builder.setMessage(R.string.ABO_plus_OfflineMessage);
                // Not cancelable, and the OK button has no listener, so pressing OK only dismisses
                // the alert.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.OK, null);
                builder.create().show();
                // Returned only after the alert is shown; subscribers and users with in-app access
                // fall through to true even when offline.
                return false;
            }
        }
        return true;
    }

    /** A premium story may only be opened offline by subscribers (see checkNetworkOrShowDialog). */
    public final boolean checkStoryAccess(UnityArticle article) {
        return checkNetworkOrShowDialog(article.isPremium());
    }
}
