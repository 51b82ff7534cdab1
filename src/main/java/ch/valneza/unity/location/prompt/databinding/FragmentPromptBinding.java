/*
 * View binding for the fragment_prompt layout. inflate builds the view tree, and bind looks up
 * each required child by id and keeps typed references in public final fields. Both inflate
 * variants end in bind, so a layout lacking any looked-up view fails with a NullPointerException
 * that names the missing id. The root must be a ConstraintLayout, and it also serves as the panel
 * field.
 */
package ch.valneza.unity.location.prompt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.location.prompt.R;

public final class FragmentPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button fpActionButton;

  @NonNull
  public final TextView fpCloseButton;

  @NonNull
  public final TextView fpDescriptionTextView;

  @NonNull
  public final ImageView fpIconImageView;

  @NonNull
  public final TextView fpLinkTextView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView tvTitle;

  private FragmentPromptBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout body,
      @NonNull Button fpActionButton, @NonNull TextView fpCloseButton,
      @NonNull TextView fpDescriptionTextView, @NonNull ImageView fpIconImageView,
      @NonNull TextView fpLinkTextView, @NonNull ConstraintLayout panel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.body = body;
    this.fpActionButton = fpActionButton;
    this.fpCloseButton = fpCloseButton;
    this.fpDescriptionTextView = fpDescriptionTextView;
    this.fpIconImageView = fpIconImageView;
    this.fpLinkTextView = fpLinkTextView;
    this.panel = panel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container's layout parameters apply
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterward. Passing attachToParent true
    // with a null parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first view that is missing, so only one id
      // is ever reported even when several are absent.
      id = R.id.body;
      LinearLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.fpActionButton;
      Button fpActionButton = rootView.findViewById(id);
      if (fpActionButton == null) {
        break missingId;
      }

      id = R.id.fpCloseButton;
      TextView fpCloseButton = rootView.findViewById(id);
      if (fpCloseButton == null) {
        break missingId;
      }

      id = R.id.fpDescriptionTextView;
      TextView fpDescriptionTextView = rootView.findViewById(id);
      if (fpDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fpIconImageView;
      ImageView fpIconImageView = rootView.findViewById(id);
      if (fpIconImageView == null) {
        break missingId;
      }

      id = R.id.fpLinkTextView;
      TextView fpLinkTextView = rootView.findViewById(id);
      if (fpLinkTextView == null) {
        break missingId;
      }

      // The panel needs no lookup or missing check because it is the root itself. A root that is
      // not a ConstraintLayout throws ClassCastException here, before tv_title is looked up.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPromptBinding((ConstraintLayout) rootView, body, fpActionButton,
          fpCloseButton, fpDescriptionTextView, fpIconImageView, fpLinkTextView, panel, tvTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; for example, if
    // only tv_title is absent, its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
