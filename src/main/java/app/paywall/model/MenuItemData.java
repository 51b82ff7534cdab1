package app.paywall.model;

import ch.valneza.disco.model.domain.DomainCategoryItem;

/**
 * A category row of the menu, indented by its depth in the category tree (0 for a top category).
 */
public final class MenuItemData extends MenuItemDataBase {
    public final int level;

    public MenuItemData(DomainCategoryItem categoryItem, int level) {
        super(categoryItem);
        this.level = level;
    }
}
