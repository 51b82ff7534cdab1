/*
 * Holds the category screen's state and wires a reactive chain: the connectivity LiveData is a
 * source of a MediatorLiveData through CategoryDataObserver, and each value the mediator emits is
 * turned by switchMap, through CategoryItemsFetcher, into categoryItems, the LiveData of loaded
 * category content. The observer shares previousConnectivity with this class, reading and
 * rewriting it on every connectivity change. The mediator is also exposed as categoryItemData, so
 * a Boolean put into it reaches the same switchMap.
 */
package app.main;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import ch.valneza.disco.domain.firebaseEvents.DiscoFirebaseEventsController;
import ch.valneza.disco.domain.usecase.CategoryUseCase;
import ch.valneza.disco.model.domain.DomainCategoryItemsContent;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.analytics.parcely.ParselyAnalyticsHelper;
import ch.valneza.unity.disco.base.domain.app.UserStatusProvider;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unity.paywall.config.PaywallConfig;
import ch.valneza.unity.paywall.domain.PaywallManager;
import ch.valneza.unity.paywall.ui.LoginFragmentListener;
import ch.valneza.unity.ui.connectivity.ConnectivityListenerDelegate;
import ch.valneza.unitysdk.data.repository.util.Resource;

import app.navigation.inject.main.MainNavigationController;
import app.shared.di.CategoryCache;

@ActivityScope
public final class CategoryViewModel {
    public final CategoryCache categoryItemsListContainer;
    public final LiveData<Resource<DomainCategoryItemsContent>> categoryItems;
    public final ConnectivityListenerDelegate connectivityDelegate;
    public final DiscoFirebaseEventsController firebaseEvents;
    public final CategoryUseCase categoryUseCase;
    public Long lastFetched;
    public final LoginFragmentListener loginListener;
    public final ParselyAnalyticsHelper parselyAnalyticsHelper;
    /**
     * Last connectivity value seen, null while unknown; set in the constructor and rewritten by
     * CategoryDataObserver on each emission.
     */
    public Boolean previousConnectivity;
    public boolean paused;
    /**
     * Typed as MutableLiveData but holds the MediatorLiveData built in the constructor.
     */
    public MutableLiveData<Boolean> categoryItemData;
    public final UserStatusProvider userStatusProvider;

    public CategoryViewModel(CategoryUseCase categoryUseCase,
                             PaywallManager paywallManager,
                             MainNavigationController mainNavigationController,
                             UserStatusProvider userStatusProvider,
                             ConnectivityListenerDelegate connectivityListenerDelegate,
                             StringProvider stringProvider,
                             CategoryCache categoryCache,
                             PaywallConfig paywallConfig,
                             ParselyAnalyticsHelper parselyAnalyticsHelper,
                             DiscoFirebaseEventsController discoFirebaseEventsController,
                             LoginFragmentListener loginFragmentListener,
                             TopNavigatorController topNavigatorController)
    {
        this.categoryUseCase = categoryUseCase;
        this.userStatusProvider = userStatusProvider;
        this.connectivityDelegate = connectivityListenerDelegate;
        this.categoryItemsListContainer = categoryCache;
        this.parselyAnalyticsHelper = parselyAnalyticsHelper;
        this.firebaseEvents = discoFirebaseEventsController;
        this.loginListener = loginFragmentListener;
        new MutableLiveData<Boolean>();
        // Set before addSource, so when the source's current value is first delivered it equals
        // this one and is not taken as a reconnection.
        this.previousConnectivity = (Boolean) connectivityListenerDelegate.getConnectivityLiveData().getValue();
        MediatorLiveData mediatorLiveData = new MediatorLiveData<Boolean>();
        // The observer runs only while the mediator has active observers, which happens while
        // categoryItems is observed, since switchMap observes the mediator.
        mediatorLiveData.addSource(connectivityListenerDelegate.getConnectivityLiveData(), new CategoryDataObserver(this, mediatorLiveData));
        this.categoryItemData = mediatorLiveData;
        // Every emission of the mediator triggers a new load of the category items
        LiveData liveData = Transformations.switchMap(mediatorLiveData, new CategoryItemsFetcher(this));
        // categoryItems follows the LiveData returned for the latest mediator value and drops the
        // one from earlier values.
        this.categoryItems = liveData;
    }
}
