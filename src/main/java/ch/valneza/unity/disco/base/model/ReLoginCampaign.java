package ch.valneza.unity.disco.base.model;

import java.io.Serializable;

/**
 * The remote-config prompt asking a user the server logged out to log in again.
 */
public class ReLoginCampaign implements Serializable {

    private boolean enabled;
    private String title;
    private String text;
    private String okButton;
    private String cancelButton;

    public boolean getEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getOkButton() {
        return okButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }
}
