/*
 * Inflates fragment_bookmarks and looks up its list and its empty view by id. bind checks that
 * both exist and throws, naming the first one that is missing.
 */
package disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_bookmarks: the list of bookmarks, or the empty view while there are none.
 */
public final class FragmentBookmarksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bookmarksList;

  @NonNull
  public final TextView emptyView;

  private FragmentBookmarksBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView bookmarksList, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.bookmarksList = bookmarksList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false leaves attaching to the check
    // below.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in order, so if both views are missing, only bookmarksList is reported.
    missingId: {
      id = R.id.bookmarksList;
      RecyclerView bookmarksList = rootView.findViewById(id);
      if (bookmarksList == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new FragmentBookmarksBinding((FrameLayout) rootView, bookmarksList, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name: package, type and entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
