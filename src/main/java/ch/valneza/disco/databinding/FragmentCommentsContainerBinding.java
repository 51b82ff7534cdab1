/*
 * View binding for the comments screen: bind looks up the back button and the web view by id under
 * the given root and keeps them with it. inflate creates the layout and hands it to bind, so both
 * paths check the same children. A missing child makes bind throw a NullPointerException that
 * names the resource, rather than return a binding with null fields.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_comments_container: a back button over the web view with the comments.
 */
public final class FragmentCommentsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fccBackImageView;

  @NonNull
  public final WebView fccWebView;

  private FragmentCommentsContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView fccBackImageView, @NonNull WebView fccWebView) {
    this.rootView = rootView;
    this.fccBackImageView = fccBackImageView;
    this.fccWebView = fccWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comments_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fccBackImageView;
      ImageView fccBackImageView = rootView.findViewById(id);
      if (fccBackImageView == null) {
        break missingId;
      }

      id = R.id.fccWebView;
      WebView fccWebView = rootView.findViewById(id);
      if (fccWebView == null) {
        break missingId;
      }

      // Reached only when both lookups found a view. A root that is not a LinearLayout fails at
      // the cast.
      return new FragmentCommentsContainerBinding((LinearLayout) rootView, fccBackImageView, fccWebView);
    }
    // id still holds the last id tried, which is the one whose lookup failed, so its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
