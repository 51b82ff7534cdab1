/*
 * View binding for the offline screen, whose whole layout is the TextView that shows the notice,
 * so rootView and fcOfflineTextView are the same view. inflate creates the layout, and bind only
 * checks for a null root and casts it.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_connectivity: the offline notice is its TextView root.
 */
public final class FragmentConnectivityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fcOfflineTextView;

  private FragmentConnectivityBinding(@NonNull TextView rootView, @NonNull TextView fcOfflineTextView) {
    this.rootView = rootView;
    this.fcOfflineTextView = fcOfflineTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; the view is added to it in the
    // next step, and only on request.
    View root = inflater.inflate(R.layout.fragment_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectivityBinding bind(@NonNull View rootView) {
    // Stops a null passed from Java despite the annotation; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentConnectivityBinding((TextView) rootView, (TextView) rootView);
  }
}
