/*
 * View binding for the settings screen: a ScrollView root with the font size row, a push groups
 * container, the night mode switch and two text rows. bind finds each child by id and wraps the
 * font size row in its own ItemFontSizeSeekbarBinding, so that row's children are reached through
 * fsFontSize. This class has only the three-argument inflate, so callers always pass a parent and
 * an attach flag.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.unity.settings.databinding.ItemFontSizeSeekbarBinding;

/** Holds the root and every id-bearing child of R.layout.fragment_settings. */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemFontSizeSeekbarBinding fsFontSize;

  @NonNull
  public final LinearLayout fsPushGroupsLayout;

  @NonNull
  public final SwitchCompat fsNightModeSwitch;

  @NonNull
  public final TextView fsSupportTextView;

  @NonNull
  public final TextView fsVersionTextView;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull ItemFontSizeSeekbarBinding fsFontSize,
      @NonNull LinearLayout fsPushGroupsLayout, @NonNull SwitchCompat fsNightModeSwitch,
      @NonNull TextView fsSupportTextView, @NonNull TextView fsVersionTextView) {
    this.rootView = rootView;
    this.fsFontSize = fsFontSize;
    this.fsPushGroupsLayout = fsPushGroupsLayout;
    this.fsNightModeSwitch = fsNightModeSwitch;
    this.fsSupportTextView = fsSupportTextView;
    this.fsVersionTextView = fsVersionTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the labelled block with id still set to that view's id, and
    // the code after the block turns it into the error message.
    int id;
    missingId: {
      id = R.id.fsFontSize;
      // Looked up as a plain View, because the row's children are bound by its own binding class,
      // which is applied below.
      View fsFontSize = rootView.findViewById(id);
      if (fsFontSize == null) {
        break missingId;
      }
      id = R.id.fsPushGroupsLayout;
      LinearLayout fsPushGroupsLayout = rootView.findViewById(id);
      if (fsPushGroupsLayout == null) {
        break missingId;
      }
      id = R.id.fsNightModeSwitch;
      SwitchCompat fsNightModeSwitch = rootView.findViewById(id);
      if (fsNightModeSwitch == null) {
        break missingId;
      }
      id = R.id.fsSupportTextView;
      TextView fsSupportTextView = rootView.findViewById(id);
      if (fsSupportTextView == null) {
        break missingId;
      }
      id = R.id.fsVersionTextView;
      TextView fsVersionTextView = rootView.findViewById(id);
      if (fsVersionTextView == null) {
        break missingId;
      }
      // The font size row's binding is made only here, after all five lookups have passed, from
      // the view found first.
      return new FragmentSettingsBinding((ScrollView) rootView, ItemFontSizeSeekbarBinding.bind(fsFontSize),
          fsPushGroupsLayout, fsNightModeSwitch, fsSupportTextView, fsVersionTextView);
    }
    // Reached only through a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
