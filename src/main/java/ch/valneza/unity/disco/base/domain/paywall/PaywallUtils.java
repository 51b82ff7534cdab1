package ch.valneza.unity.disco.base.domain.paywall;

import android.content.Context;

import ch.valneza.unity.disco.base.data.local.TagiPreferences;
import ch.valneza.unity.disco.base.misc.cookies.CookiesUtils;
import ch.valneza.unity.disco.base.model.UserProfile;

import java.util.UUID;

/**
 * The paywall user's ids as the paywall stored them: session, user and the installation's tracking
 * id.
 */
public class PaywallUtils {

    private static final String KEY_SESSION_ID = "kPaywallSessionId";
    private static final String KEY_USER_ID = "paywall_user_id";
    private static final String KEY_TRACKING_ID = "kPaywallTrackingId";

    private final TagiPreferences tagiPreferences;
    private final Context context;
    private final PaywallStateListenersUpdater paywallStateListenersUpdater;
    private final CookiesUtils cookiesUtils;
    private final PaywallCredentialsProvider paywallCredentialsProvider;

    public PaywallUtils(TagiPreferences tagiPreferences, Context context,
                        PaywallStateListenersUpdater paywallStateListenersUpdater, CookiesUtils cookiesUtils,
                        PaywallCredentialsProvider paywallCredentialsProvider) {
        this.tagiPreferences = tagiPreferences;
        this.context = context;
        this.paywallStateListenersUpdater = paywallStateListenersUpdater;
        this.cookiesUtils = cookiesUtils;
        this.paywallCredentialsProvider = paywallCredentialsProvider;
    }

    /** Null when no paywall session exists. */
    public static String getSessionId(TagiPreferences tagiPreferences) {
        return tagiPreferences.getStringValue(KEY_SESSION_ID, null);
    }

    public String getSessionId() {
        return getSessionId(tagiPreferences);
    }

    /** Null when no paywall user is logged in. */
    public String getUserId() {
        return tagiPreferences.getStringValue(KEY_USER_ID, null);
    }

    /** Null drops the session. */
    public void setSessionId(String sessionId) {
        tagiPreferences.setStringValue(KEY_SESSION_ID, sessionId);
    }

    /** Keeps the user of the stored session's login and tells the paywall's listeners. */
    public void onLogin(UserProfile userProfile) {
        tagiPreferences.setStringValue(KEY_USER_ID, userProfile.userId);
        paywallStateListenersUpdater.onLogin(getSessionId(), userProfile, true);
    }

    /** Made once per installation and kept. */
    public String getPaywallTrackingId() {
        String trackingId = tagiPreferences.getStringValue(KEY_TRACKING_ID, null);
        if (trackingId == null) {
            trackingId = UUID.randomUUID().toString();
            tagiPreferences.setStringValue(KEY_TRACKING_ID, trackingId);
        }
        return trackingId;
    }
}
