package app.feed.related.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingViewHolder;
import app.common.adapter.AdapterDelegate;
import app.databinding.RelatedArticlesBinding;
import app.feed.model.RelatedArticlesItem;
import app.story.details.feed.DividerDecoration;
import app.story.details.feed.RelatedArticlesAdapter;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Related articles delegate.
 * Used for adding related articles placeholder that provides nested rec view with articles.
 * @property feedClickListener Function, that defines behaviour on related article click.
 */
public final class RelatedArticlesDelegate extends AdapterDelegate {
    /**
     * Handed to every container holder, and on to each nested adapter.
     */
    public final Function1<DiscoFeedItem, Unit> feedClickListener;

    /**
     * ContainerViewHolder. Consists of rec view that provides related articles placeholders horizontally.
     * @property feedClickListener Function, that defines behaviour on related article click.
     */
    public static final class ContainerViewHolder extends BindingViewHolder<RelatedArticlesItem, RelatedArticlesBinding> {
        public final Function1<DiscoFeedItem, Unit> feedClickListener;

        /**
         * Instantiates a new Container view holder.
         *
         * @param parent Parent rec view item's parent. Used for inflater.
         * @param feedClickListener the feed click listener
         */
        public ContainerViewHolder(ViewGroup parent, Function1<? super DiscoFeedItem, Unit> feedClickListener) {
            super(createBinding(parent, feedClickListener));
            // The cast only narrows the generic wildcard; the same function object is kept.
            this.feedClickListener = (Function1<DiscoFeedItem, Unit>) feedClickListener;
            RecyclerView recyclerView = ((RelatedArticlesBinding) this.binding).iracRecyclerView;
            Context context = this.itemView.getContext();
            // The divider is added once here, not in onBind, so rebinding never stacks
            // decorations.
            DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getDrawable(context, R.drawable.divider_horizontal), this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.bottom_view_margin_bottom));
            recyclerView.addItemDecoration(dividerDecoration);
        }

        /**
         * Uses simple binding inflation of rec view item's layout.
         */
        private static RelatedArticlesBinding createBinding(ViewGroup parent, Function1<? super DiscoFeedItem, Unit> feedClickListener) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(feedClickListener, "feedClickListener");
            View view = ContextExtensionsKt.inflater(parent.getContext())
                    .inflate(R.layout.item_related_articles_container, parent, false);
            Objects.requireNonNull(view, "rootView");
            // The layout's root must be the RecyclerView itself, or this cast throws.
            RecyclerView recyclerView = (RecyclerView) view;
            RelatedArticlesBinding inflate = new RelatedArticlesBinding(recyclerView, recyclerView);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(parent.context.inflater(), parent, false)");
            return inflate;
        }

        /**
         * Creates RelatedArticlesAdapter and fills it with given feed items(articles).
         * @param item Item, that consists related articles.
         */
        @Override // app.base.BindingViewHolder
        public void onBind(RelatedArticlesItem item) {
            RecyclerView recyclerView = ((RelatedArticlesBinding) this.binding).iracRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.iracRecyclerView");
            Context context = this.itemView.getContext();
            Function1<DiscoFeedItem, Unit> function1 = this.feedClickListener;
            // A fresh adapter is built on every bind and replaces the previous one.
            RelatedArticlesAdapter relatedArticlesAdapter = new RelatedArticlesAdapter(context, function1);
            // 0 is horizontal orientation; false means items are not laid out in reverse.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
            // Keeps up to 4 off-screen article views before they go to the shared pool.
            recyclerView.setItemViewCacheSize(4);
            recyclerView.setAdapter(relatedArticlesAdapter);
            // The adapter is attached before its items are assigned; a null item leaves the items
            // null.
            relatedArticlesAdapter.setItems(item == null ? null : item.relatedArticles);
        }
    }

    public RelatedArticlesDelegate(Activity activity, Function1<? super DiscoFeedItem, Unit> feedClickListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(feedClickListener, "feedClickListener");
        this.feedClickListener = (Function1<DiscoFeedItem, Unit>) feedClickListener;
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
        // Each holder gets the same click listener that this delegate was built with.
        return new ContainerViewHolder(parent, this.feedClickListener);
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
        // Claims every position holding a RelatedArticlesItem; position must be within the list.
        return list.get(position) instanceof RelatedArticlesItem;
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
        // The casts rely on isForViewType having matched, so holder and item types agree.
        List list = (List) items;
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ((ContainerViewHolder) holder).onBind((RelatedArticlesItem) list.get(position));
    }
}
