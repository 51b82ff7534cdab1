/*
 * Ties main_fragment's views to typed fields, with the included category bar wrapped in its own
 * CategoryBinding. bind finds the include's root as a plain View, then the pager and the content
 * container, and binds the bar with CategoryBinding.bind only after all three are found. A view
 * missing inside the bar is reported by that call, not by this one's missingId block.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ch.valneza.disco.R;

/**
 * Binding for main_fragment: the category bar (an included layout), the category pager and the
 * container of the feed.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view, so callers reach the bar's buttons and tabs through it.
   */
  @NonNull
  public final CategoryBinding categoryBinding;

  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final FrameLayout mainContentContainer;

  private MainFragmentBinding(@NonNull LinearLayout rootView, @NonNull CategoryBinding categoryBinding,
      @NonNull ViewPager mainViewPager, @NonNull FrameLayout mainContentContainer) {
    this.rootView = rootView;
    this.categoryBinding = categoryBinding;
    this.mainViewPager = mainViewPager;
    this.mainContentContainer = mainContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryBinding;
      // Typed as View because only CategoryBinding.bind needs its concrete type.
      View categoryBinding = rootView.findViewById(id);
      if (categoryBinding == null) {
        break missingId;
      }
      id = R.id.mainViewPager;
      ViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }
      id = R.id.mainContentContainer;
      FrameLayout mainContentContainer = rootView.findViewById(id);
      if (mainContentContainer == null) {
        break missingId;
      }
      // CategoryBinding.bind may throw here too, for a view missing in the bar or for a bar root
      // that is not a LinearLayout.
      return new MainFragmentBinding((LinearLayout) rootView, CategoryBinding.bind(categoryBinding),
          mainViewPager, mainContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
