/*
 * Gives typed access to the title view of the related-article card layout. Both inflate overloads
 * inflate detached and hand the root to bind, which finds teaserTitleTextView by id and throws a
 * NullPointerException carrying that id's resource name if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for item_related_article: a related story card with its title.
 */
public final class ItemRelatedArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teaserTitleTextView;

  private ItemRelatedArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView teaserTitleTextView) {
    this.rootView = rootView;
    this.teaserTitleTextView = teaserTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes produce no layout params; whoever adds
    // the view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.teaserTitleTextView;
      TextView teaserTitleTextView = rootView.findViewById(id);
      if (teaserTitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root is another type throws
      // ClassCastException.
      return new ItemRelatedArticleBinding((LinearLayout) rootView, teaserTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
