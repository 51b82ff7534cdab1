/*
 * Turns each loaded category-items resource into a flat menu list and publishes it as a MenuState
 * on the view model's menuState. The state also carries the saved scroll position, offset and
 * restore flag.
 */
package app.menu.screen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import ch.valneza.disco.model.domain.DomainCategoryItemsContent;
import ch.valneza.disco.ui.screens.menu.MenuViewModel;
import ch.valneza.unitysdk.data.repository.util.Resource;

import app.paywall.model.MenuItem;

import java.util.List;

public final class MenuItemsObserver implements Observer {
    public final MenuViewModel viewModel;

    public MenuItemsObserver(MenuViewModel menuViewModel) {
        this.viewModel = menuViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MenuViewModel viewModel = this.viewModel;
        Resource resource = (Resource) obj;
        DomainCategoryItemsContent it = (DomainCategoryItemsContent) resource.getData();
        // A resource with no data changes nothing, not even the restore flag.
        if (it != null) {
            MutableLiveData<MenuViewModel.MenuState> liveData = viewModel.menuState;
            if (liveData != null) {
                List<MenuItem> list = viewModel.menuFlatMapper.map(it);
                liveData.setValue(new MenuViewModel.MenuState(list, viewModel.scrollPosition, viewModel.scrollOffset, viewModel.shouldRestoreScroll));
            }
            // The flag is cleared after the first delivery that has data, even if menuState is
            // null. Later emissions then carry false, so the saved scroll is restored only once.
            viewModel.shouldRestoreScroll = false;
        }
    }
}
