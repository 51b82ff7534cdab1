/*
 * Connectivity observer for CategoryViewModel: it saves each value in the view model's
 * previousConnectivity and, on a change from false to true, posts the mediator's current value
 * again so that the view model's switchMap starts a fresh load.
 */
package app.main;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class CategoryDataObserver implements Observer {
    public final CategoryViewModel viewModel;
    public final MediatorLiveData categoryData;

    public CategoryDataObserver(CategoryViewModel categoryViewModel, MediatorLiveData mediatorLiveData) {
        this.viewModel = categoryViewModel;
        this.categoryData = mediatorLiveData;
    }

    @Override
    public final void onChanged(Object t) {
        CategoryViewModel categoryViewModel = this.viewModel;
        MediatorLiveData mediatorLiveData = this.categoryData;
        // Assumes the source emits Boolean; a null value is accepted and just stored.
        Boolean isConnected = (Boolean) t;
        // When connectivity comes back, re-post the current value so the data is loaded again
        if (Boolean.FALSE.equals(categoryViewModel.previousConnectivity) && Boolean.TRUE.equals(isConnected)) {
            Boolean currentValue = (Boolean) mediatorLiveData.getValue();
            // Nothing is posted while the mediator holds no value yet.
            if (currentValue != null) {
                mediatorLiveData.postValue(currentValue);
            }
        }
        // Written after the check so the comparison uses the previous emission: null then true
        // does not reload, false then true does.
        categoryViewModel.previousConnectivity = isConnected;
    }
}
