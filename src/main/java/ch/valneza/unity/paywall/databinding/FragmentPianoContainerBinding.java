/*
 * View binding for the fragment_piano_container layout, whose FrameLayout root is the only view it
 * keeps. Both inflate variants inflate unattached and then call bind, which checks for null and
 * casts the root.
 */
package ch.valneza.unity.paywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.paywall.R;

public final class FragmentPianoContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPianoContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPianoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPianoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_piano_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPianoContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentPianoContainerBinding((FrameLayout) rootView);
  }
}
