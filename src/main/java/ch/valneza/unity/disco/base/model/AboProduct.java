/*
 * Immutable holder for a shop product: each field is set once in the constructor and read back
 * through getters.
 */
package ch.valneza.unity.disco.base.model;

/**
 * An in-app product (subscription or day pass) as the shop offers it.
 */
public class AboProduct {

    private final String id;
    private final String title;
    /**
     * The price is kept as text next to its currency code, not as a number, so it cannot be summed
     * or compared as it is.
     */
    private final String price;
    private final String priceCurrencyCode;
    private final boolean boutique;

    public AboProduct(String id, String title, String price, String priceCurrencyCode, boolean boutique) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.priceCurrencyCode = priceCurrencyCode;
        this.boutique = boutique;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public boolean isBoutique() {
        return boutique;
    }
}
