/*
 * Holds the listener lists for active-category events, one instance per activity scope. Adding,
 * removing and notifying are handed to the EventsProvider interface's shared default
 * implementations, which receive this instance and work through its page-change list accessors.
 */
package app.categories.active;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.events.EventsProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

@ActivityScope
public final class ActiveCategoryEventsProvider implements EventsProvider {
    /**
     * Public and reassignable through setPageChangeListeners, so the list used by the default
     * implementations can be swapped out whole.
     */
    public List<Function1<DomainCategoryItem, Unit>> pageChangeListeners;
    public List<ActiveCategoryManager> tabListeners;

    public ActiveCategoryEventsProvider() {
        this.pageChangeListeners = new ArrayList<>();
        this.tabListeners = new ArrayList<>();
    }

    @Override // ch.valneza.unity.disco.base.domain.events.EventsProvider
    public void addListener(Function1 listener) {
        EventsProvider.DefaultImpls.addListener(this, listener);
    }

    @Override // ch.valneza.unity.disco.base.domain.events.EventsProvider
    public List<Function1<DomainCategoryItem, Unit>> getPageChangeListeners() {
        return this.pageChangeListeners;
    }

    @Override // ch.valneza.unity.disco.base.domain.events.EventsProvider
    public void notifyListeners(Object event) {
        // The event is cast to DomainCategoryItem before delegation, so an event of any other type
        // throws ClassCastException here.
        EventsProvider.DefaultImpls.notifyListeners(this, (DomainCategoryItem) event);
    }

    @Override // ch.valneza.unity.disco.base.domain.events.EventsProvider
    public void removeListener(Function1 listener) {
        EventsProvider.DefaultImpls.removeListener(this, listener);
    }

    @Override // ch.valneza.unity.disco.base.domain.events.EventsProvider
    public void setPageChangeListeners(List list) {
        this.pageChangeListeners = list;
    }
}
