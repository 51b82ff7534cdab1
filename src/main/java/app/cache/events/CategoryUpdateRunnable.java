/*
 * Carries one category id and name to the main thread, where run stores the pair in the registry's
 * map, then calls each still-reachable listener and prunes cleared references.
 */
package app.cache.events;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class CategoryUpdateRunnable implements Runnable {
                public final CategoryRegistry cache;
                public final String categoryId;
                public final String name;

                @Override
                public final void run() {
                    CategoryRegistry cache = this.cache;
                    String categoryId = this.categoryId;
                    String name = this.name;
                    // A null in any of the three captured values makes run throw before the map is
                    // touched.
                    Intrinsics.checkNotNullParameter(cache, "this$0");
                    Intrinsics.checkNotNullParameter(categoryId, "$categoryId");
                    Intrinsics.checkNotNullParameter(name, "$name");
                    // The map is written before any listener runs, so a listener reading
                    // categories already sees the new name.
                    cache.categories.put(categoryId, name);
                    // Iterates over a copy so that cleared references can be removed from the registry.
                    for (WeakReference<CategoryListener> reference : CollectionsKt.toList(cache.listeners)) {
                        if (reference.get() == null) {
                            cache.listeners.remove(reference);
                        }
                        // Read again because the referent may be cleared after the check above;
                        // for listeners [A, cleared, B], A and B are called and the list ends as
                        // [A, B].
                        CategoryListener categoryListener = reference.get();
                        if (categoryListener == null) {
                            continue;
                        }
                        categoryListener.onCategoryChanged(categoryId, name);
                    }
                }

                public CategoryUpdateRunnable(CategoryRegistry cache, String categoryId, String name) {
                    this.cache = cache;
                    this.categoryId = categoryId;
                    this.name = name;
                }
            }
