package app.mobile.client.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_menu_links, one text row of the menu; MenuLinkViewHolder finds its views.
 */
public final class ItemMenuLinksBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView imblLinkTextView;

  public ItemMenuLinksBinding(@NonNull FrameLayout root, @NonNull TextView imblLinkTextView) {
    this.root = root;
    this.imblLinkTextView = imblLinkTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
