/*
 * Click listener that looks up one entry of a list by a fixed position and passes it to the
 * adapter's onItemClick callback.
 */
package app.feed.embed.adapter;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategoryItemsAdapter adapter;
    public final List items;
    public final int position;

    public CategoryItemClickListener(CategoryItemsAdapter categoryItemsAdapter, List items, int position) {
        this.adapter = categoryItemsAdapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CategoryItemsAdapter categoryItemsAdapter = this.adapter;
        List list = this.items;
        int i = this.position;
        Function1 function1 = categoryItemsAdapter.onItemClick;
        if (function1 != null) {
            // The list and index are fixed at construction, so this reads whatever the list holds
            // at that index at click time; an index past the end throws IndexOutOfBoundsException.
            function1.invoke(list.get(i));
        }
    }
}
