/*
 * Click listener for one category button. It keeps the adapter and the button's model from
 * construction, and on each click passes that model to the adapter's onItemClick callback, typed
 * to accept any DiscoFeedItem.
 */
package app.feed.category.listeners;

import android.view.View;

import ch.valneza.disco.model.DiscoCategoryButtonModel;
import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryButtonClickListener implements View.OnClickListener {
    public final CategoryButtonAdapter adapter;
    public final DiscoCategoryButtonModel viewHolderItem;

    public CategoryButtonClickListener(CategoryButtonAdapter categoryButtonAdapter, DiscoCategoryButtonModel discoCategoryButtonModel) {
        this.adapter = categoryButtonAdapter;
        this.viewHolderItem = discoCategoryButtonModel;
    }

    @Override
    public final void onClick(View v) {
        CategoryButtonAdapter categoryButtonAdapter = this.adapter;
        DiscoCategoryButtonModel discoCategoryButtonModel = this.viewHolderItem;
        // The callback is read from the adapter when the click happens, so replacing or clearing
        // it on the adapter takes effect at once; with a null callback the click is ignored.
        Function1<DiscoFeedItem, Unit> function1 = categoryButtonAdapter.onItemClick;
        if (function1 != null) {
            function1.invoke(discoCategoryButtonModel);
        }
    }
}
