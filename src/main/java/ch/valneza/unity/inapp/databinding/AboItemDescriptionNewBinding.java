/*
 * Binds the abo_item_description_new layout, rooted in a ConstraintLayout, to typed fields for
 * thirteen required child views covering title, description, price and currency, purchase type,
 * bestseller label, buy and purchase buttons, and a purchase-success label. inflate produces the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order, then either
 * returns a fully populated binding or throws naming the first id it could not find. Because every
 * field is final and is checked non-null during bind, code holding a binding can use any field
 * without null checks.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.inapp.R;

public final class AboItemDescriptionNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aidnAboContainer;

  /**
   * Declared as a plain View, so image-specific methods need a cast by the caller.
   */
  @NonNull
  public final View aidnBackgroundImageView;

  @NonNull
  public final TextView aidnBestsellerTextView;

  @NonNull
  public final FrameLayout aidnButtonsContainer;

  @NonNull
  public final TextView aidnBuyButtonTextView;

  @NonNull
  public final TextView aidnDescriptionTextView;

  @NonNull
  public final RelativeLayout aidnPriceContainer;

  @NonNull
  public final TextView aidnPriceCurrencyTextView;

  @NonNull
  public final TextView aidnPriceTextView;

  /**
   * The field name follows the layout id aidnPurcahseSuccessTextView exactly as spelled, and
   * callers must use it as written.
   */
  @NonNull
  public final TextView aidnPurcahseSuccessTextView;

  @NonNull
  public final FrameLayout aidnPurchaseButtonContainer;

  @NonNull
  public final TextView aidnPurchaseTypeTextView;

  @NonNull
  public final TextView aidnTitleTextView;

  /**
   * Private, so instances come only from bind, which ensures each argument was found.
   */
  private AboItemDescriptionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aidnAboContainer, @NonNull View aidnBackgroundImageView,
      @NonNull TextView aidnBestsellerTextView, @NonNull FrameLayout aidnButtonsContainer,
      @NonNull TextView aidnBuyButtonTextView, @NonNull TextView aidnDescriptionTextView,
      @NonNull RelativeLayout aidnPriceContainer, @NonNull TextView aidnPriceCurrencyTextView,
      @NonNull TextView aidnPriceTextView, @NonNull TextView aidnPurcahseSuccessTextView,
      @NonNull FrameLayout aidnPurchaseButtonContainer, @NonNull TextView aidnPurchaseTypeTextView,
      @NonNull TextView aidnTitleTextView) {
    this.rootView = rootView;
    this.aidnAboContainer = aidnAboContainer;
    this.aidnBackgroundImageView = aidnBackgroundImageView;
    this.aidnBestsellerTextView = aidnBestsellerTextView;
    this.aidnButtonsContainer = aidnButtonsContainer;
    this.aidnBuyButtonTextView = aidnBuyButtonTextView;
    this.aidnDescriptionTextView = aidnDescriptionTextView;
    this.aidnPriceContainer = aidnPriceContainer;
    this.aidnPriceCurrencyTextView = aidnPriceCurrencyTextView;
    this.aidnPriceTextView = aidnPriceTextView;
    this.aidnPurcahseSuccessTextView = aidnPurcahseSuccessTextView;
    this.aidnPurchaseButtonContainer = aidnPurchaseButtonContainer;
    this.aidnPurchaseTypeTextView = aidnPurchaseTypeTextView;
    this.aidnTitleTextView = aidnTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboItemDescriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboItemDescriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root the parent's layout params without
    // attaching it. Attaching happens afterwards so bind still gets the inflated root, and a null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.abo_item_description_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboItemDescriptionNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before findViewById, so after a break id names the view that was not
    // found; if several are absent, only the first in this order, starting at aidnAboContainer, is
    // reported.
    missingId: {
      id = R.id.aidnAboContainer;
      // findViewById searches the root and its descendants, so a matching id anywhere in the tree
      // satisfies the lookup.
      ConstraintLayout aidnAboContainer = rootView.findViewById(id);
      if (aidnAboContainer == null) {
        break missingId;
      }

      id = R.id.aidnBackgroundImageView;
      View aidnBackgroundImageView = rootView.findViewById(id);
      if (aidnBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.aidnBestsellerTextView;
      TextView aidnBestsellerTextView = rootView.findViewById(id);
      if (aidnBestsellerTextView == null) {
        break missingId;
      }

      id = R.id.aidnButtonsContainer;
      FrameLayout aidnButtonsContainer = rootView.findViewById(id);
      if (aidnButtonsContainer == null) {
        break missingId;
      }

      id = R.id.aidnBuyButtonTextView;
      TextView aidnBuyButtonTextView = rootView.findViewById(id);
      if (aidnBuyButtonTextView == null) {
        break missingId;
      }

      id = R.id.aidnDescriptionTextView;
      TextView aidnDescriptionTextView = rootView.findViewById(id);
      if (aidnDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.aidnPriceContainer;
      RelativeLayout aidnPriceContainer = rootView.findViewById(id);
      if (aidnPriceContainer == null) {
        break missingId;
      }

      id = R.id.aidnPriceCurrencyTextView;
      TextView aidnPriceCurrencyTextView = rootView.findViewById(id);
      if (aidnPriceCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.aidnPriceTextView;
      TextView aidnPriceTextView = rootView.findViewById(id);
      if (aidnPriceTextView == null) {
        break missingId;
      }

      id = R.id.aidnPurcahseSuccessTextView;
      TextView aidnPurcahseSuccessTextView = rootView.findViewById(id);
      if (aidnPurcahseSuccessTextView == null) {
        break missingId;
      }

      id = R.id.aidnPurchaseButtonContainer;
      FrameLayout aidnPurchaseButtonContainer = rootView.findViewById(id);
      if (aidnPurchaseButtonContainer == null) {
        break missingId;
      }

      id = R.id.aidnPurchaseTypeTextView;
      TextView aidnPurchaseTypeTextView = rootView.findViewById(id);
      if (aidnPurchaseTypeTextView == null) {
        break missingId;
      }

      id = R.id.aidnTitleTextView;
      TextView aidnTitleTextView = rootView.findViewById(id);
      if (aidnTitleTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AboItemDescriptionNewBinding((ConstraintLayout) rootView, aidnAboContainer,
          aidnBackgroundImageView, aidnBestsellerTextView, aidnButtonsContainer, aidnBuyButtonTextView,
          aidnDescriptionTextView, aidnPriceContainer, aidnPriceCurrencyTextView, aidnPriceTextView,
          aidnPurcahseSuccessTextView, aidnPurchaseButtonContainer, aidnPurchaseTypeTextView,
          aidnTitleTextView);
    }
    // Reached only after a break; the resource name, of the form package:id/entry, makes the
    // message readable where the raw integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
