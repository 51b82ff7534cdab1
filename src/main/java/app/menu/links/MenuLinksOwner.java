package app.menu.links;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BindingViewHolder;
import app.mobile.client.databinding.ItemMenuLinksBinding;
import app.paywall.model.MenuItem;
import app.paywall.model.MenuItemData;

import ch.valneza.disco.R;
import ch.valneza.disco.model.domain.DomainCategoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Row holder for one category of the menu: shows its name, indented by its level, in bold while it
 * is the selected category. A click passes the category on with true, or with false when it is
 * already the selected one.
 */
public final class MenuLinksOwner extends BindingViewHolder<MenuItem, ItemMenuLinksBinding> {
    public final Function2<DomainCategoryItem, Boolean, Unit> onItemClick;

    public MenuLinksOwner(ViewGroup parent, Function2<DomainCategoryItem, Boolean, Unit> onItemClick) {
        super(inflate(parent));
        this.onItemClick = onItemClick;
    }

    private static ItemMenuLinksBinding inflate(ViewGroup parent) {
        FrameLayout view = (FrameLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_links, parent, false);
        return new ItemMenuLinksBinding(view, (TextView) view.findViewById(R.id.imblLinkTextView));
    }

    public void bind(MenuItem item, boolean isSelected) {
        onBind(item);
        MenuItemData data = (MenuItemData) item;
        TextView textView = binding.imblLinkTextView;
        textView.setText(data.categoryItem == null ? null : data.categoryItem.getName());
        // Each level below the top is indented by twice the row's vertical padding.
        int padding = textView.getPaddingTop();
        textView.setPadding(padding * (1 + 2 * data.level), padding, textView.getPaddingRight(), textView.getPaddingBottom());
        textView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
        binding.root.setOnClickListener(isSelected ? new DeselectOnClickListener(item, this) : new SelectOnClickListener(item, this));
    }
}
