/*
 * Click listener that closes the main fragment's search component and sets its searchOpen flag to
 * false, undoing SearchOpenClickListener.
 */
package app.main;

import android.view.View;

import ch.valneza.disco.ui.screens.main.MainFragment;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SearchCloseClickListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View v) {
        MainFragment mainFragment = this.fragment;
        mainFragment.getSearchComponent().close();
        mainFragment.searchOpen = false;
    }
}
