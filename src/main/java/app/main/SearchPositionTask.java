/*
 * Runnable that opens the main fragment's search component with the given view, using the same
 * open call as SearchOpenClickListener but reading the binding when it runs and leaving the
 * searchOpen flag untouched.
 */
package app.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import app.databinding.CategoryBinding;
import app.databinding.MainFragmentBinding;

public final class SearchPositionTask implements Runnable {
    public final MainFragment fragment;
    public final View view;

    public SearchPositionTask(MainFragment mainFragment, View view) {
        this.fragment = mainFragment;
        this.view = view;
    }

    @Override
    public final void run() {
        MainFragment mainFragment = this.fragment;
        View view = this.view;
        // The binding, the category binding and the container are each checked for null, so
        // running after the view is gone or before it is built does nothing instead of throwing.
        MainFragmentBinding binding = mainFragment.getBinding();
        if (binding != null) {
            CategoryBinding categoryBinding = binding.categoryBinding;
            if (categoryBinding != null) {
                RelativeLayout relativeLayout = categoryBinding.tvSearchContainer;
                if (relativeLayout != null) {
                    SearchComponent searchComponent = mainFragment.getSearchComponent();
                    TopNavigatorController topNavigator = mainFragment.getTopNavigatorController();
                    LifecycleOwner viewLifecycleOwner = mainFragment.getViewLifecycleOwner();
                    // Visibility and the lifecycle owner are read when the task runs, which may
                    // differ from when it was created.
                    searchComponent.open(topNavigator, view, relativeLayout, viewLifecycleOwner, mainFragment.isVisible());
                }
            }
        }
    }
}
