/*
 * View binding for the story screen container: bind finds seven children under the LinearLayout
 * root and keeps them with it. These are fpcRootContainer plus the close, bookmark, share,
 * comments icon, comment count and title views. inflate creates fragment_story_details_container
 * and passes it to bind, so both paths run the same checks. A missing child stops bind with a
 * NullPointerException naming its id, so no binding is ever returned with a null field.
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
 * Binding for fragment_story_details_container: the story toolbar (fsdc views) above fpcRootContainer, which takes the read progress bar and the story.
 */
public final class FragmentStoryDetailsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fpcRootContainer;

  @NonNull
  public final ImageView fsdcBookmarkImageView;

  @NonNull
  public final ImageView fsdcCloseImageView;

  @NonNull
  public final TextView fsdcCommentsCountTextView;

  @NonNull
  public final ImageView fsdcCommentsImageView;

  @NonNull
  public final ImageView fsdcShareImageView;

  @NonNull
  public final TextView fsdcTextView;

  /**
   * Private, so bind is the only way to get an instance, and each field it receives has passed a
   * null check.
   */
  private FragmentStoryDetailsContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fpcRootContainer, @NonNull ImageView fsdcBookmarkImageView, @NonNull ImageView fsdcCloseImageView, @NonNull TextView fsdcCommentsCountTextView, @NonNull ImageView fsdcCommentsImageView, @NonNull ImageView fsdcShareImageView, @NonNull TextView fsdcTextView) {
    this.rootView = rootView;
    this.fpcRootContainer = fpcRootContainer;
    this.fsdcBookmarkImageView = fsdcBookmarkImageView;
    this.fsdcCloseImageView = fsdcCloseImageView;
    this.fsdcCommentsCountTextView = fsdcCommentsCountTextView;
    this.fsdcCommentsImageView = fsdcCommentsImageView;
    this.fsdcShareImageView = fsdcShareImageView;
    this.fsdcTextView = fsdcTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryDetailsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; the view is attached in the next
    // step, and only on request.
    View root = inflater.inflate(R.layout.fragment_story_details_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryDetailsContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups start with the content container, so its absence is reported before any
      // toolbar view's.
      id = R.id.fpcRootContainer;
      LinearLayout fpcRootContainer = rootView.findViewById(id);
      if (fpcRootContainer == null) {
        break missingId;
      }

      id = R.id.fsdcBookmarkImageView;
      ImageView fsdcBookmarkImageView = rootView.findViewById(id);
      if (fsdcBookmarkImageView == null) {
        break missingId;
      }

      id = R.id.fsdcCloseImageView;
      ImageView fsdcCloseImageView = rootView.findViewById(id);
      if (fsdcCloseImageView == null) {
        break missingId;
      }

      // The count and the comments icon have separate ids, and both are required; a layout without
      // the count view makes bind throw.
      id = R.id.fsdcCommentsCountTextView;
      TextView fsdcCommentsCountTextView = rootView.findViewById(id);
      if (fsdcCommentsCountTextView == null) {
        break missingId;
      }

      id = R.id.fsdcCommentsImageView;
      ImageView fsdcCommentsImageView = rootView.findViewById(id);
      if (fsdcCommentsImageView == null) {
        break missingId;
      }

      id = R.id.fsdcShareImageView;
      ImageView fsdcShareImageView = rootView.findViewById(id);
      if (fsdcShareImageView == null) {
        break missingId;
      }

      id = R.id.fsdcTextView;
      TextView fsdcTextView = rootView.findViewById(id);
      if (fsdcTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which is also the alphabetical lookup order.
      // Keep them aligned: four are ImageViews and two are TextViews, so swapping two of the same
      // type would still compile.
      return new FragmentStoryDetailsContainerBinding((LinearLayout) rootView, fpcRootContainer, fsdcBookmarkImageView, fsdcCloseImageView, fsdcCommentsCountTextView, fsdcCommentsImageView, fsdcShareImageView, fsdcTextView);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
