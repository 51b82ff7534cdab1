/*
 * Keeps category names by id plus weakly held listeners; setName defers each change to the
 * main-thread Handler, so the map write and the listener calls for it happen on that thread.
 */
package app.cache.events;

import android.os.Handler;
import android.os.Looper;

import ch.valneza.unity.di.ActivityScope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@ActivityScope
public final class CategoryRegistry {
        public final Map<String, String> categories = new LinkedHashMap<>();
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final List<WeakReference<CategoryListener>> listeners = new ArrayList<>();

        /** Posts the name to the main thread, where CategoryUpdateRunnable stores it and tells the listeners. */
        public final void setName(String categoryId, String name) {
            // Returns before the map changes, so categories may still hold the old name right
            // after this call.
            handler.post(new CategoryUpdateRunnable(this, categoryId, name));
        }
    }
