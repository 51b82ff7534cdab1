/*
 * Wraps the breaking-news container; its root is the only view bound.
 */
package disco.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the breaking-news slot of an embed teaser row (iaBreakingNewsContainer).
 */
public final class BreakingNewsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BreakingNewsContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakingNewsContainerBinding bind(@NonNull View rootView) {
    // Looks up no children; a root that is not a FrameLayout makes this cast throw a
    // ClassCastException.
    return new BreakingNewsContainerBinding((FrameLayout) rootView);
  }
}
