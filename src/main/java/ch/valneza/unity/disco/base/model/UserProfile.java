package ch.valneza.unity.disco.base.model;

/**
 * The profile of a logged-in paywall user.
 */
public class UserProfile {

    public String userId;
}
