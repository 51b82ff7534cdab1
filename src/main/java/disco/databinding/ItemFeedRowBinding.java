/*
 * Wraps an inflated feed row, a LinearLayout holding an image and three text views, so callers
 * reach those children through typed fields instead of repeated lookups. inflate creates the view
 * tree and hands it to bind, and bind looks up each child by id, failing with the id's resource
 * name if one is absent.
 */
package disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for item_feed_row: a feed row with its image, label, title and lead.
 */
public final class ItemFeedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teaserImageView;

  @NonNull
  public final TextView teaserLabelTextView;

  @NonNull
  public final TextView teaserLeadTextView;

  @NonNull
  public final TextView teaserTitleTextView;

  private ItemFeedRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView teaserImageView, @NonNull TextView teaserLabelTextView, @NonNull TextView teaserLeadTextView, @NonNull TextView teaserTitleTextView) {
    this.rootView = rootView;
    this.teaserImageView = teaserImageView;
    this.teaserLabelTextView = teaserLabelTextView;
    this.teaserLeadTextView = teaserLeadTextView;
    this.teaserTitleTextView = teaserTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so the parent only supplies layout parameters;
    // attaching is done by hand below so that inflate returns the row's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_feed_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Views are looked up in field order, and id always holds the id of the last lookup, so a
    // break reports exactly the first view that was not found.
    missingId: {
      id = R.id.teaserImageView;
      ImageView teaserImageView = rootView.findViewById(id);
      if (teaserImageView == null) {
        break missingId;
      }

      id = R.id.teaserLabelTextView;
      TextView teaserLabelTextView = rootView.findViewById(id);
      if (teaserLabelTextView == null) {
        break missingId;
      }

      id = R.id.teaserLeadTextView;
      TextView teaserLeadTextView = rootView.findViewById(id);
      if (teaserLeadTextView == null) {
        break missingId;
      }

      id = R.id.teaserTitleTextView;
      TextView teaserTitleTextView = rootView.findViewById(id);
      if (teaserTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the root passed in is the layout's LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemFeedRowBinding((LinearLayout) rootView, teaserImageView, teaserLabelTextView, teaserLeadTextView, teaserTitleTextView);
    }
    // getResourceName turns the numeric id into its readable name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
