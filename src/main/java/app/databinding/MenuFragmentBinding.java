/*
 * Gives typed fields for the menu layout's views. inflate inflates detached, adds the root to the
 * parent when asked and calls bind; bind fetches the six views by id in field order, stops at the
 * first absent one and throws a NullPointerException with its resource name. A binding is only
 * returned when all six were found and the root is a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for menu_fragment: the account row, the login prompt, the settings button and the list
 * of the categories.
 */
public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * accountIcon and accountText are looked up from the root, not from accountLayout, so they only
   * need to be somewhere under the root.
   */
  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final LinearLayout loginPromptLayout;

  @NonNull
  public final ImageView settingsButton;

  /**
   * bind only finds the RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  private MenuFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLayout,
      @NonNull ImageView accountIcon, @NonNull TextView accountText,
      @NonNull LinearLayout loginPromptLayout, @NonNull ImageView settingsButton,
      @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountIcon = accountIcon;
    this.accountText = accountText;
    this.loginPromptLayout = loginPromptLayout;
    this.settingsButton = settingsButton;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent can provide layout params while bind
    // still receives this layout's root.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves it naming the view just missed.
    int id;
    missingId: {
      id = R.id.accountLayout;
      LinearLayout accountLayout = rootView.findViewById(id);
      if (accountLayout == null) {
        break missingId;
      }
      id = R.id.accountIcon;
      ImageView accountIcon = rootView.findViewById(id);
      if (accountIcon == null) {
        break missingId;
      }
      id = R.id.accountText;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }
      id = R.id.loginPromptLayout;
      LinearLayout loginPromptLayout = rootView.findViewById(id);
      if (loginPromptLayout == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      ImageView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = rootView.findViewById(id);
      if (menuRecyclerView == null) {
        break missingId;
      }
      return new MenuFragmentBinding((LinearLayout) rootView, accountLayout, accountIcon,
          accountText, loginPromptLayout, settingsButton, menuRecyclerView);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
