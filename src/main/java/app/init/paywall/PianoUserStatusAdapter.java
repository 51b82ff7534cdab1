/*
 * Adapts UserStatusProvider to PianoUserStatusProvider by mapping each query onto the matching
 * status call. The receipt comes from the active purchase, and the device id comes from DeviceInfo
 * instead of the wrapped provider.
 */
package app.init.paywall;

import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.disco.base.misc.utils.DeviceInfo;
import ch.valneza.unity.paywall.domain.piano.PianoUserStatusProvider;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class PianoUserStatusAdapter implements PianoUserStatusProvider {
    public final UserStatusProvider userStatusProvider;

    public PianoUserStatusAdapter(UserStatusProvider userStatusProvider) {
        checkNotNullParameter(userStatusProvider, "userStatusProvider");

        this.userStatusProvider = userStatusProvider;
    }

    @Override
    public String getDeviceId() {
        // Taken from DeviceInfo, not from the wrapped status provider.
        return DeviceInfo.getUniquePsuedoID();
    }

    @Override
    public String getReceipt() {
        // An in-app subscription wins over a daily pass. Example: with both active, the
        // subscription token is returned; with neither, the result is the empty string, never null
        // from this branch.
        return userStatusProvider.isInAppSubscription() ? userStatusProvider.getSubscriptionPurchaseToken() : (userStatusProvider.isDailyPassActive() ? userStatusProvider.getDailyPassPurchaseToken() : "");
    }

    @Override
    public boolean hasSubscription() {
        return userStatusProvider.isHaveInAppAccess();
    }

    @Override
    public boolean isEPaper() {
        // Constant: this adapter never reports an e-paper user.
        return false;
    }

    @Override
    public boolean isAdFree() {
        return userStatusProvider.isAdFree();
    }

    @Override
    public Boolean isOldMobileAboSubscription() {
        // Boxed Boolean passed through unchanged, so a null from the provider reaches the caller.
        return userStatusProvider.isOldMobileAboSubscription();
    }

    @Override
    public Boolean isPurchaseSynchronized() {
        return userStatusProvider.isPurchaseSynchronized();
    }
}
