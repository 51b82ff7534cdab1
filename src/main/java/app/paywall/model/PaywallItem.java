package app.paywall.model;

import ch.valneza.disco.model.domain.DomainCategoryItem;

/**
 * A link row of the menu: its text, and the category it opens (null opens nothing).
 */
public final class PaywallItem extends MenuItem {
    public final CharSequence text;
    public final DomainCategoryItem categoryItem;

    public PaywallItem(CharSequence text, DomainCategoryItem categoryItem) {
        this.text = text;
        this.categoryItem = categoryItem;
    }
}
