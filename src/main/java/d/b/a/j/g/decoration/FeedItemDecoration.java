/*
 * Decorates the feed list in two ways. getItemOffsets adds top spacing around embed teasers by
 * reading the current and previous items from the feed adapter's list. onDrawOver paints a divider
 * along the bottom of each attached child whose view-tagged item type is not excluded. Drawables
 * and pixel sizes are loaded once in the constructor and kept in fields, and the bounds Rect is
 * scratch state that onDrawOver refills for each child. Spacing works only with a
 * DiscoFeedAdapter, while dividers depend only on the view tags.
 */
package d.b.a.j.g.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.unity.ui.base.misc.extensions.ContextExtensionsKt;

import ch.valneza.disco.R;
import ch.valneza.disco.model.ArticleType;
import ch.valneza.disco.model.DateItem;
import ch.valneza.disco.model.DiscoAuthorItem;
import ch.valneza.disco.model.DiscoEmbedTeaser;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoMostPopularHeader;
import ch.valneza.disco.model.DiscoNewsTickerLightModel;
import ch.valneza.disco.model.DiscoNewsletterItem;
import ch.valneza.disco.model.DiscoStubElement;
import ch.valneza.disco.model.DiscoTagItem;
import ch.valneza.disco.model.NewstickerButtonItem;
import ch.valneza.disco.model.UIArticleTeaserModel;
import ch.valneza.disco.model.UISectionItem;
import ch.valneza.unity.ui.misc.extensions.model.ArticleTeaserExtensionsKt;

import app.ui.feed.adapter.DiscoFeedAdapter;

import app.common.adapter.delegation.DelegationListAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedItemDecoration extends RecyclerView.ItemDecoration {

    public final Context context;
    /**
     * Pixels trimmed from both ends of every divider, on top of the list's own left and right
     * padding.
     */
    public final int dividerInset;

    /**
     * Top offset for an untitled embed that follows a non-embed; the constructor sets it to 2 dp
     * converted to pixels.
     */
    public int smallTopMargin;

    /**
     * Drawn by onDrawOver; its intrinsic height sets the height of every divider.
     */
    public Drawable divider;

    public Drawable dividerSmall;

    /**
     * Scratch rectangle refilled by getDecoratedBoundsWithMargins for each child, so drawing
     * allocates no Rect per child.
     */
    public final Rect bounds = new Rect();

    /**
     * Independent copies of the small divider; the constructor tints one white and the other
     * grey-blue.
     */
    public Drawable dividerSmallWhite;
    public Drawable dividerSmallGrey;
    /**
     * Embed spacing in pixels read from dimension resources and used by getItemOffsets.
     */
    public int marginBig;
    public int marginSmall;

    /**
     * Every lookup here must succeed: a missing drawable, or one without a constant state to copy,
     * makes the Kotlin null checks throw and construction fails.
     */
    public FeedItemDecoration(Context context, int dividerInset) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.dividerInset = dividerInset;
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider);
        Intrinsics.checkNotNull(dividerDrawable);
        Intrinsics.checkNotNullExpressionValue(dividerDrawable, "getDrawable(context, R.drawable.divider)!!");
        this.divider = dividerDrawable;
        Drawable dividerSmallDrawable = ContextCompat.getDrawable(context, R.drawable.divider_small);
        Intrinsics.checkNotNull(dividerSmallDrawable);
        Intrinsics.checkNotNullExpressionValue(dividerSmallDrawable, "getDrawable(context, R.drawable.divider_small)!!");
        this.dividerSmall = dividerSmallDrawable;
        // newDrawable followed by mutate gives a copy with its own state, so tinting it cannot
        // change dividerSmall or the other copy.
        Drawable.ConstantState constantState = dividerSmallDrawable.getConstantState();
        Drawable newDrawable = constantState != null ? constantState.newDrawable() : null;
        Drawable mutate = newDrawable != null ? newDrawable.mutate() : null;
        Intrinsics.checkNotNull(mutate);
        Intrinsics.checkNotNullExpressionValue(mutate, "mDividerSmallDarkNight.constantState?.newDrawable()?.mutate()!!");
        this.dividerSmallWhite = mutate;
        Drawable.ConstantState constantState2 = this.dividerSmall.getConstantState();
        Drawable newDrawable2 = constantState2 != null ? constantState2.newDrawable() : null;
        Drawable mutate2 = newDrawable2 != null ? newDrawable2.mutate() : null;
        Intrinsics.checkNotNull(mutate2);
        Intrinsics.checkNotNullExpressionValue(mutate2, "mDividerSmallDarkNight.constantState?.newDrawable()?.mutate()!!");
        this.dividerSmallGrey = mutate2;
        this.marginBig = context.getResources().getDimensionPixelSize(R.dimen.embed_margin_big);
        this.marginSmall = context.getResources().getDimensionPixelSize(R.dimen.embed_margin_small);
        this.smallTopMargin = ContextExtensionsKt.convertDpToPixels(context, 2);
        DrawableCompat.wrap(mutate).setTint(ContextCompat.getColor(context, R.color.white));
        DrawableCompat.wrap(mutate2).setTint(ContextCompat.getColor(context, R.color.greyBlue20Fixed));
    }

    /**
     * Changes only the top of outRect and only around embed teasers; all other sides and items
     * keep what the superclass set.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // A view without an adapter position (RecyclerView.NO_POSITION, -1) gets no extra offset.
        if (childAdapterPosition == -1) {
            return;
        }
        // Any adapter other than DiscoFeedAdapter, or a null item list, leaves the current item
        // null, so no spacing rule applies.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        DelegationListAdapter feedAdapter;
        if (adapter instanceof DiscoFeedAdapter) {
            feedAdapter = (DiscoFeedAdapter) adapter;
        } else {
            feedAdapter = null;
        }
        List items;
        DiscoFeedItem discoFeedItem;
        if (feedAdapter != null && (items = feedAdapter.listHolder.items) != null) {
            discoFeedItem = (DiscoFeedItem) CollectionsKt.getOrNull(items, childAdapterPosition);
        } else {
            discoFeedItem = null;
        }
        // Previous item. At position 0 the index is -1, which getOrNull maps to null, so an embed
        // at the top of the list is treated as following a non-embed.
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        DelegationListAdapter feedAdapter2;
        if (adapter2 instanceof DiscoFeedAdapter) {
            feedAdapter2 = (DiscoFeedAdapter) adapter2;
        } else {
            feedAdapter2 = null;
        }
        List items2;
        DiscoFeedItem discoFeedItem2;
        if (feedAdapter2 != null && (items2 = feedAdapter2.listHolder.items) != null) {
            discoFeedItem2 = (DiscoFeedItem) CollectionsKt.getOrNull(items2, childAdapterPosition - 1);
        } else {
            discoFeedItem2 = null;
        }
        RecyclerView.Adapter adapter3 = recyclerView.getAdapter();
        DelegationListAdapter feedAdapter3 = null;
        if (adapter3 instanceof DiscoFeedAdapter) {
            feedAdapter3 = (DiscoFeedAdapter) adapter3;
        }
        if (feedAdapter3 != null) {
            List items3 = feedAdapter3.listHolder.items;
            if (items3 != null) {
                DiscoFeedItem discoFeedItem3 = (DiscoFeedItem) CollectionsKt.getOrNull(items3, childAdapterPosition + 1);
            }
        }
        // Worked cases: an embed after an article gets smallTopMargin when its title is null or
        // empty, and marginBig when it has a title. An embed after another embed gets marginSmall
        // when its own margin-bottom size is the string "small", and marginBig for any other
        // value, including null.
        boolean isEmbed = discoFeedItem instanceof DiscoEmbedTeaser;
        if (isEmbed) {
            int top;
            if (!(discoFeedItem2 instanceof DiscoEmbedTeaser)) {
                // First embed: small gap when it has no title
                String title = ((DiscoEmbedTeaser) discoFeedItem).getTitle();
                top = (title == null || title.length() == 0) ? this.smallTopMargin : this.marginBig;
            } else {
                top = Intrinsics.areEqual(((DiscoEmbedTeaser) discoFeedItem).getMarginBottomSize(), "small") ? this.marginSmall : this.marginBig;
            }
            rect.top = top;
        } else if (!isEmbed && (discoFeedItem2 instanceof DiscoEmbedTeaser)) {
            rect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
    }

    /**
     * Runs after the children are drawn, so each divider paints over the bottom of its child's
     * decorated area rather than into a gap.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(canvas, recyclerView, state);
        // Saved and restored around the loop so the canvas leaves this method in the state it
        // entered.
        canvas.save();
        // Horizontal extent shared by every divider. For example, width 1080, paddings 0 and
        // dividerInset 16 give left 16 and right 1064.
        int paddingLeft = recyclerView.getPaddingLeft() + this.dividerInset;
        int width = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - this.dividerInset;
        int childCount = recyclerView.getChildCount();
        // The loop visits children 0 to childCount - 1 in attach order; the guard keeps an empty
        // list from touching child 0.
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int next = index + 1;
                View childAt = recyclerView.getChildAt(index);
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Decorated bounds come from the layout position and leave out translationY, so
                // adding it, rounded to whole pixels, lets the divider follow a child that is
                // shifted vertically.
                int bottom = this.bounds.bottom + Math.round(childAt.getTranslationY());
                // The item comes from the view tag, not the adapter. A null tag passes every check
                // below and gets a divider, and a tag of any other class makes this cast throw.
                DiscoFeedItem tag = (DiscoFeedItem) childAt.getTag(R.id.viewType);
                // Items that must not get a divider below them leave this block early
                drawDivider:
                {
                    if (tag instanceof UISectionItem) {
                        break drawDivider;
                    }
                    // Story-bundle teasers get a divider only on the last teaser of their bundle.
                    boolean isTeaser = tag instanceof UIArticleTeaserModel;
                    if (isTeaser && ((UIArticleTeaserModel) tag).getArticleType() == ArticleType.StoryBundle
                            && !((UIArticleTeaserModel) tag).isLastStoryBundle()) {
                        break drawDivider;
                    }
                    // Teasers with cell type "newsticker" never get one, and neither do the
                    // button, date and stub items on the next check.
                    if (isTeaser && Intrinsics.areEqual(((UIArticleTeaserModel) tag).getCellType(), "newsticker")) {
                        break drawDivider;
                    }
                    if (tag instanceof NewstickerButtonItem || tag instanceof DateItem || tag instanceof DiscoStubElement) {
                        break drawDivider;
                    }
                    // Only an opened most-popular header skips the divider; a closed one goes on
                    // to the checks below and is drawn.
                    if (tag instanceof DiscoMostPopularHeader && ((DiscoMostPopularHeader) tag).isOpened()) {
                        break drawDivider;
                    }
                    // Advertisement teasers, judged from their linked element, and story-bundle
                    // parents get no divider.
                    if (isTeaser) {
                        UIArticleTeaserModel uIArticleTeaserModel = (UIArticleTeaserModel) tag;
                        if (ArticleTeaserExtensionsKt.isAdvertisment(uIArticleTeaserModel.getLinkedElement())
                                || uIArticleTeaserModel.isStoryBundleParent()) {
                            break drawDivider;
                        }
                    }
                    // Among "most-popular" teasers, only the last one gets a divider.
                    if (isTeaser && Intrinsics.areEqual(((UIArticleTeaserModel) tag).getCellType(), "most-popular")
                            && !((UIArticleTeaserModel) tag).isLastMostPopular()) {
                        break drawDivider;
                    }
                    // These five item types also go without a divider; everything left, such as an
                    // ordinary article teaser, gets one.
                    if (!(tag instanceof DiscoNewsTickerLightModel) && !(tag instanceof DiscoEmbedTeaser) && !(tag instanceof DiscoNewsletterItem) && !(tag instanceof DiscoTagItem) && !(tag instanceof DiscoAuthorItem)) {
                        Drawable drawable = this.divider;
                        Intrinsics.checkNotNull(drawable);
                        // The divider fills the last intrinsicHeight pixels of the decorated area:
                        // a bottom of 500 with a height of 2 gives top 498 and bottom 500.
                        int intrinsicHeight = bottom - drawable.getIntrinsicHeight();
                        this.divider.setBounds(paddingLeft, intrinsicHeight, width, bottom);
                        this.divider.draw(canvas);
                    }
                }
                // Exit once the last child has been handled.
                if (next >= childCount) {
                    break;
                }
                index = next;
            }
        }
        canvas.restore();
    }
}
