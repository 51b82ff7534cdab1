// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (firebase-inappmessaging),
// which Maven Central does not serve: a shown message and the campaign it belongs to.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
    private final CampaignMetadata campaignMetadata;

    public InAppMessage(CampaignMetadata campaignMetadata) {
        this.campaignMetadata = campaignMetadata;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }
}
