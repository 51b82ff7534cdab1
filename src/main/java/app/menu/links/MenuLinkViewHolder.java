/*
 * Binds one PaywallItem per row. The constructor inflates the item_menu_links layout into a
 * binding for the base holder. Each onBind writes the item's text into the link TextView and
 * attaches a MenuItemClickListener, which reports the item's category item through the onItemClick
 * stored here.
 */
package app.menu.links;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.mobile.client.databinding.ItemMenuLinksBinding;
import app.base.BindingViewHolder;
import app.paywall.model.PaywallItem;

import ch.valneza.disco.R;
import ch.valneza.disco.model.domain.DomainCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuLinkViewHolder extends BindingViewHolder {

    public final Function1<DomainCategoryItem, Unit> onItemClick;

    public MenuLinkViewHolder(Context context, ViewGroup parent, Function1<? super DomainCategoryItem, Unit> onItemClick) {
        super(inflate(parent));

        // Stored as given, so a null callback is allowed; MenuItemClickListener checks it on each
        // click.
        this.onItemClick = (Function1<DomainCategoryItem, Unit>) onItemClick;
    }

    private static ItemMenuLinksBinding inflate(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false: the parent only supplies layout params, and the view is returned
        // unattached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_links, parent, false);
        int linkTextViewId = R.id.imblLinkTextView;
        TextView linkTextView = (TextView) view.findViewById(linkTextViewId);
        if (linkTextView == null) {
            String resourceName = view.getResources().getResourceName(linkTextViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a FrameLayout, otherwise this cast throws.
        ItemMenuLinksBinding inflate = new ItemMenuLinksBinding((FrameLayout) view, linkTextView);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return inflate;
    }

    @Override
    public void onBind(Object o) {
        PaywallItem item = (PaywallItem) o;
        // A null item leaves the previous bind's text and click listener in place.
        if (item != null) {
            ItemMenuLinksBinding binding = (ItemMenuLinksBinding) this.binding;
            binding.imblLinkTextView.setText(item.text);
            // A fresh listener on each bind replaces the old one, so clicks report the item that
            // was bound last.
            binding.root.setOnClickListener(new MenuItemClickListener(item, this));
        }
    }
}
