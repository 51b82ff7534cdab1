/*
 * Click listener that opens the main fragment's search component in the category layout's search
 * container and marks search as open on the fragment.
 */
package app.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.main.MainFragment;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import app.databinding.MainFragmentBinding;

public final class SearchOpenClickListener implements View.OnClickListener {
    public final MainFragmentBinding binding;
    public final MainFragment fragment;
    /**
     * This view, captured at construction, is passed to the search component instead of the
     * clicked view v.
     */
    public final View view;

    public SearchOpenClickListener(MainFragmentBinding mainFragmentBinding, MainFragment mainFragment, View view) {
        this.binding = mainFragmentBinding;
        this.fragment = mainFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        MainFragmentBinding mainFragmentBinding = this.binding;
        MainFragment mainFragment = this.fragment;
        View view = this.view;
        RelativeLayout relativeLayout = mainFragmentBinding.categoryBinding.tvSearchContainer;
        SearchComponent searchComponent = mainFragment.getSearchComponent();
        TopNavigatorController topNavigator = mainFragment.getTopNavigatorController();
        // Read at click time, so the search component is tied to the lifecycle of the fragment's
        // current view.
        LifecycleOwner viewLifecycleOwner = mainFragment.getViewLifecycleOwner();
        // The visibility passed is the fragment's state at the moment of the click.
        searchComponent.open(topNavigator, view, relativeLayout, viewLifecycleOwner, mainFragment.isVisible());
        // Set only after open returns; SearchCloseClickListener sets it back to false.
        mainFragment.searchOpen = true;
    }
}
