// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing), which Maven Central
// does not serve. There is no Google Play behind it: the user owns nothing, so every query answers
// OK with no purchases, a purchase can't be made (BILLING_UNAVAILABLE), and it never reports a
// purchase to the listener. It keeps the purchases it was asked to launch in launchedFlows, where a
// test can read them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";

    /** The purchases asked for so far, oldest first. */
    public static final List<BillingFlowParams> launchedFlows = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Answers the purchases of the product type ("subs" or "inapp") on the main thread. */
    public void queryPurchasesAsync(String productType, PurchasesUpdatedListener responseListener) {
        new Handler(Looper.getMainLooper()).post(() ->
                responseListener.onPurchasesUpdated(new BillingResult(OK), new ArrayList<>()));
    }

    /** No purchase can be made: the listener hears BILLING_UNAVAILABLE with no purchases, on the main thread. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        launchedFlows.add(params);
        BillingResult result = new BillingResult(BILLING_UNAVAILABLE);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
