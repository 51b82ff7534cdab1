package ch.valneza.unity.disco.base.model;

/**
 * The web pages of the user's account for one login type, from remote config.
 */
public class UserAccountConfig {

    private String accountLink;
    private String webAboShop;

    public String getAccountLink() {
        return accountLink;
    }

    public String getWebAboShop() {
        return webAboShop;
    }
}
