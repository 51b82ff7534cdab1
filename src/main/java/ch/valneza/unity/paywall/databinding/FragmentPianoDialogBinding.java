/*
 * View binding for the fragment_piano_dialog layout, whose root is itself a WebView. The same
 * object is exposed both through getRoot and through the public webView field.
 */
package ch.valneza.unity.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.paywall.R;

public final class FragmentPianoDialogBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * An alias of rootView, not a child view. bind fills both from the same cast, so changes made
   * through one are seen through the other.
   */
  @NonNull
  public final WebView webView;

  private FragmentPianoDialogBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPianoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPianoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below runs only when attachToParent is true and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_piano_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPianoDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The WebView is the root itself, so no findViewById lookup or missing-id check is needed. A
    // root of another type throws ClassCastException here.
    WebView webView = (WebView) rootView;

    return new FragmentPianoDialogBinding((WebView) rootView, webView);
  }
}
