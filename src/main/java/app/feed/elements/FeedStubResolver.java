/*
 * Base class for resolvers that replace placeholder stubs in a feed list with real content.
 * cachedElements maps element ids to loaded models, and fetchData, getFeedId and
 * createDiscoFeedElements are left to subclasses. resolveStubs walks the list and passes each
 * DiscoStubElement whose id has a non-null cached model to replaceStub, which swaps it for the
 * items createDiscoFeedElements builds. Stubs without cached data stay in place.
 */
package app.feed.elements;

import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.disco.model.DiscoStubElement;
import ch.valneza.disco.model.UISectionItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FeedStubResolver<T> {
    /**
     * Element id to model, kept in insertion order; resolveStubs reads it while holding this map's
     * monitor.
     */
    public final Map<String, T> cachedElements = new LinkedHashMap();


    /**
     * Section items kept by key in insertion order.
     */
    public final Map<String, UISectionItem> sectionItems = new LinkedHashMap();

    public Function1<? super String, Unit> updateListener;

    public abstract void fetchData(String elementId);

    public abstract String getFeedId();

    public abstract List<DiscoFeedItem> createDiscoFeedElements(T t);


    // Replaces the element at index with the cached elements for id, or with a new stub
    public final void replaceStub(int index, String id, List<DiscoFeedItem> list) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(list, "list");
        // An index outside the list is ignored and leaves the list unchanged.
        if (index < list.size() && index >= 0) {
            list.remove(index);
            // Without a non-null cached model, the removed element is replaced by a new stub for
            // id, so the list keeps its size.
            if (!this.cachedElements.containsKey(id) || this.cachedElements.get(id) == null) {
                list.add(index, new DiscoStubElement(id));
                return;
            }
            T model = this.cachedElements.get(id);
            Intrinsics.checkNotNull(model);
            // One model may expand to several items or to none, which shifts every later index.
            list.addAll(index, createDiscoFeedElements(model));
        }
    }

    // Puts stubs back in place of elements that no longer match the resolver's state, so that they are filled again; none here
    public void restoreStubs(List<DiscoFeedItem> list) {
    }

    // Replaces every stub whose data is already cached
    public void resolveStubs(List<DiscoFeedItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Iterates over a copy, so the list can be changed during the loop.
        Iterator it = CollectionsKt.toList(list).iterator();
        int index = 0;
        // offset counts how far list indices have moved from replacements so far: a stub at copy
        // index 2 that expands to 3 items adds 2, so a stub at copy index 5 is replaced at list
        // index 7.
        int offset = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DiscoFeedItem feedItem = (DiscoFeedItem) next;
            if (feedItem instanceof DiscoStubElement) {
                // The check and the replacement both run while this map's monitor is held, so
                // other code that locks the same map cannot run between them.
                synchronized (this.cachedElements) {
                    if (this.cachedElements.containsKey(((DiscoStubElement)feedItem).getElementId()) && this.cachedElements.get(((DiscoStubElement)feedItem).getElementId()) != null) {
                        int sizeBefore = list.size();
                        replaceStub(index + offset, ((DiscoStubElement)feedItem).getElementId(), list);
                        offset += list.size() - sizeBefore;
                    }
                }
            }
            index = nextIndex;
        }
    }
}
