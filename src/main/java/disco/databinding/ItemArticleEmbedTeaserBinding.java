/*
 * Holds the views of an embedded-article teaser row, including two nested bindings for included
 * layouts. Unlike the other bindings here, its constructor is public and takes views that are
 * already found, so the caller supplies every one.
 */
package disco.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.ui.feature.webview.FeedWebView;

/**
 * Binding for item_article_embed_teaser: an article teaser over its embedded page. The views are
 * looked up by ArticleEmbedAdapter.ArticleEmbedViewHolder.inflate.
 */
public final class ItemArticleEmbedTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included breaking-news container, reached through the root of its own binding.
   */
  @NonNull
  public final BreakingNewsContainerBinding iaBreakingNewsContainer;

  /**
   * The guidelines are layout anchors for the constraints and draw nothing themselves.
   */
  @NonNull
  public final Guideline iaLeftGuideline;

  @NonNull
  public final Guideline iaRightGuideline;

  @NonNull
  public final Guideline iaTopGuideline;

  @NonNull
  public final ViewArticleFeaturedBinding iaViewArticleFeatured;

  @NonNull
  public final FeedWebView iwWebView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * No null checks are made here; the NonNull annotations only mark the contract.
   */
  public ItemArticleEmbedTeaserBinding(@NonNull ConstraintLayout rootView, @NonNull BreakingNewsContainerBinding iaBreakingNewsContainer, @NonNull Guideline iaLeftGuideline, @NonNull Guideline iaRightGuideline, @NonNull Guideline iaTopGuideline, @NonNull ViewArticleFeaturedBinding iaViewArticleFeatured, @NonNull FeedWebView iwWebView, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.iaBreakingNewsContainer = iaBreakingNewsContainer;
    this.iaLeftGuideline = iaLeftGuideline;
    this.iaRightGuideline = iaRightGuideline;
    this.iaTopGuideline = iaTopGuideline;
    this.iaViewArticleFeatured = iaViewArticleFeatured;
    this.iwWebView = iwWebView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
