/*
 * Applies each MenuState to the menu adapter and, when asked, puts the list back at a saved scroll
 * position. The adapter's items are replaced in full, then a full refresh is signalled. When
 * shouldRestoreScroll is set, the scroll is posted to the RecyclerView's message queue instead of
 * applied at once.
 */
package app.menu.screen;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.valneza.disco.ui.screens.menu.MenuFragment;
import ch.valneza.disco.ui.screens.menu.MenuViewModel;

import app.databinding.MenuFragmentBinding;
import app.ui.screens.menu.adapter.MenuAdapter;
import app.paywall.model.MenuItem;

import java.util.List;

public final class MenuListObserver implements Observer {
    public final MenuFragment fragment;

    public MenuListObserver(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final MenuFragment fragment = this.fragment;
        final MenuViewModel.MenuState state = (MenuViewModel.MenuState) obj;
        MenuAdapter menuAdapter = fragment.menuAdapter;
        List<MenuItem> list = state.items;
        // The list is cleared before adding, so the adapter holds exactly the state's items and
        // never a mix of old and new.
        menuAdapter.items.clear();
        menuAdapter.items.addAll(list);
        menuAdapter.notifyDataSetChanged();
        // Only states built while the restore flag was still true ask for a scroll. Ordinary
        // updates keep the current scroll.
        if (state.shouldRestoreScroll) {
            MenuFragmentBinding binding = fragment.getBinding();
            ViewGroup viewGroup = binding != null ? binding.menuRecyclerView : null;
            if (viewGroup != null) {
                // Restore the scroll position once the list has been laid out
                viewGroup.post(new Runnable() {
                    @Override
                    public final void run() {
                        RecyclerView recyclerView;
                        MenuFragmentBinding binding2 = fragment.getBinding();
                        RecyclerView.LayoutManager layoutManager = null;
                        // The binding is read again inside the Runnable because the view may have
                        // gone between posting and running. A missing binding or RecyclerView
                        // leaves layoutManager null.
                        if (!(binding2 == null || (recyclerView = binding2.menuRecyclerView) == null)) {
                            layoutManager = recyclerView.getLayoutManager();
                        }
                        LinearLayoutManager linearLayoutManager = null;
                        if (layoutManager instanceof LinearLayoutManager) {
                            linearLayoutManager = (LinearLayoutManager) layoutManager;
                        }
                        if (linearLayoutManager != null) {
                            // The scroll is applied only for a LinearLayoutManager. With position
                            // 5 and offset 20, item 5 is placed 20 pixels from the list's start
                            // edge.
                            linearLayoutManager.scrollToPositionWithOffset(state.scrollPosition, state.scrollOffset);
                        }
                    }
                });
            }
        }
    }
}
