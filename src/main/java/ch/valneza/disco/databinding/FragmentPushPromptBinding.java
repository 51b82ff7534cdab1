/*
 * View binding for the push prompt layout: bind looks up the action button, the close text, the
 * groups LinearLayout and the title text under the root and keeps them with it. inflate creates
 * fragment_push_prompt and passes it to bind. Views added to fppGroupsLayout at runtime are not
 * fields here, so callers reach them through that layout. A missing bound child makes bind throw a
 * NullPointerException that names its resource.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_push_prompt: the step title, the push groups to tick, the action and close buttons.
 */
public final class FragmentPushPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fppActionButton;

  @NonNull
  public final TextView fppCloseTextView;

  @NonNull
  public final LinearLayout fppGroupsLayout;

  @NonNull
  public final TextView fppTitleTextView;

  private FragmentPushPromptBinding(@NonNull LinearLayout rootView, @NonNull Button fppActionButton, @NonNull TextView fppCloseTextView, @NonNull LinearLayout fppGroupsLayout, @NonNull TextView fppTitleTextView) {
    this.rootView = rootView;
    this.fppActionButton = fppActionButton;
    this.fppCloseTextView = fppCloseTextView;
    this.fppGroupsLayout = fppGroupsLayout;
    this.fppTitleTextView = fppTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the view is added to it in the next step, and
    // only on request.
    View root = inflater.inflate(R.layout.fragment_push_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushPromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The field is typed Button, so the view under this id must be a Button or a subclass; any
      // other view type fails with ClassCastException at this assignment.
      id = R.id.fppActionButton;
      Button fppActionButton = rootView.findViewById(id);
      if (fppActionButton == null) {
        break missingId;
      }

      id = R.id.fppCloseTextView;
      TextView fppCloseTextView = rootView.findViewById(id);
      if (fppCloseTextView == null) {
        break missingId;
      }

      id = R.id.fppGroupsLayout;
      LinearLayout fppGroupsLayout = rootView.findViewById(id);
      if (fppGroupsLayout == null) {
        break missingId;
      }

      id = R.id.fppTitleTextView;
      TextView fppTitleTextView = rootView.findViewById(id);
      if (fppTitleTextView == null) {
        break missingId;
      }

      // Returned only when all four lookups succeeded.
      return new FragmentPushPromptBinding((LinearLayout) rootView, fppActionButton, fppCloseTextView, fppGroupsLayout, fppTitleTextView);
    }
    // id still names the view whose lookup failed, because each step sets it before looking up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
