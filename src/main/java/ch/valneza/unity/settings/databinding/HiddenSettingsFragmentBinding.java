/*
 * Wraps the hidden_settings_fragment layout in one object whose final fields hold typed references
 * to 47 of its views, so callers reach them without repeated lookups. Either inflate overload
 * inflates the layout detached, adds it to the given parent when asked, and hands the root to
 * bind. bind looks up each id in a fixed order inside a labeled block. The first id with no
 * matching view breaks out to code that turns that id into its resource name and throws. Only when
 * every lookup succeeds is the private constructor called, so a returned binding never holds a
 * null view.
 */
package ch.valneza.unity.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ch.valneza.unity.settings.R;
import ch.valneza.unity.settings.ui.widget.EditSpinner;

public final class HiddenSettingsFragmentBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; it is the same view object that
   * bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is named after the view id it was found by, spelled exactly as in the
   * layout, including the ids that start with a capital letter; the field type is the class the
   * lookup casts to.
   */
  @NonNull
  public final TextView AdPreviewFooter;

  @NonNull
  public final TextView TenantFooter;

  @NonNull
  public final LinearLayout adpreviewRow;

  @NonNull
  public final TextView adpreviewTitle;

  /**
   * Declared as EditSpinner, so the view under this id must be an instance of that class, or bind
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final EditSpinner adpreviewValue;

  @NonNull
  public final TextView fhsDebugStatsTextView;

  @NonNull
  public final TextView fhsDisplayedAlertsTextView;

  @NonNull
  public final TextView fhsPianoDebugTextView;

  /**
   * Divider fields use the plain View type, so any view class under these ids satisfies bind; only
   * their presence is checked.
   */
  @NonNull
  public final View hsDebugStatsDivider;

  @NonNull
  public final View hsDisplayedAlertsDivider;

  @NonNull
  public final View hsfBbwDivider;

  /**
   * Switches are typed as the AppCompat SwitchCompat, so a platform Switch under one of these ids
   * would fail the cast in bind even though it is present.
   */
  @NonNull
  public final SwitchCompat hsfBbwSwitch;

  @NonNull
  public final SwitchCompat hsfChangeSessionIdSwitch;

  @NonNull
  public final View hsfDemoDivider;

  @NonNull
  public final SwitchCompat hsfEventLoggerSwitch;

  @NonNull
  public final SwitchCompat hsfForcePianoLoginSwitch;

  @NonNull
  public final SwitchCompat hsfForcePianoOverlaysSwitch;

  @NonNull
  public final View hsfForceUsePianoLoginDivider;

  @NonNull
  public final View hsfForceUsePianoOverlaysDivider;

  @NonNull
  public final LinearLayout hsfNowActivePlayerRow;

  @NonNull
  public final EditSpinner hsfNowActivePlayerSpinner;

  @NonNull
  public final TextView hsfNowActivePlayerTextView;

  @NonNull
  public final View hsfOIDCOneLogDivider;

  @NonNull
  public final SwitchCompat hsfOIDCOneLogSwitch;

  @NonNull
  public final View hsfOIDCStagingDivider;

  @NonNull
  public final SwitchCompat hsfOIDCStagingSwitch;

  @NonNull
  public final TextView hsfOpenLoginDebugTextView;

  @NonNull
  public final TextView hsfOpenTDADebugTextView;

  @NonNull
  public final View hsfPaywallIGRDivider;

  @NonNull
  public final SwitchCompat hsfPaywallIGRSwitch;

  @NonNull
  public final View hsfPianoDebugDivider;

  @NonNull
  public final View hsfPianoIGRDivider;

  @NonNull
  public final SwitchCompat hsfPianoIGRSwitch;

  @NonNull
  public final View hsfPianoSandboxDivider;

  @NonNull
  public final SwitchCompat hsfPianoSandboxSwitch;

  @NonNull
  public final View hsfSwitchSessionIdDivider;

  @NonNull
  public final EditText hsfSwitchSessionIdEditText;

  @NonNull
  public final View hsfTeadsDivider;

  @NonNull
  public final SwitchCompat hsfTeadsSwitch;

  @NonNull
  public final SwitchCompat hsfUseDemoApiSwitch;

  @NonNull
  public final SwitchCompat hsfUseStagingApiSwitch;

  @NonNull
  public final SwitchCompat hsfUseTestUserSwitch;

  @NonNull
  public final LinearLayout tenantRow;

  @NonNull
  public final TextView tenantTitle;

  @NonNull
  public final TextView tenantValue;

  @NonNull
  public final SwitchCompat testCategorySwitcher;

  /**
   * Named text after the id R.id.text; despite the generic name it is looked up and required like
   * every other field.
   */
  @NonNull
  public final TextView text;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after all 47
   * lookups have returned non-null views; the NonNull annotations therefore match what the fields
   * actually hold.
   */
  private HiddenSettingsFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView AdPreviewFooter,
      @NonNull TextView TenantFooter, @NonNull LinearLayout adpreviewRow,
      @NonNull TextView adpreviewTitle, @NonNull EditSpinner adpreviewValue,
      @NonNull TextView fhsDebugStatsTextView, @NonNull TextView fhsDisplayedAlertsTextView,
      @NonNull TextView fhsPianoDebugTextView, @NonNull View hsDebugStatsDivider,
      @NonNull View hsDisplayedAlertsDivider, @NonNull View hsfBbwDivider,
      @NonNull SwitchCompat hsfBbwSwitch, @NonNull SwitchCompat hsfChangeSessionIdSwitch,
      @NonNull View hsfDemoDivider, @NonNull SwitchCompat hsfEventLoggerSwitch,
      @NonNull SwitchCompat hsfForcePianoLoginSwitch,
      @NonNull SwitchCompat hsfForcePianoOverlaysSwitch,
      @NonNull View hsfForceUsePianoLoginDivider,
      @NonNull View hsfForceUsePianoOverlaysDivider,
      @NonNull LinearLayout hsfNowActivePlayerRow,
      @NonNull EditSpinner hsfNowActivePlayerSpinner,
      @NonNull TextView hsfNowActivePlayerTextView,
      @NonNull View hsfOIDCOneLogDivider,
      @NonNull SwitchCompat hsfOIDCOneLogSwitch,
      @NonNull View hsfOIDCStagingDivider,
      @NonNull SwitchCompat hsfOIDCStagingSwitch, @NonNull TextView hsfOpenLoginDebugTextView,
      @NonNull TextView hsfOpenTDADebugTextView, @NonNull View hsfPaywallIGRDivider,
      @NonNull SwitchCompat hsfPaywallIGRSwitch, @NonNull View hsfPianoDebugDivider,
      @NonNull View hsfPianoIGRDivider, @NonNull SwitchCompat hsfPianoIGRSwitch,
      @NonNull View hsfPianoSandboxDivider, @NonNull SwitchCompat hsfPianoSandboxSwitch,
      @NonNull View hsfSwitchSessionIdDivider, @NonNull EditText hsfSwitchSessionIdEditText,
      @NonNull View hsfTeadsDivider, @NonNull SwitchCompat hsfTeadsSwitch,
      @NonNull SwitchCompat hsfUseDemoApiSwitch, @NonNull SwitchCompat hsfUseStagingApiSwitch,
      @NonNull SwitchCompat hsfUseTestUserSwitch, @NonNull LinearLayout tenantRow,
      @NonNull TextView tenantTitle, @NonNull TextView tenantValue,
      @NonNull SwitchCompat testCategorySwitcher, @NonNull TextView text) {
    // Plain assignments in parameter order; nothing here validates the views again.
    this.rootView = rootView;
    this.AdPreviewFooter = AdPreviewFooter;
    this.TenantFooter = TenantFooter;
    this.adpreviewRow = adpreviewRow;
    this.adpreviewTitle = adpreviewTitle;
    this.adpreviewValue = adpreviewValue;
    this.fhsDebugStatsTextView = fhsDebugStatsTextView;
    this.fhsDisplayedAlertsTextView = fhsDisplayedAlertsTextView;
    this.fhsPianoDebugTextView = fhsPianoDebugTextView;
    this.hsDebugStatsDivider = hsDebugStatsDivider;
    this.hsDisplayedAlertsDivider = hsDisplayedAlertsDivider;
    this.hsfBbwDivider = hsfBbwDivider;
    this.hsfBbwSwitch = hsfBbwSwitch;
    this.hsfChangeSessionIdSwitch = hsfChangeSessionIdSwitch;
    this.hsfDemoDivider = hsfDemoDivider;
    this.hsfEventLoggerSwitch = hsfEventLoggerSwitch;
    this.hsfForcePianoLoginSwitch = hsfForcePianoLoginSwitch;
    this.hsfForcePianoOverlaysSwitch = hsfForcePianoOverlaysSwitch;
    this.hsfForceUsePianoLoginDivider = hsfForceUsePianoLoginDivider;
    this.hsfForceUsePianoOverlaysDivider = hsfForceUsePianoOverlaysDivider;
    this.hsfNowActivePlayerRow = hsfNowActivePlayerRow;
    this.hsfNowActivePlayerSpinner = hsfNowActivePlayerSpinner;
    this.hsfNowActivePlayerTextView = hsfNowActivePlayerTextView;
    this.hsfOIDCOneLogDivider = hsfOIDCOneLogDivider;
    this.hsfOIDCOneLogSwitch = hsfOIDCOneLogSwitch;
    this.hsfOIDCStagingDivider = hsfOIDCStagingDivider;
    this.hsfOIDCStagingSwitch = hsfOIDCStagingSwitch;
    this.hsfOpenLoginDebugTextView = hsfOpenLoginDebugTextView;
    this.hsfOpenTDADebugTextView = hsfOpenTDADebugTextView;
    this.hsfPaywallIGRDivider = hsfPaywallIGRDivider;
    this.hsfPaywallIGRSwitch = hsfPaywallIGRSwitch;
    this.hsfPianoDebugDivider = hsfPianoDebugDivider;
    this.hsfPianoIGRDivider = hsfPianoIGRDivider;
    this.hsfPianoIGRSwitch = hsfPianoIGRSwitch;
    this.hsfPianoSandboxDivider = hsfPianoSandboxDivider;
    this.hsfPianoSandboxSwitch = hsfPianoSandboxSwitch;
    this.hsfSwitchSessionIdDivider = hsfSwitchSessionIdDivider;
    this.hsfSwitchSessionIdEditText = hsfSwitchSessionIdEditText;
    this.hsfTeadsDivider = hsfTeadsDivider;
    this.hsfTeadsSwitch = hsfTeadsSwitch;
    this.hsfUseDemoApiSwitch = hsfUseDemoApiSwitch;
    this.hsfUseStagingApiSwitch = hsfUseStagingApiSwitch;
    this.hsfUseTestUserSwitch = hsfUseTestUserSwitch;
    this.tenantRow = tenantRow;
    this.tenantTitle = tenantTitle;
    this.tenantValue = tenantValue;
    this.testCategorySwitcher = testCategorySwitcher;
    this.text = text;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, so callers get
   * scroll-specific methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout attributes get no parent to
   * build layout params from; use the three-argument overload when the root will go into a known
   * container.
   */
  @NonNull
  public static HiddenSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the freshly inflated layout in both cases; when attachToParent is true
   * the caller must pass a non-null parent, because the view is added to it directly.
   */
  @NonNull
  public static HiddenSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still saying false lets LayoutInflater build layout params from the
    // parent's type but return the inflated root itself; with attach set to true it would return
    // the parent, and the ScrollView cast in bind would then be applied to the parent.
    View root = inflater.inflate(R.layout.hidden_settings_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so the order is inflate, add, bind; bind itself
      // never touches the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, not only one produced by inflate,
   * such as a fragment's already inflated view; the root itself must be a ScrollView.
   */
  @NonNull
  public static HiddenSettingsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw below; the
    // block cannot end normally because its last statement is a return.
    missingId: {
      // findViewById searches the root and its descendants; lookups run in the ids' character
      // order, capitalized ids first, and when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.AdPreviewFooter;
      // The result is cast to the declared type at this assignment, so a view of an unrelated
      // class under this id throws ClassCastException here, before the null check runs.
      TextView AdPreviewFooter = rootView.findViewById(id);
      if (AdPreviewFooter == null) {
        break missingId;
      }

      id = R.id.TenantFooter;
      TextView TenantFooter = rootView.findViewById(id);
      if (TenantFooter == null) {
        break missingId;
      }

      // Row containers are required as LinearLayout, so changing one of these rows to another
      // layout class in the layout breaks bind at its lookup.
      id = R.id.adpreviewRow;
      LinearLayout adpreviewRow = rootView.findViewById(id);
      if (adpreviewRow == null) {
        break missingId;
      }

      id = R.id.adpreviewTitle;
      TextView adpreviewTitle = rootView.findViewById(id);
      if (adpreviewTitle == null) {
        break missingId;
      }

      id = R.id.adpreviewValue;
      EditSpinner adpreviewValue = rootView.findViewById(id);
      if (adpreviewValue == null) {
        break missingId;
      }

      id = R.id.fhsDebugStatsTextView;
      TextView fhsDebugStatsTextView = rootView.findViewById(id);
      if (fhsDebugStatsTextView == null) {
        break missingId;
      }

      id = R.id.fhsDisplayedAlertsTextView;
      TextView fhsDisplayedAlertsTextView = rootView.findViewById(id);
      if (fhsDisplayedAlertsTextView == null) {
        break missingId;
      }

      id = R.id.fhsPianoDebugTextView;
      TextView fhsPianoDebugTextView = rootView.findViewById(id);
      if (fhsPianoDebugTextView == null) {
        break missingId;
      }

      id = R.id.hsDebugStatsDivider;
      View hsDebugStatsDivider = rootView.findViewById(id);
      if (hsDebugStatsDivider == null) {
        break missingId;
      }

      id = R.id.hsDisplayedAlertsDivider;
      View hsDisplayedAlertsDivider = rootView.findViewById(id);
      if (hsDisplayedAlertsDivider == null) {
        break missingId;
      }

      id = R.id.hsfBbwDivider;
      View hsfBbwDivider = rootView.findViewById(id);
      if (hsfBbwDivider == null) {
        break missingId;
      }

      id = R.id.hsfBbwSwitch;
      SwitchCompat hsfBbwSwitch = rootView.findViewById(id);
      if (hsfBbwSwitch == null) {
        break missingId;
      }

      id = R.id.hsfChangeSessionIdSwitch;
      SwitchCompat hsfChangeSessionIdSwitch = rootView.findViewById(id);
      if (hsfChangeSessionIdSwitch == null) {
        break missingId;
      }

      id = R.id.hsfDemoDivider;
      View hsfDemoDivider = rootView.findViewById(id);
      if (hsfDemoDivider == null) {
        break missingId;
      }

      id = R.id.hsfEventLoggerSwitch;
      SwitchCompat hsfEventLoggerSwitch = rootView.findViewById(id);
      if (hsfEventLoggerSwitch == null) {
        break missingId;
      }

      id = R.id.hsfForcePianoLoginSwitch;
      SwitchCompat hsfForcePianoLoginSwitch = rootView.findViewById(id);
      if (hsfForcePianoLoginSwitch == null) {
        break missingId;
      }

      id = R.id.hsfForcePianoOverlaysSwitch;
      SwitchCompat hsfForcePianoOverlaysSwitch = rootView.findViewById(id);
      if (hsfForcePianoOverlaysSwitch == null) {
        break missingId;
      }

      id = R.id.hsfForceUsePianoLoginDivider;
      View hsfForceUsePianoLoginDivider = rootView.findViewById(id);
      if (hsfForceUsePianoLoginDivider == null) {
        break missingId;
      }

      id = R.id.hsfForceUsePianoOverlaysDivider;
      View hsfForceUsePianoOverlaysDivider = rootView.findViewById(id);
      if (hsfForceUsePianoOverlaysDivider == null) {
        break missingId;
      }

      id = R.id.hsfNowActivePlayerRow;
      LinearLayout hsfNowActivePlayerRow = rootView.findViewById(id);
      if (hsfNowActivePlayerRow == null) {
        break missingId;
      }

      id = R.id.hsfNowActivePlayerSpinner;
      EditSpinner hsfNowActivePlayerSpinner = rootView.findViewById(id);
      if (hsfNowActivePlayerSpinner == null) {
        break missingId;
      }

      id = R.id.hsfNowActivePlayerTextView;
      TextView hsfNowActivePlayerTextView = rootView.findViewById(id);
      if (hsfNowActivePlayerTextView == null) {
        break missingId;
      }

      id = R.id.hsfOIDCOneLogDivider;
      View hsfOIDCOneLogDivider = rootView.findViewById(id);
      if (hsfOIDCOneLogDivider == null) {
        break missingId;
      }

      id = R.id.hsfOIDCOneLogSwitch;
      SwitchCompat hsfOIDCOneLogSwitch = rootView.findViewById(id);
      if (hsfOIDCOneLogSwitch == null) {
        break missingId;
      }

      id = R.id.hsfOIDCStagingDivider;
      View hsfOIDCStagingDivider = rootView.findViewById(id);
      if (hsfOIDCStagingDivider == null) {
        break missingId;
      }

      id = R.id.hsfOIDCStagingSwitch;
      SwitchCompat hsfOIDCStagingSwitch = rootView.findViewById(id);
      if (hsfOIDCStagingSwitch == null) {
        break missingId;
      }

      id = R.id.hsfOpenLoginDebugTextView;
      TextView hsfOpenLoginDebugTextView = rootView.findViewById(id);
      if (hsfOpenLoginDebugTextView == null) {
        break missingId;
      }

      id = R.id.hsfOpenTDADebugTextView;
      TextView hsfOpenTDADebugTextView = rootView.findViewById(id);
      if (hsfOpenTDADebugTextView == null) {
        break missingId;
      }

      id = R.id.hsfPaywallIGRDivider;
      View hsfPaywallIGRDivider = rootView.findViewById(id);
      if (hsfPaywallIGRDivider == null) {
        break missingId;
      }

      id = R.id.hsfPaywallIGRSwitch;
      SwitchCompat hsfPaywallIGRSwitch = rootView.findViewById(id);
      if (hsfPaywallIGRSwitch == null) {
        break missingId;
      }

      id = R.id.hsfPianoDebugDivider;
      View hsfPianoDebugDivider = rootView.findViewById(id);
      if (hsfPianoDebugDivider == null) {
        break missingId;
      }

      id = R.id.hsfPianoIGRDivider;
      View hsfPianoIGRDivider = rootView.findViewById(id);
      if (hsfPianoIGRDivider == null) {
        break missingId;
      }

      id = R.id.hsfPianoIGRSwitch;
      SwitchCompat hsfPianoIGRSwitch = rootView.findViewById(id);
      if (hsfPianoIGRSwitch == null) {
        break missingId;
      }

      id = R.id.hsfPianoSandboxDivider;
      View hsfPianoSandboxDivider = rootView.findViewById(id);
      if (hsfPianoSandboxDivider == null) {
        break missingId;
      }

      id = R.id.hsfPianoSandboxSwitch;
      SwitchCompat hsfPianoSandboxSwitch = rootView.findViewById(id);
      if (hsfPianoSandboxSwitch == null) {
        break missingId;
      }

      id = R.id.hsfSwitchSessionIdDivider;
      View hsfSwitchSessionIdDivider = rootView.findViewById(id);
      if (hsfSwitchSessionIdDivider == null) {
        break missingId;
      }

      // If the same id appears more than once in the subtree, findViewById returns the first match
      // of its traversal, so only that view is bound to the field.
      id = R.id.hsfSwitchSessionIdEditText;
      EditText hsfSwitchSessionIdEditText = rootView.findViewById(id);
      if (hsfSwitchSessionIdEditText == null) {
        break missingId;
      }

      id = R.id.hsfTeadsDivider;
      View hsfTeadsDivider = rootView.findViewById(id);
      if (hsfTeadsDivider == null) {
        break missingId;
      }

      id = R.id.hsfTeadsSwitch;
      SwitchCompat hsfTeadsSwitch = rootView.findViewById(id);
      if (hsfTeadsSwitch == null) {
        break missingId;
      }

      id = R.id.hsfUseDemoApiSwitch;
      SwitchCompat hsfUseDemoApiSwitch = rootView.findViewById(id);
      if (hsfUseDemoApiSwitch == null) {
        break missingId;
      }

      id = R.id.hsfUseStagingApiSwitch;
      SwitchCompat hsfUseStagingApiSwitch = rootView.findViewById(id);
      if (hsfUseStagingApiSwitch == null) {
        break missingId;
      }

      id = R.id.hsfUseTestUserSwitch;
      SwitchCompat hsfUseTestUserSwitch = rootView.findViewById(id);
      if (hsfUseTestUserSwitch == null) {
        break missingId;
      }

      id = R.id.tenantRow;
      LinearLayout tenantRow = rootView.findViewById(id);
      if (tenantRow == null) {
        break missingId;
      }

      id = R.id.tenantTitle;
      TextView tenantTitle = rootView.findViewById(id);
      if (tenantTitle == null) {
        break missingId;
      }

      id = R.id.tenantValue;
      TextView tenantValue = rootView.findViewById(id);
      if (tenantValue == null) {
        break missingId;
      }

      id = R.id.testCategorySwitcher;
      SwitchCompat testCategorySwitcher = rootView.findViewById(id);
      if (testCategorySwitcher == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all 47 ids resolved to views of the expected
      // types.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; many neighbours
      // share a type (View, SwitchCompat, TextView), so a swap would still compile and put views
      // in the wrong fields. The ScrollView cast runs only after all lookups succeed, so a wrong
      // root type shows up as ClassCastException here, not as a missing view.
      return new HiddenSettingsFragmentBinding((ScrollView) rootView, AdPreviewFooter,
          TenantFooter, adpreviewRow, adpreviewTitle, adpreviewValue, fhsDebugStatsTextView,
          fhsDisplayedAlertsTextView, fhsPianoDebugTextView, hsDebugStatsDivider,
          hsDisplayedAlertsDivider, hsfBbwDivider, hsfBbwSwitch, hsfChangeSessionIdSwitch,
          hsfDemoDivider, hsfEventLoggerSwitch, hsfForcePianoLoginSwitch,
          hsfForcePianoOverlaysSwitch, hsfForceUsePianoLoginDivider,
          hsfForceUsePianoOverlaysDivider, hsfNowActivePlayerRow, hsfNowActivePlayerSpinner,
          hsfNowActivePlayerTextView, hsfOIDCOneLogDivider, hsfOIDCOneLogSwitch,
          hsfOIDCStagingDivider, hsfOIDCStagingSwitch, hsfOpenLoginDebugTextView,
          hsfOpenTDADebugTextView, hsfPaywallIGRDivider, hsfPaywallIGRSwitch,
          hsfPianoDebugDivider, hsfPianoIGRDivider, hsfPianoIGRSwitch, hsfPianoSandboxDivider,
          hsfPianoSandboxSwitch, hsfSwitchSessionIdDivider, hsfSwitchSessionIdEditText,
          hsfTeadsDivider, hsfTeadsSwitch, hsfUseDemoApiSwitch, hsfUseStagingApiSwitch,
          hsfUseTestUserSwitch, tenantRow, tenantTitle, tenantValue, testCategorySwitcher, text);
    }
    // Reached only through a break; for example, if TenantFooter is missing, id still equals
    // R.id.TenantFooter and getResourceName yields a name of the form package:id/TenantFooter.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that full name, so a crash log
    // points at the exact id absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
