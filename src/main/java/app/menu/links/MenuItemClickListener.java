/*
 * Handles a click on a bound menu-link row by passing the PaywallItem's category item to the view
 * holder's one-argument onItemClick callback. Both the category item and the callback may be null,
 * and either being null turns the click into a no-op.
 */
package app.menu.links;

import android.view.View;

import app.paywall.model.PaywallItem;

import ch.valneza.disco.model.domain.DomainCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements View.OnClickListener {
    public final PaywallItem item;
    public final MenuLinkViewHolder owner;

    public MenuItemClickListener(PaywallItem paywallItem, MenuLinkViewHolder menuLinkViewHolder) {
        this.item = paywallItem;
        this.owner = menuLinkViewHolder;
    }

    @Override
    public final void onClick(View view) {
        PaywallItem paywallItem = this.item;
        MenuLinkViewHolder menuLinkViewHolder = this.owner;
        // Only the holder is null-checked here; a null item would fail on the next line.
        Intrinsics.checkNotNullParameter(menuLinkViewHolder, "this$0");
        DomainCategoryItem domainCategoryItem = paywallItem.categoryItem;
        if (domainCategoryItem != null) {
            Function1<DomainCategoryItem, Unit> onItemClick = menuLinkViewHolder.onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(domainCategoryItem);
            }
        }
    }
}
