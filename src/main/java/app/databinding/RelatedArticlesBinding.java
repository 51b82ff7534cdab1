package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.R;

/**
 * Binding for item_related_articles_container, whose root is its only view, so iracRecyclerView is the root itself.
 */
public final class RelatedArticlesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView iracRecyclerView;

  public RelatedArticlesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView iracRecyclerView) {
    this.rootView = rootView;
    this.iracRecyclerView = iracRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_related_articles_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedArticlesBinding bind(@NonNull View rootView) {
    // The root must be a RecyclerView; any other view type throws ClassCastException.
    return new RelatedArticlesBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
