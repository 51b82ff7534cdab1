package ch.valneza.unity.disco.base.model;

/**
 * The comments page URL templates from remote config; "<id>" stands for the article id.
 */
public class UnityCommentConfig {

    private String staging;
    private String prod;

    public String getStaging() {
        return staging;
    }

    public String getProd() {
        return prod;
    }
}
