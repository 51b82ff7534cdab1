package app.paywall.model;

import ch.valneza.disco.model.domain.DomainCategoryItem;

/**
 * A menu row that stands for a category (null opens nothing).
 */
public class MenuItemDataBase extends MenuItem {
    public final DomainCategoryItem categoryItem;

    public MenuItemDataBase(DomainCategoryItem categoryItem) {
        this.categoryItem = categoryItem;
    }
}
