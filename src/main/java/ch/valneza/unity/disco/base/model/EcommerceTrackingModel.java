/*
 * Packs one purchase into an Android Bundle for tracking: the constructor stores the fields, and
 * generateTrackingBundle nests a single item bundle inside an outer purchase bundle.
 */
package ch.valneza.unity.disco.base.model;

import android.os.Bundle;

import java.util.ArrayList;

public class EcommerceTrackingModel {

    public String productId;
    public String itemName;
    public String transactionId;
    public Double price;
    public boolean isDayPass;
    public Long purchaseTime;
    public String affiliation;
    public String priceCurrencyCode;
    public Object originalModel;

    public EcommerceTrackingModel(String productId,
                                  String itemName,
                                  String transactionId,
                                  Long purchaseTime,
                                  Double price,
                                  boolean isDayPass,
                                  String affiliation,
                                  String priceCurrencyCode,
                                  Object originalModel) {
        this.productId = productId;
        this.itemName = itemName;
        this.transactionId = transactionId;
        this.price = price;
        this.isDayPass = isDayPass;
        this.purchaseTime = purchaseTime;
        this.affiliation = affiliation;
        this.priceCurrencyCode = priceCurrencyCode;
        this.originalModel = originalModel;
    }


    /**
     * Builds a fresh pair of bundles on each call. price must be non-null, because putDouble takes
     * a primitive double and unboxing a null Double throws NullPointerException.
     */
    public Bundle generateTrackingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", productId);
        bundle.putString("item_name", itemName);
        bundle.putDouble("price", price);

        // A null currency code falls back to "CHF", and the same resolved value goes into both the
        // item bundle and the outer bundle.
        String currency = priceCurrencyCode != null ? priceCurrencyCode : "CHF";

        bundle.putString("currency", currency);
        // Quantity is fixed at one, so the outer "value" equals the item price: price 12.5 with a
        // null currency gives item price 12.5 and value 12.5, both in "CHF".
        bundle.putLong("quantity", 1L);

        /**
         * List of bundles
         */
        ArrayList<Bundle> bundleList = new ArrayList<>();
        bundleList.add(bundle);

        /**
         * Main bundle
         */
        Bundle finalBundle = new Bundle();
        finalBundle.putParcelableArrayList("items", bundleList);
        finalBundle.putString("transaction_id", transactionId);
        finalBundle.putString("affiliation", affiliation);
        finalBundle.putDouble("value", price);
        finalBundle.putString("currency", currency);
        finalBundle.putString("ecommerce_purchase", "abonnement");
        return finalBundle;
    }
}
