/*
 * View binding for the main activity's layout. Its root FrameLayout is also its content container,
 * so bind looks up no children. inflate builds the view and hands it to bind.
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
 * Binding for activity_main: the root is the container of the top navigator's screens.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout amMainContentContainer;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout amMainContentContainer) {
    this.rootView = rootView;
    this.amMainContentContainer = amMainContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout parameters from it; the view is added
    // to the parent in the next step, and only on request.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Both fields get the same view. A root of another type fails at this cast with
    // ClassCastException.
    return new ActivityMainBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
