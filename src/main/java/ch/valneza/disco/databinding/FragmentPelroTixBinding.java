/*
 * View binding for the account screen layout: bind finds the back button and five TextViews by id
 * under the root and keeps them with it. inflate builds fragment_pelro_tix and hands it to bind,
 * so a binding from either path has all six child fields found. If any lookup fails, bind throws a
 * NullPointerException with that view's resource name instead of returning.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_pelro_tix: the account screen with its subscription, account, bonus programme and logout rows.
 */
public final class FragmentPelroTixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aplBackImageView;

  @NonNull
  public final TextView aplCarteBlancheButton;

  @NonNull
  public final TextView aplCarteBlancheLinkTextView;

  @NonNull
  public final TextView aplPaywallAccountAboButton;

  @NonNull
  public final TextView aplPaywallAccountStatusButton;

  @NonNull
  public final TextView tvLogout;

  private FragmentPelroTixBinding(@NonNull LinearLayout rootView, @NonNull ImageView aplBackImageView, @NonNull TextView aplCarteBlancheButton, @NonNull TextView aplCarteBlancheLinkTextView, @NonNull TextView aplPaywallAccountAboButton, @NonNull TextView aplPaywallAccountStatusButton, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.aplBackImageView = aplBackImageView;
    this.aplCarteBlancheButton = aplCarteBlancheButton;
    this.aplCarteBlancheLinkTextView = aplCarteBlancheLinkTextView;
    this.aplPaywallAccountAboButton = aplPaywallAccountAboButton;
    this.aplPaywallAccountStatusButton = aplPaywallAccountStatusButton;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPelroTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPelroTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is attached in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pelro_tix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPelroTixBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even when several views are absent.
      id = R.id.aplBackImageView;
      ImageView aplBackImageView = rootView.findViewById(id);
      if (aplBackImageView == null) {
        break missingId;
      }

      id = R.id.aplCarteBlancheButton;
      TextView aplCarteBlancheButton = rootView.findViewById(id);
      if (aplCarteBlancheButton == null) {
        break missingId;
      }

      id = R.id.aplCarteBlancheLinkTextView;
      TextView aplCarteBlancheLinkTextView = rootView.findViewById(id);
      if (aplCarteBlancheLinkTextView == null) {
        break missingId;
      }

      id = R.id.aplPaywallAccountAboButton;
      TextView aplPaywallAccountAboButton = rootView.findViewById(id);
      if (aplPaywallAccountAboButton == null) {
        break missingId;
      }

      id = R.id.aplPaywallAccountStatusButton;
      TextView aplPaywallAccountStatusButton = rootView.findViewById(id);
      if (aplPaywallAccountStatusButton == null) {
        break missingId;
      }

      // The layout id is tv_Logout while the field is tvLogout; renaming the id in the layout must
      // be matched here.
      id = R.id.tv_Logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // All six children were found by this point. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException.
      return new FragmentPelroTixBinding((LinearLayout) rootView, aplBackImageView, aplCarteBlancheButton, aplCarteBlancheLinkTextView, aplPaywallAccountAboButton, aplPaywallAccountStatusButton, tvLogout);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
