/*
 * Holds one snapshot of app and user state as a value object. The constructor fixes all thirteen
 * values in final fields, so an instance never changes, and seven of them can be read back through
 * getters. The flags are primitive booleans except userLoggedIn, while the ids, the type and the
 * times are references that may be null.
 */
package ch.valneza.unity.firebase.events.model;

/**
 * The app's state as analytics report it. Times are in seconds, null when unknown. Values that
 * nothing reads yet are kept as given.
 */
public class AppStatusParameters {
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final boolean hasPushSubscriptions;
    private final boolean pushNotificationsEnabled;
    private final boolean useTestUser;
    /**
     * The only boxed flag, so besides true and false it can be null.
     */
    private final Boolean userLoggedIn;
    private final boolean darkModelEnabled;
    private final String inAppId;
    private final Long userSubscriptionTime;
    private final Long userExpirationDate;
    private final Long userLastRenewalDate;
    private final String inAppType;
    private final boolean userLogoutByServer;

    /**
     * Arguments are positional and many share a type (seven booleans, three Longs, two Strings),
     * so a call that swaps two of them still compiles. Check the order against the parameter
     * names.
     */
    public AppStatusParameters(boolean firstFlag, boolean secondFlag, boolean hasPushSubscriptions,
            boolean pushNotificationsEnabled, boolean useTestUser, Boolean userLoggedIn, boolean darkModelEnabled,
            String inAppId, Long userSubscriptionTime, Long userExpirationDate, Long userLastRenewalDate,
            String inAppType, boolean userLogoutByServer) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.hasPushSubscriptions = hasPushSubscriptions;
        this.pushNotificationsEnabled = pushNotificationsEnabled;
        this.useTestUser = useTestUser;
        this.userLoggedIn = userLoggedIn;
        this.darkModelEnabled = darkModelEnabled;
        this.inAppId = inAppId;
        this.userSubscriptionTime = userSubscriptionTime;
        this.userExpirationDate = userExpirationDate;
        this.userLastRenewalDate = userLastRenewalDate;
        this.inAppType = inAppType;
        this.userLogoutByServer = userLogoutByServer;
    }

    public boolean isPushNotificationsEnabled() {
        return pushNotificationsEnabled;
    }

    public boolean isDarkModelEnabled() {
        return darkModelEnabled;
    }

    /** The product id of the subscription or pass the user holds. */
    public String getInAppId() {
        return inAppId;
    }

    /** "adfree", "subscription", "dailypass" or null. */
    public String getInAppType() {
        return inAppType;
    }

    /**
     * May return null. Assigning it to a long unboxes it and throws NullPointerException, so check
     * it before using it as a number.
     */
    public Long getUserSubscriptionTime() {
        return userSubscriptionTime;
    }

    public Long getUserExpirationDate() {
        return userExpirationDate;
    }

    public Long getUserLastRenewalDate() {
        return userLastRenewalDate;
    }
}
