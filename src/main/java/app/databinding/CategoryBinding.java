/*
 * Holds typed references to the category layout's views. inflate inflates without attaching, adds
 * the root to the parent itself when asked, then hands it to bind, which looks each view up by id
 * in field order. The int id is set before every lookup, so when a lookup returns null the break
 * leaves it naming that view, and getResourceName turns it into the exception message. The root is
 * cast to LinearLayout, so a root of any other type throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.widgets.AppTabLayout;
import ch.valneza.disco.R;

/**
 * Binding for category, the main screen's category bar. Every view is required; the first one
 * missing is named in the exception.
 */
public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryBackButton;

  @NonNull
  public final TextView tvCategoryNameTextView;

  @NonNull
  public final ImageView categorySearchButton;

  @NonNull
  public final ImageView categoryMenuButton;

  @NonNull
  public final RelativeLayout tvSearchContainer;

  @NonNull
  public final ImageView searchCloseButton;

  @NonNull
  public final AppTabLayout tabLayout;

  private CategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryBackButton,
      @NonNull TextView tvCategoryNameTextView, @NonNull ImageView categorySearchButton,
      @NonNull ImageView categoryMenuButton, @NonNull RelativeLayout tvSearchContainer,
      @NonNull ImageView searchCloseButton, @NonNull AppTabLayout tabLayout) {
    this.rootView = rootView;
    this.categoryBackButton = categoryBackButton;
    this.tvCategoryNameTextView = tvCategoryNameTextView;
    this.categorySearchButton = categorySearchButton;
    this.categoryMenuButton = categoryMenuButton;
    this.tvSearchContainer = tvSearchContainer;
    this.searchCloseButton = searchCloseButton;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets it supply layout params from the root's layout
    // attributes, while bind receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.category, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categoryBackButton;
      // findViewById searches the whole tree under the root, so a view can sit at any depth; a
      // view with this id but another type fails the assignment with ClassCastException.
      ImageView categoryBackButton = rootView.findViewById(id);
      if (categoryBackButton == null) {
        break missingId;
      }
      id = R.id.tvCategoryNameTextView;
      TextView tvCategoryNameTextView = rootView.findViewById(id);
      if (tvCategoryNameTextView == null) {
        break missingId;
      }
      id = R.id.categorySearchButton;
      ImageView categorySearchButton = rootView.findViewById(id);
      if (categorySearchButton == null) {
        break missingId;
      }
      id = R.id.categoryMenuButton;
      ImageView categoryMenuButton = rootView.findViewById(id);
      if (categoryMenuButton == null) {
        break missingId;
      }
      id = R.id.tvSearchContainer;
      RelativeLayout tvSearchContainer = rootView.findViewById(id);
      if (tvSearchContainer == null) {
        break missingId;
      }
      id = R.id.searchCloseButton;
      ImageView searchCloseButton = rootView.findViewById(id);
      if (searchCloseButton == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      AppTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      // Reached only after all seven lookups found a view, so no field of the binding is ever
      // null.
      return new CategoryBinding((LinearLayout) rootView, categoryBackButton, tvCategoryNameTextView,
          categorySearchButton, categoryMenuButton, tvSearchContainer, searchCloseButton, tabLayout);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
