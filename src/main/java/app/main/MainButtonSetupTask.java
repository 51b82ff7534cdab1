/*
 * Runnable that attaches a SearchCloseClickListener to the search close button in the main
 * fragment's category layout, through the binding captured when the task was created.
 */
package app.main;

import ch.valneza.disco.ui.screens.main.MainFragment;

import app.databinding.MainFragmentBinding;

public final class MainButtonSetupTask implements Runnable {
    public final MainFragment fragment;
    public final MainFragmentBinding binding;

    public MainButtonSetupTask(MainFragment mainFragment, MainFragmentBinding mainFragmentBinding) {
        this.fragment = mainFragment;
        this.binding = mainFragmentBinding;
    }

    @Override
    public final void run() {
        MainFragment mainFragment = this.fragment;
        MainFragmentBinding mainFragmentBinding = this.binding;
        // The fragment may have been detached before this task runs
        if (mainFragment.isAdded()) {
            // A click on that button then closes search and sets the fragment's searchOpen flag to
            // false.
            mainFragmentBinding.categoryBinding.searchCloseButton.setOnClickListener(new SearchCloseClickListener(mainFragment));
        }
    }
}
