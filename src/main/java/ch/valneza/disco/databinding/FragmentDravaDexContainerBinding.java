/*
 * View binding for fragment_drava_dex_container: bind finds the back button and the container
 * frame by id beneath the root and keeps them with it. inflate creates the layout before calling
 * bind, so both entry points run the same checks. A missing child stops bind with a
 * NullPointerException that names the missing id.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_drava_dex_container: a back button over the frame of the in-app shop.
 */
public final class FragmentDravaDexContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fddcBackImageView;

  @NonNull
  public final FrameLayout fddcContainer;

  private FragmentDravaDexContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView fddcBackImageView, @NonNull FrameLayout fddcContainer) {
    this.rootView = rootView;
    this.fddcBackImageView = fddcBackImageView;
    this.fddcContainer = fddcContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDravaDexContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDravaDexContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the view is attached in the next step, and only
    // on request.
    View root = inflater.inflate(R.layout.fragment_drava_dex_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDravaDexContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The views are checked in this order, so when both are missing only the back button's id is
      // reported.
      id = R.id.fddcBackImageView;
      ImageView fddcBackImageView = rootView.findViewById(id);
      if (fddcBackImageView == null) {
        break missingId;
      }

      id = R.id.fddcContainer;
      FrameLayout fddcContainer = rootView.findViewById(id);
      if (fddcContainer == null) {
        break missingId;
      }

      // Both lookups passed. The root is cast to LinearLayout, and a root of another type throws
      // ClassCastException here.
      return new FragmentDravaDexContainerBinding((LinearLayout) rootView, fddcBackImageView, fddcContainer);
    }
    // Reached only through a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
