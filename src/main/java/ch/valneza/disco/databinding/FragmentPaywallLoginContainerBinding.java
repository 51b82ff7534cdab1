/*
 * View binding for the login container layout, whose root FrameLayout doubles as fplcContainer, so
 * both fields refer to one view. inflate creates fragment_paywall_login_container and bind wraps
 * it after a null check, with no child lookup.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_paywall_login_container: the frame of the login screen is its root.
 */
public final class FragmentPaywallLoginContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fplcContainer;

  private FragmentPaywallLoginContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fplcContainer) {
    this.rootView = rootView;
    this.fplcContainer = fplcContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallLoginContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallLoginContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching happens in the next
    // step, and only on request.
    View root = inflater.inflate(R.layout.fragment_paywall_login_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallLoginContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both arguments are the root. A root that is not a FrameLayout fails here with
    // ClassCastException.
    return new FragmentPaywallLoginContainerBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
