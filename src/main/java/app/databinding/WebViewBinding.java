/*
 * Typed references for the web page layout, whose page view is a NestedWebView. inflate inflates
 * without attaching, adds the root to the parent when asked, then binds. bind finds the seven
 * views by id in alphabetical order of their fields and leaves through the break at the first one
 * missing, whose resource name goes into a NullPointerException. The root must be a FrameLayout
 * for the final cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.unity.ui.feature.webview.NestedWebView;

/**
 * Binding for web_view: the title, the load progress, the page and the bottom bar with back, forward and share.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView titleView;

  /**
   * Looked up as NestedWebView, so a plain WebView under this id throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final NestedWebView webView;

  private WebViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout bottomView, @NonNull ImageView forwardButton, @NonNull ProgressBar progressBar, @NonNull ImageView shareButton, @NonNull TextView titleView, @NonNull NestedWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomView = bottomView;
    this.forwardButton = forwardButton;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes give no layout params; the caller adds the
    // view and its params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.forwardButton;
      ImageView forwardButton = rootView.findViewById(id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      // webView is the last lookup, so a missing page view is reported only after the six other
      // views were found.
      NestedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Built only once all seven lookups succeeded, so no field of the result is null.
      return new WebViewBinding((FrameLayout) rootView, backButton, bottomView, forwardButton, progressBar, shareButton, titleView, webView);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
