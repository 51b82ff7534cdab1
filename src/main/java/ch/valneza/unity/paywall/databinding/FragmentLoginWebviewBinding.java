/*
 * View binding for the fragment_login_webview layout, holding typed references to two progress
 * bars, an Html5WebView and its RelativeLayout container under a LinearLayout root. Either inflate
 * variant hands the new tree to bind. bind finds each child by id in a fixed order, then either
 * returns the binding or throws a NullPointerException naming the first id it could not find.
 */
package ch.valneza.unity.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.paywall.R;
import ch.valneza.unity.ui.feature.webview.Html5WebView;

public final class FragmentLoginWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar flwProgressBar;

  @NonNull
  public final Html5WebView flwWebView;

  @NonNull
  public final RelativeLayout flwWebViewContainer;

  @NonNull
  public final ProgressBar flwWebViewProgressBar;

  private FragmentLoginWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar flwProgressBar, @NonNull Html5WebView flwWebView,
      @NonNull RelativeLayout flwWebViewContainer,
      @NonNull ProgressBar flwWebViewProgressBar) {
    this.rootView = rootView;
    this.flwProgressBar = flwProgressBar;
    this.flwWebView = flwWebView;
    this.flwWebViewContainer = flwWebViewContainer;
    this.flwWebViewProgressBar = flwWebViewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand when asked; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_login_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Stops at the first absent child, so only that id reaches the error message below.
      id = R.id.flwProgressBar;
      ProgressBar flwProgressBar = rootView.findViewById(id);
      if (flwProgressBar == null) {
        break missingId;
      }

      id = R.id.flwWebView;
      // The generic findViewById result is cast to Html5WebView on assignment. A view with this id
      // of another class throws ClassCastException rather than taking the missing branch.
      Html5WebView flwWebView = rootView.findViewById(id);
      if (flwWebView == null) {
        break missingId;
      }

      id = R.id.flwWebViewContainer;
      RelativeLayout flwWebViewContainer = rootView.findViewById(id);
      if (flwWebViewContainer == null) {
        break missingId;
      }

      id = R.id.flwWebViewProgressBar;
      ProgressBar flwWebViewProgressBar = rootView.findViewById(id);
      if (flwWebViewProgressBar == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root other than a LinearLayout
      // throws ClassCastException here.
      return new FragmentLoginWebviewBinding((LinearLayout) rootView, flwProgressBar, flwWebView,
          flwWebViewContainer, flwWebViewProgressBar);
    }
    // Resolves the last id assigned above, the one that failed, to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
