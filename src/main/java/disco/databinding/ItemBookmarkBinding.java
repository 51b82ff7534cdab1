/*
 * Inflates item_bookmark and looks up its date, delete and title views. bind checks them in that
 * order and throws, naming the first missing id.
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
 * Binding for item_bookmark: a bookmarked story with its date and a delete button.
 */
public final class ItemBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ibDateTextView;

  @NonNull
  public final ImageView ibDeleteImageView;

  @NonNull
  public final TextView ibTitleTextView;

  private ItemBookmarkBinding(@NonNull LinearLayout rootView, @NonNull TextView ibDateTextView, @NonNull ImageView ibDeleteImageView, @NonNull TextView ibTitleTextView) {
    this.rootView = rootView;
    this.ibDateTextView = ibDateTextView;
    this.ibDeleteImageView = ibDeleteImageView;
    this.ibTitleTextView = ibTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params; attaching waits until after inflation.
    View root = inflater.inflate(R.layout.item_bookmark, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookmarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A found view is kept only if every later lookup also succeeds. For example, with the title
    // missing, the date and delete views are dropped and the title's id is reported.
    missingId: {
      id = R.id.ibDateTextView;
      TextView ibDateTextView = rootView.findViewById(id);
      if (ibDateTextView == null) {
        break missingId;
      }

      id = R.id.ibDeleteImageView;
      ImageView ibDeleteImageView = rootView.findViewById(id);
      if (ibDeleteImageView == null) {
        break missingId;
      }

      id = R.id.ibTitleTextView;
      TextView ibTitleTextView = rootView.findViewById(id);
      if (ibTitleTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ItemBookmarkBinding((LinearLayout) rootView, ibDateTextView, ibDeleteImageView, ibTitleTextView);
    }
    // getResourceName gives the full name, so the message names the package as well as the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
