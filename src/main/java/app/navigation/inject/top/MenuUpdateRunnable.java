/*
 * Returns the top navigation to its root, then, on the main thread, sends a menu model holding
 * urlPath to each live subscriber registered for MenuScreenSharedModel. Run and delivery are split
 * so that the root return is queued first. Delivery locks the manager, drops listeners whose weak
 * references are cleared, and then notifies the matches.
 */
package app.navigation.inject.top;

import android.os.Handler;
import android.os.Looper;

import ch.valneza.disco.domain.ScreenSharedModelManager;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.model.domain.MenuScreenSharedModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MenuUpdateRunnable implements Runnable {

    public final TopAppNavigator owner;

    public final String urlPath;


    @Override
    public final void run() {
        TopAppNavigator owner = this.owner;
        String urlPath = this.urlPath;
        // The owner and urlPath are checked for null here, when run executes, not at construction.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(urlPath, "$urlPath");
        owner.topNavigatorController.returnToRoot();
        // The return runs as a posted navigation command: the update is posted after it, so that it
        // reaches the main screen once that is active again.
        new Handler(Looper.getMainLooper()).post(this::deliverUpdate);
    }

    private void deliverUpdate() {
        ScreenSharedModelManager screenSharedModelManager = owner.screenSharedModelManager;
        // Only the fourth argument, urlPath, is filled; every other field of the category item is
        // null.
        MenuScreenSharedModel menuScreenSharedModel = new MenuScreenSharedModel(new DomainCategoryItem(null, null, null, urlPath, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null));
        // Holding the manager's monitor spans the prune and both loops, so code that also
        // synchronizes on it cannot change listeners in between.
        synchronized (screenSharedModelManager) {
            // This removes entries whose referent has been garbage-collected.
            CollectionsKt.removeAll(screenSharedModelManager.listeners, reference -> ((WeakReference) reference).get() == null);
            Iterable subscribers = screenSharedModelManager.listeners;
            ArrayList arrayList = new ArrayList();
            // collect the subscribers registered for the menu model class
            for (Object next : subscribers) {
                ScreenSharedModelManager.Listener subscriber = (ScreenSharedModelManager.Listener) ((WeakReference) next).get();
                // Matching is by exact class equality, so a subscriber registered for a superclass
                // is skipped.
                if (subscriber != null && Intrinsics.areEqual(subscriber.modelClass, (Object) menuScreenSharedModel.getClass())) {
                    arrayList.add(next);
                }
            }
            // Iterating the copy means a receiveUpdate that changes listeners does not disturb
            // this loop. The lock is reentrant, so such a call on this thread is not blocked.
            for (WeakReference weakReference : (ArrayList<WeakReference>) arrayList) {
                ScreenSharedModelManager.Listener subscriber = (ScreenSharedModelManager.Listener) weakReference.get();
                // The referent is read again because it can be collected between the two passes.
                if (subscriber == null) {
                    continue;
                }
                subscriber.receiveUpdate(menuScreenSharedModel);
            }
        }
    }

    public MenuUpdateRunnable(final TopAppNavigator topAppNavigator, final String urlPath) {
        this.owner = topAppNavigator;
        this.urlPath = urlPath;
    }
}
