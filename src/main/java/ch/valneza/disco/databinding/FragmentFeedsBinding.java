/*
 * View binding for the feed screen: the root SwipeRefreshLayout is held twice, as rootView and as
 * feedsSwipeRefreshLayout, next to the RecyclerView found by id. inflate creates the layout and
 * passes it to bind.
 */
package ch.valneza.disco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;

/**
 * Binding for fragment_feeds: the category feed's RecyclerView in a pull-to-refresh layout.
 */
public final class FragmentFeedsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView feedsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout feedsSwipeRefreshLayout;

  private FragmentFeedsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView feedsRecyclerView) {
    this.rootView = rootView;
    this.feedsRecyclerView = feedsRecyclerView;
    // The refresh layout field is the root itself, so refresh handlers set through it and calls on
    // getRoot act on one view.
    this.feedsSwipeRefreshLayout = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added to it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // Stops a null root passed from Java despite the annotation, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentFeedsBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.feedsRecyclerView));
  }
}
