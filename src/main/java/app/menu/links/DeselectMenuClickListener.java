/*
 * Reports a click on a MenuItemDataBase row by invoking the owner's two-argument onItemClick with
 * the row's category item; rows that carry no category item are ignored.
 */
package app.menu.links;

import android.view.View;

import app.paywall.model.MenuItem;
import app.paywall.model.MenuItemDataBase;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same pattern as DeselectOnClickListener, but for MenuItemDataBase items owned by
 * MenuLinksOwner; the flag passed is always FALSE.
 */
public final class DeselectMenuClickListener implements View.OnClickListener {
    public final MenuItem item;
    public final MenuLinksOwner owner;

    public DeselectMenuClickListener(MenuItem menuItem, MenuLinksOwner owner) {
        this.item = menuItem;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MenuItem menuItem = this.item;
        MenuLinksOwner owner = this.owner;
        // Throws when the owner is null, even for rows that have no category item.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The cast throws ClassCastException on click if the stored item is any other MenuItem
        // subtype.
        DomainCategoryItem categoryItem = ((MenuItemDataBase) menuItem).categoryItem;
        if (categoryItem != null) {
            owner.onItemClick.invoke(categoryItem, Boolean.FALSE);
        }
    }
}
