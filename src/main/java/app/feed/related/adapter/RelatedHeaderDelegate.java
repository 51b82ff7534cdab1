package app.feed.related.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingViewHolder;
import app.common.adapter.AdapterDelegate;
import app.databinding.HeaderTextBinding;
import app.feed.model.FeedPlaceholderItem;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * RelatedHeaderDelegate.
 *
 */
public final class RelatedHeaderDelegate extends AdapterDelegate {
    /**
     * Adapter delegate that draws the header row for FeedPlaceholderItem positions.
     */
    public final Activity activity;

    /**
     * HeaderViewHolder.
     */
    public static final class HeaderViewHolder extends BindingViewHolder<DiscoFeedItem, HeaderTextBinding> {
        /**
         * HeaderViewHolder.
         *
         * @param context the context
         * @param parent the parent
         */
        public HeaderViewHolder(Context context, ViewGroup parent) {
            // The context argument is only null-checked; inflation uses the parent's context.
            super(createBinding(context, parent));
        }

        /**
         * Creates binding.
         *
         * @param context the context
         * @param parent the parent
         * @return the header text binding
         */
        private static HeaderTextBinding createBinding(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_related_artilcle_header_text, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The layout's root must be a TextView, or this cast throws ClassCastException.
            TextView textView = (TextView) view;
            // The same TextView is both the binding root and its text view.
            HeaderTextBinding inflate = new HeaderTextBinding(textView, textView);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context), parent, false)");
            return inflate;
        }
    }

    public RelatedHeaderDelegate(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Create view holder recycler view . view holder.
     *
     * @param parent the parent
     * @return the recycler view . view holder
     */
    @Override // app.common.adapter.AdapterDelegate
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The activity is passed as context, but createBinding inflates from parent's context.
        return new HeaderViewHolder(this.activity, parent);
    }

    /**
     * Check if is for view type boolean.
     *
     * @param items the items
     * @param position the position
     * @return the boolean
     */
    @Override // app.common.adapter.AdapterDelegate
    public boolean isForViewType(Object items, int position) {
        List list = (List) items;
        Intrinsics.checkNotNullParameter(list, "items");
        // Any FeedPlaceholderItem matches, not just INSTANCE; position must be within the list.
        return list.get(position) instanceof FeedPlaceholderItem;
    }

    /**
     * On bind view holder.
     *
     * @param items the items
     * @param position the position
     * @param holder the holder
     * @param payloads the payloads
     */
    @Override // app.common.adapter.AdapterDelegate
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // Binding only checks arguments; the header text comes entirely from the layout.
        Intrinsics.checkNotNullParameter((List) items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }
}
