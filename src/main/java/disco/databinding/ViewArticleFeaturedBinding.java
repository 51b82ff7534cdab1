/*
 * Wraps the FrameLayout root of the featured-article teaser and exposes its title text view, which
 * bind finds by id and checks before the wrapper is built.
 */
package disco.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for the teaser part of an embed teaser row (iaViewArticleFeatured): its title.
 */
public final class ViewArticleFeaturedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView teaserTitleTextView;

  private ViewArticleFeaturedBinding(@NonNull FrameLayout rootView, @NonNull TextView teaserTitleTextView) {
    this.rootView = rootView;
    this.teaserTitleTextView = teaserTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArticleFeaturedBinding bind(@NonNull View rootView) {
    // Only one view is required, so the check is a single lookup instead of the labelled block
    // used by larger bindings.
    int id = R.id.teaserTitleTextView;
    TextView teaserTitleTextView = rootView.findViewById(id);
    if (teaserTitleTextView == null) {
      // The id is turned into its resource name so the exception names the missing view instead of
      // a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ViewArticleFeaturedBinding((FrameLayout) rootView, teaserTitleTextView);
  }
}
