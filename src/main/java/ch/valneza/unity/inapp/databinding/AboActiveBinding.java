/*
 * Binds the abo_active layout, whose root is a ScrollView, to typed fields for its five required
 * child views. inflate turns the layout into a view tree and passes it to bind, which looks up
 * each child by id and stops at the first one missing. Callers can either inflate here or call
 * bind on a view they have already inflated.
 */
package ch.valneza.unity.inapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.inapp.R;

public final class AboActiveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aaOpenGooglePlayTextView;

  @NonNull
  public final LinearLayout llAboActive;

  @NonNull
  public final TextView tvSubscriptionActiveTitle;

  @NonNull
  public final TextView tvUseSubscriptionDescription;

  @NonNull
  public final TextView tvUseSubscriptionTitle;

  private AboActiveBinding(@NonNull ScrollView rootView,
      @NonNull TextView aaOpenGooglePlayTextView, @NonNull LinearLayout llAboActive,
      @NonNull TextView tvSubscriptionActiveTitle, @NonNull TextView tvUseSubscriptionDescription,
      @NonNull TextView tvUseSubscriptionTitle) {
    this.rootView = rootView;
    this.aaOpenGooglePlayTextView = aaOpenGooglePlayTextView;
    this.llAboActive = llAboActive;
    this.tvSubscriptionActiveTitle = tvSubscriptionActiveTitle;
    this.tvUseSubscriptionDescription = tvUseSubscriptionDescription;
    this.tvUseSubscriptionTitle = tvUseSubscriptionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives the root the
    // parent's layout params while bind still receives the inflated root; parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.abo_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboActiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and any null breaks out of the block, so only the first missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.aaOpenGooglePlayTextView;
      TextView aaOpenGooglePlayTextView = rootView.findViewById(id);
      if (aaOpenGooglePlayTextView == null) {
        break missingId;
      }

      id = R.id.ll_abo_active;
      LinearLayout llAboActive = rootView.findViewById(id);
      if (llAboActive == null) {
        break missingId;
      }

      id = R.id.tv_subscription_active_title;
      TextView tvSubscriptionActiveTitle = rootView.findViewById(id);
      if (tvSubscriptionActiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_subscription_description;
      TextView tvUseSubscriptionDescription = rootView.findViewById(id);
      if (tvUseSubscriptionDescription == null) {
        break missingId;
      }

      id = R.id.tv_use_subscription_title;
      TextView tvUseSubscriptionTitle = rootView.findViewById(id);
      if (tvUseSubscriptionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ScrollView.
      return new AboActiveBinding((ScrollView) rootView, aaOpenGooglePlayTextView, llAboActive,
          tvSubscriptionActiveTitle, tvUseSubscriptionDescription, tvUseSubscriptionTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/ll_abo_active, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
