package app.main.pages;

import java.util.List;

import ch.valneza.disco.model.domain.DomainCategoryItem;

/** The categories of the pager's pages, in page order. */
public final class CategoryPageData {
    public final List<DomainCategoryItem> items;

    public CategoryPageData(List<DomainCategoryItem> items) {
        this.items = items;
    }
}
