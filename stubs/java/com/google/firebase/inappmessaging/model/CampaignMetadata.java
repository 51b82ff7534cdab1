// Stand-in for com.google.firebase.inappmessaging.model.CampaignMetadata (firebase-inappmessaging),
// which Maven Central does not serve.
package com.google.firebase.inappmessaging.model;

public class CampaignMetadata {
    private final String campaignName;

    public CampaignMetadata(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignName() {
        return campaignName;
    }
}
