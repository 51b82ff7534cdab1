/*
 * Defines the callback for being told a category's name changed.
 */
package app.cache.events;

public interface CategoryListener {
            void onCategoryChanged(String categoryId, String name);
        }
