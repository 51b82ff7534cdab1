/*
 * Gathers a one-off snapshot of push, login, dark mode and pass state into a new
 * AppStatusParameters each time provideAppStatus is called. The five collaborators are fixed and
 * null-checked at construction; provideAppStatus queries them afresh on every call, divides times
 * by 1000 into whole numbers, turns absent times into null and picks one subscription label by
 * priority.
 */
package app.status;

import android.app.Activity;

import ch.valneza.unity.disco.base.data.local.DiscoPreferences;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.firebase.events.domain.appStatusProvider.AppStatusProvider;
import ch.valneza.unity.firebase.events.model.AppStatusParameters;
import ch.valneza.unity.inapp.domain.billing.MonthlyPassChecker;
import ch.valneza.unity.push.UnityPushApi;
import ch.valneza.unity.ui.base.misc.extensions.ActivityExtensionsKt;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppStatusProviderImpl implements AppStatusProvider {
    public final Activity activity;
    public final DiscoPreferences discoPreferences;
    public final UnityPreferenceUtils preferenceUtils;
    public final UnityPushApi pushApi;
    public final UserStatusProvider userStatusProvider;

    public AppStatusProviderImpl(Activity activity, UserStatusProvider userStatusProvider, UnityPushApi unityPushApi, UnityPreferenceUtils preferenceUtils, DiscoPreferences discoPreferences) {
        // A null for any collaborator throws here, so the fields below are never null.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userStatusProvider, "userStatusProvider");
        Intrinsics.checkNotNullParameter(unityPushApi, "unityPushApi");
        Intrinsics.checkNotNullParameter(preferenceUtils, "preferenceUtils");
        Intrinsics.checkNotNullParameter(discoPreferences, "discoPreferences");
        this.activity = activity;
        this.userStatusProvider = userStatusProvider;
        this.pushApi = unityPushApi;
        this.preferenceUtils = preferenceUtils;
        this.discoPreferences = discoPreferences;
    }

    @Override
    public AppStatusParameters provideAppStatus() {
        Long monthPassSeconds;
        Long expirationSeconds;
        Long lastRenewalSeconds;
        String subscriptionType;
        // True when at least one push group is subscribed; an empty list gives false.
        boolean hasPushSubscriptions = !this.pushApi.getSubscribedPushGroupsList().isEmpty();
        boolean areNotificationsEnabled = this.pushApi.areNotificationsEnabled();
        boolean isUseTestUser = this.preferenceUtils.isUseTestUser();
        Boolean isUserLoggedIn = Boolean.valueOf(this.userStatusProvider.isUserLoggedIn());
        boolean isDarkModeEnabled = ActivityExtensionsKt.isDarkModeEnabled(this.activity);
        String productAppId = this.userStatusProvider.getProductAppId();
        // A result of -1 is treated as no value and becomes null; anything else is divided by 1000
        // with integer division, so 90500 becomes 90.
        long monthPassTime = new MonthlyPassChecker().getMonthPassTime();
        if (monthPassTime == -1) {
            monthPassSeconds = null;
        } else {
            monthPassSeconds = Long.valueOf(monthPassTime / 1000);
        }
        Date expirationDate = new MonthlyPassChecker().getExpirationDate();
        if (expirationDate == null) {
            expirationSeconds = null;
        } else {
            // Date.getTime gives milliseconds since the epoch, so this yields whole seconds with
            // the remainder dropped; 90500 ms gives 90.
            expirationSeconds = Long.valueOf(expirationDate.getTime() / 1000);
        }
        Date lastRenewalDate = new MonthlyPassChecker().getLastRenewalDate();
        if (lastRenewalDate == null) {
            lastRenewalSeconds = null;
        } else {
            // Same null-or-seconds rule as the expiration date.
            lastRenewalSeconds = Long.valueOf(lastRenewalDate.getTime() / 1000);
        }
        // Checks run in priority order and the first match wins, so a user who is both ad-free and
        // on a daily pass reports adfree; with none of the three, the type is null.
        if (this.userStatusProvider.isAdFree()) {
            subscriptionType = "adfree";
        } else if (this.userStatusProvider.isUserHaveAnySubscription()) {
            subscriptionType = "subscription";
        } else if (this.userStatusProvider.isDailyPassActive()) {
            subscriptionType = "dailypass";
        } else {
            subscriptionType = null;
        }
        // The first two flags are always false here; isUserLoggedIn is passed boxed, and the
        // logout-by-server flag is read only now, as the object is built.
        AppStatusParameters appStatusParameters = new AppStatusParameters(false, false, hasPushSubscriptions, areNotificationsEnabled, isUseTestUser, isUserLoggedIn, isDarkModeEnabled, productAppId, monthPassSeconds, expirationSeconds, lastRenewalSeconds, subscriptionType, this.discoPreferences.isUserLogoutByServer());
        return appStatusParameters;
    }
}
