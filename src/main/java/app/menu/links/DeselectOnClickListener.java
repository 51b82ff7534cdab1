/*
 * Forwards a click on a MenuItemData row to the owner's onItemClick as the row's category item
 * plus Boolean.FALSE, and does nothing when the row has no category item.
 */
package app.menu.links;

import android.view.View;

import app.paywall.model.MenuItem;
import app.paywall.model.MenuItemData;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import kotlin.jvm.internal.Intrinsics;

public final class DeselectOnClickListener implements View.OnClickListener {
    public final MenuItem item;
    public final MenuLinksOwner owner;

    public DeselectOnClickListener(MenuItem menuItem, MenuLinksOwner menuLinksOwner) {
        this.item = menuItem;
        this.owner = menuLinksOwner;
    }

    @Override
    public final void onClick(View view) {
        MenuItem menuItem = this.item;
        MenuLinksOwner menuLinksOwner = this.owner;
        Intrinsics.checkNotNullParameter(menuLinksOwner, "this$0");
        // The item must be a MenuItemData, otherwise this cast throws ClassCastException when the
        // row is clicked.
        DomainCategoryItem categoryItem = ((MenuItemData) menuItem).categoryItem;
        if (categoryItem != null) {
            menuLinksOwner.onItemClick.invoke(categoryItem, Boolean.FALSE);
        }
    }
}
