// Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing), which Maven
// Central does not serve: the response code of a billing call.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
