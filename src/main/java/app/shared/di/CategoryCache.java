/*
 * App-scoped, mutable list of category items that starts as an empty ArrayList and can be replaced
 * through the public field.
 */
package app.shared.di;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unity.di.AppScope;

import java.util.ArrayList;
import java.util.List;

@AppScope
public final class CategoryCache {
    public List<DomainCategoryItem> categoryItems = new ArrayList<>();
}
