/*
 * Wraps the item_font_size_seekbar layout in typed fields. inflate creates the layout detached,
 * adds it to the parent when asked, and passes the root to bind. bind looks up seven views in
 * order and throws with the resource name of the first missing id, so a returned binding holds no
 * null view. The root must be a ConstraintLayout.
 */
package ch.valneza.unity.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.settings.R;

public final class ItemFontSizeSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a view in the hierarchy, so bind finds and requires it just like the
   * text and seek bar views.
   */
  @NonNull
  public final Guideline ifssGuidelineCenter;

  @NonNull
  public final TextView ifssTextSizeOptionFiveTextView;

  @NonNull
  public final TextView ifssTextSizeOptionFourTextView;

  @NonNull
  public final TextView ifssTextSizeOptionOneTextView;

  @NonNull
  public final TextView ifssTextSizeOptionThreeTextView;

  @NonNull
  public final TextView ifssTextSizeOptionTwoTextView;

  @NonNull
  public final AppCompatSeekBar ifssTextSizeSeekBar;

  /**
   * Private; only bind calls it, and only after every lookup has returned a view.
   */
  private ItemFontSizeSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline ifssGuidelineCenter, @NonNull TextView ifssTextSizeOptionFiveTextView,
      @NonNull TextView ifssTextSizeOptionFourTextView,
      @NonNull TextView ifssTextSizeOptionOneTextView,
      @NonNull TextView ifssTextSizeOptionThreeTextView,
      @NonNull TextView ifssTextSizeOptionTwoTextView, @NonNull AppCompatSeekBar ifssTextSizeSeekBar
      ) {
    this.rootView = rootView;
    this.ifssGuidelineCenter = ifssGuidelineCenter;
    this.ifssTextSizeOptionFiveTextView = ifssTextSizeOptionFiveTextView;
    this.ifssTextSizeOptionFourTextView = ifssTextSizeOptionFourTextView;
    this.ifssTextSizeOptionOneTextView = ifssTextSizeOptionOneTextView;
    this.ifssTextSizeOptionThreeTextView = ifssTextSizeOptionThreeTextView;
    this.ifssTextSizeOptionTwoTextView = ifssTextSizeOptionTwoTextView;
    this.ifssTextSizeSeekBar = ifssTextSizeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontSizeSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontSizeSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens separately below, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_font_size_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontSizeSeekbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the ids' character order, so the option views are checked Five, Four, One,
      // Three, Two; if One and Two are both absent, the error names One.
      id = R.id.ifssGuidelineCenter;
      Guideline ifssGuidelineCenter = rootView.findViewById(id);
      if (ifssGuidelineCenter == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionFiveTextView;
      TextView ifssTextSizeOptionFiveTextView = rootView.findViewById(id);
      if (ifssTextSizeOptionFiveTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionFourTextView;
      TextView ifssTextSizeOptionFourTextView = rootView.findViewById(id);
      if (ifssTextSizeOptionFourTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionOneTextView;
      TextView ifssTextSizeOptionOneTextView = rootView.findViewById(id);
      if (ifssTextSizeOptionOneTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionThreeTextView;
      TextView ifssTextSizeOptionThreeTextView = rootView.findViewById(id);
      if (ifssTextSizeOptionThreeTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeOptionTwoTextView;
      TextView ifssTextSizeOptionTwoTextView = rootView.findViewById(id);
      if (ifssTextSizeOptionTwoTextView == null) {
        break missingId;
      }

      id = R.id.ifssTextSizeSeekBar;
      AppCompatSeekBar ifssTextSizeSeekBar = rootView.findViewById(id);
      if (ifssTextSizeSeekBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all seven lookups, so a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new ItemFontSizeSeekbarBinding((ConstraintLayout) rootView, ifssGuidelineCenter,
          ifssTextSizeOptionFiveTextView, ifssTextSizeOptionFourTextView,
          ifssTextSizeOptionOneTextView, ifssTextSizeOptionThreeTextView,
          ifssTextSizeOptionTwoTextView, ifssTextSizeSeekBar);
    }
    // id still holds the id whose lookup returned null, for example R.id.ifssTextSizeSeekBar when
    // only the seek bar is absent, giving a name of the form package:id/ifssTextSizeSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
