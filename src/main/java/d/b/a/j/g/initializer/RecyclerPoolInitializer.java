/*
 * Warms up a shared pool of view holders for the feed's view types when an activity initializes.
 * The constructor maps each type number to a delegate. init turns the map's keys into pool
 * parameters, rejects repeated types, writes the types and a creator into static fields of
 * GlobalRVPoolController, and then runs CreateViewHoldersTask on one background thread. The
 * creator is the nested ViewHolderFactory, which looks each type up in the delegate map and asks
 * that delegate for a holder. Those static fields are shared by every instance, so each init call
 * replaces what an earlier call stored.
 */
package d.b.a.j.g.initializer;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.valneza.disco.R;
import ch.valneza.disco.model.DiscoFeedItem;
import ch.valneza.unity.di.ActivityScope;
import ch.valneza.unity.disco.base.domain.initializers.ActivityInitializer;

import com.veltetra.recyclerviewExtension.CreateViewHoldersTask;
import com.veltetra.recyclerviewExtension.GlobalRVPoolController;
import com.veltetra.recyclerviewExtension.InitializeAction;

import app.ui.feed.adapter.delegates.Type1020Delegate;
import app.feed.embed.adapter.BindingFeedAdapter;
import app.ui.feed.adapter.delegates.Type1060Delegate;
import app.feed.embed.adapter.CategoryItemsAdapter;
import app.ui.feed.adapter.delegates.Type1010Delegate;
import app.ui.feed.adapter.delegates.Type1000Delegate;
import app.ui.feed.adapter.delegates.Type1050Delegate;
import app.ui.feed.adapter.delegates.Type1090Delegate;
import app.ui.feed.adapter.delegates.Type1070Delegate;
import app.feed.embed.adapter.SnapHelperHelper;
import app.ui.feed.adapter.delegates.Type1080Delegate;
import app.ui.feed.adapter.delegates.Type1100Delegate;
import app.ui.feed.adapter.delegates.Type1040Delegate;

import disco.adapterdelegate.AdapterDelegate;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import timber.log.Timber;

@ActivityScope
public final class RecyclerPoolInitializer implements ActivityInitializer {

    /**
     * Handed to GlobalRVPoolController in init, both as its static creator and to the background
     * task.
     */
    public final GlobalRVPoolController.CreateVhDelegate viewHolderCreator;
    /**
     * Maps type numbers to delegates for the twelve types 1000 to 1110 in steps of 10; its keys
     * decide which types init pre-creates.
     */
    public final Map<Integer, AdapterDelegate<List<DiscoFeedItem>>> delegates;

    /**
     * Holds separate new instances for types 1090 and 1100, distinct from the ones in delegates.
     */
    public final Map<Integer, BindingFeedAdapter<? extends ViewBinding>> bindingAdapters;

    /** Creates view holders for the shared pool from the registered delegates. */
    public static final class ViewHolderFactory implements GlobalRVPoolController.CreateVhDelegate {

        public final RecyclerPoolInitializer initializer;

        public ViewHolderFactory(RecyclerPoolInitializer initializer) {
            this.initializer = initializer;
        }

        /**
         * Returns a holder from the delegate registered for the type, or null for an unregistered
         * type. The delegate is called with a null parent; a NullPointerException from that call
         * is logged and also yields null instead of reaching the caller.
         */
        @Override
        public RecyclerView.ViewHolder createViewHolder(int i) {
            RecyclerView.ViewHolder viewHolder;
            AdapterDelegate delegate = (AdapterDelegate) this.initializer.delegates.get(Integer.valueOf(i));
            RecyclerView.ViewHolder result = null;
            if (delegate != null) {
                try {
                    viewHolder = delegate.createViewHolder(null);
                } catch (NullPointerException e2) {
                    String message = Intrinsics.stringPlus("createVhForTypeInBackground failed, error message: ", e2.getMessage());
                    Object[] args = new Object[0];
                    Timber.e(message, args);
                    viewHolder = null;
                }
                if (viewHolder != null) {
                    result = viewHolder;
                }
            }
            return result;
        }
    }

    /**
     * Each delegate gets the activity and null for its other arguments; the keys are unique, as a
     * map requires.
     */
    public RecyclerPoolInitializer(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.delegates = MapsKt.mapOf(new Pair(1000, new Type1000Delegate(activity, null)), new Pair(1020, new Type1020Delegate(activity, null, null)), new Pair(1030, new SnapHelperHelper(activity, null, null)), new Pair(1040, new Type1040Delegate(activity, null)), new Pair(1050, new Type1050Delegate(activity, null)), new Pair(1060, new Type1060Delegate(activity, null, null)), new Pair(1070, new Type1070Delegate(activity, null, null)), new Pair(1080, new Type1080Delegate(activity, null, null)), new Pair(1090, new Type1090Delegate(activity, null, null)), new Pair(1010, new Type1010Delegate(activity, null)), new Pair(1100, new Type1100Delegate(activity, null, null)), new Pair(1110, new CategoryItemsAdapter(activity, null, R.layout.item_section)));
        this.bindingAdapters = MapsKt.mapOf(new Pair(1090, new Type1090Delegate(activity, null, null)), new Pair(1100, new Type1100Delegate(activity, null, null)));
        // Keeps a reference back to this initializer and reads delegates only when asked for a
        // holder.
        this.viewHolderCreator = new ViewHolderFactory(this);
    }

    @Override
    public void init(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Map<Integer, AdapterDelegate<List<DiscoFeedItem>>> delegates = this.delegates;
        // One PoolParams per key, each paired with the same second value, 5, in the map's
        // iteration order.
        ArrayList<GlobalRVPoolController.PoolParams> list = new ArrayList<>(delegates.size());
        for (Map.Entry<Integer, AdapterDelegate<List<DiscoFeedItem>>> entry : delegates.entrySet()) {
            list.add(new GlobalRVPoolController.PoolParams(((Number) entry.getKey()).intValue(), 5));
        }
        // A single worker thread, so holder creation stays off the calling thread.
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(1);
        GlobalRVPoolController.CreateVhDelegate createVhDelegate = this.viewHolderCreator;
        Intrinsics.checkNotNullParameter(list, "params");
        Intrinsics.checkNotNullParameter(createVhDelegate, "createVhDelegate");
        // Every view type may be registered only once
        Map<Integer, Boolean> seenTypes = new LinkedHashMap<>();
        boolean hasDuplicate = false;
        for (GlobalRVPoolController.PoolParams poolParams : list) {
            // The map serves as a set of seen types: a first sighting is recorded, any repeat sets
            // the flag, and scanning continues to the end.
            if (!seenTypes.containsKey(poolParams.viewType)) {
                seenTypes.put(poolParams.viewType, Boolean.TRUE);
                continue;
            }
            hasDuplicate = true;
        }
        // The check throws before any static field on GlobalRVPoolController is assigned, so a rejected list leaves
        // that state unchanged.
        if (hasDuplicate) {
            throw new IllegalStateException("Duplicate ViewHolder type");
        }
        // From here the static state is written unconditionally, so a later successful init
        // overwrites the types and creator stored by this one.
        GlobalRVPoolController.isInitialized = true;
        ArrayList<Integer> types = new ArrayList<>(list.size());
        for (GlobalRVPoolController.PoolParams poolParams : list) {
            types.add(Integer.valueOf(poolParams.viewType));
        }
        // toList stores a separate copy of the type numbers, in the same order as the params.
        GlobalRVPoolController.viewTypes = CollectionsKt.toList(types);
        GlobalRVPoolController.createVhDelegate = createVhDelegate;
        InitializeAction callback = InitializeAction.INSTANCE;
        Intrinsics.checkNotNullParameter(list, "params");
        Intrinsics.checkNotNullParameter(createVhDelegate, "createVhDelegate");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // View holders are created in the background
        newFixedThreadPool.execute(new CreateViewHoldersTask(list, createVhDelegate, callback));
        // shutdown accepts no more work but lets the queued task finish, after which the thread
        // ends.
        newFixedThreadPool.shutdown();
    }
}
