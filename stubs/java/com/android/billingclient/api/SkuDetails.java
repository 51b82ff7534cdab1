// Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing), which Maven Central does
// not serve: a product on sale, described by its JSON ({"productId":…,"type":"subs"|"inapp"}).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }
}
