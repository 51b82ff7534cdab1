/*
 * View binding for the fragment_login_native layout. Its root is a ScrollView, and it keeps no
 * child views, so bind only checks the root for null and casts it.
 */
package ch.valneza.unity.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.paywall.R;

public final class FragmentLoginNativeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentLoginNativeBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_native, parent, false);
    // The inflated view is added only when attachToParent is true. With a null parent, that call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNativeBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. A root that is not a
    // ScrollView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLoginNativeBinding((ScrollView) rootView);
  }
}
