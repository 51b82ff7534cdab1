/*
 * Same click path as DeselectOnClickListener for MenuItemData rows, except that the owner's
 * onItemClick receives Boolean.TRUE alongside the category item; rows without a category item are
 * ignored.
 */
package app.menu.links;

import android.view.View;

import app.paywall.model.MenuItem;
import app.paywall.model.MenuItemData;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class SelectOnClickListener implements View.OnClickListener {
    public final MenuItem item;
    public final MenuLinksOwner owner;

    public SelectOnClickListener(MenuItem menuItem, MenuLinksOwner menuLinksOwner) {
        this.item = menuItem;
        this.owner = menuLinksOwner;
    }

    @Override
    public final void onClick(View view) {
        MenuItem menuItem = this.item;
        MenuLinksOwner menuLinksOwner = this.owner;
        Intrinsics.checkNotNullParameter(menuLinksOwner, "this$0");
        // Throws ClassCastException on click if the item is not a MenuItemData.
        DomainCategoryItem categoryItem = ((MenuItemData) menuItem).categoryItem;
        if (categoryItem != null) {
            menuLinksOwner.onItemClick.invoke(categoryItem, Boolean.TRUE);
        }
    }
}
