/*
 * Ties a category pager and its header to the active category manager. When a page is selected,
 * the controller looks up the matching item in its page data and asks the manager to open it. A
 * name listener registered with the CategoryRegistry refreshes the header title when the current
 * category's name changes. The header shows a logo instead of text for two page styles, and
 * otherwise an upper-cased name. Several fields are public and mutable, so the click listeners and
 * runnables in this package can read them at event time.
 */
package app.ui.main.tabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.cache.events.CategoryListener;
import app.cache.events.CategoryRegistry;
import app.categories.active.ActiveCategoryManager;
import app.databinding.CategoryBinding;
import app.main.CategoryViewModel;
import app.main.pages.CategoryPageData;

import ch.valneza.disco.R;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController;
import ch.valneza.disco.ui.screens.main.components.search.SearchComponent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class CategoryPagerController {
    public final ActiveCategoryManager activeCategoriesManager;
    public final Fragment fragment;
    public final SearchComponent searchComponent;
    public final CategoryViewModel mainViewModel;
    public final TopNavigatorController topNavigatorController;
    public final CategoryRegistry categoryNameProvider;
    public final boolean isSingleCategory;
    
    /**
     * May be null; the constructor does not require it, and the name listener checks it before
     * updating the title.
     */
    public final CategoryBinding binding;
    /**
     * selectedCategory, currentCategory, pageData, viewPager and actionCallback are not assigned
     * anywhere in this class, so they stay null until set from outside.
     */
    public DomainCategoryItem selectedCategory;
    public DomainCategoryItem currentCategory;
    public CategoryListener categoryNameListener;
    public CategoryPageData pageData;
    public ViewPager viewPager;
    public ActionCallback actionCallback;
    public final ViewPager.OnPageChangeListener pageChangeListener;

    public CategoryPagerController(Fragment fragment,
                                   CategoryBinding binding,
                                   ActiveCategoryManager activeCategoriesManager,
                                   SearchComponent searchComponent,
                                   CategoryViewModel mainViewModel,
                                   TopNavigatorController topNavigatorController,
                                   CategoryRegistry categoryNameProvider,
                                   boolean isSingleCategory) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(activeCategoriesManager, "activeCategoriesManager");
        Intrinsics.checkNotNullParameter(searchComponent, "searchComponent");
        Intrinsics.checkNotNullParameter(mainViewModel, "mainViewModel");
        Intrinsics.checkNotNullParameter(topNavigatorController, "topNavigatorController");
        Intrinsics.checkNotNullParameter(categoryNameProvider, "categoryNameProvider");
        this.fragment = fragment;
        this.binding = binding;
        this.activeCategoriesManager = activeCategoriesManager;
        this.searchComponent = searchComponent;
        this.mainViewModel = mainViewModel;
        this.topNavigatorController = topNavigatorController;
        this.categoryNameProvider = categoryNameProvider;
        this.isSingleCategory = isSingleCategory;
        // Only the id is compared. A change for any other category, or any change while
        // currentCategory is null, leaves the title alone; on a match the title is rebuilt from
        // currentCategory and the registry rather than from categoryName.
        CategoryListener listener = new CategoryListener() {
            @Override // app.cache.events.CategoryListener
            public void onCategoryChanged(String categoryId, String categoryName) {
                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                Intrinsics.checkNotNullParameter(categoryName, "categoryName");
                DomainCategoryItem domainCategoryItem = CategoryPagerController.this.currentCategory;
                if (Intrinsics.areEqual(categoryId, domainCategoryItem == null ? null : domainCategoryItem.getCategoryId())) {
                    CategoryPagerController categoryPagerController = CategoryPagerController.this;
                    CategoryBinding categoryBinding = categoryPagerController.binding;
                    if (categoryBinding != null) {
                        categoryPagerController.updateCategoryTitle(categoryBinding);
                    }
                }
            }
        };
        // The registry keeps only a WeakReference, so this field is what keeps the listener
        // reachable; without it the listener could be collected and title updates would silently
        // stop.
        this.categoryNameListener = listener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        categoryNameProvider.listeners.add(new WeakReference<>(listener));
        // Page selection opens the item at that position through the manager. Its success callback
        // calls handleCategoryItemOpen with the flags true, false, false, and the second callback
        // does nothing.
        this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                String message = Intrinsics.stringPlus("onPageSelected ", position);
                Timber.d(message);
                ActiveCategoryManager activeCategoryManager = CategoryPagerController.this.activeCategoriesManager;
                CategoryPageData categoryPageData = CategoryPagerController.this.pageData;
                List<DomainCategoryItem> items;
                DomainCategoryItem item;
                if (categoryPageData != null && (items = categoryPageData.items) != null) {
                    // The position indexes pageData.items directly, so the list must match the
                    // pager's pages; a position past its end throws IndexOutOfBoundsException.
                    item = items.get(position);
                } else {
                    item = null;
                }
                // Nothing is opened while the manager's isNotifying flag is set, or when there is
                // no page data or no item.
                if (!activeCategoryManager.isNotifying && item != null) {
                    activeCategoryManager.openItem(item,
                            selected -> { activeCategoryManager.handleCategoryItemOpen(selected, true, false, false); return Unit.INSTANCE; },
                            () -> Unit.INSTANCE);
                }
            }

            // The scroll callbacks are required by the interface and have no effect here.
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    /**
     * Sets the header's left drawable and text from currentCategory's page style. For example,
     * style "zueriTipp" gives the zuritipp dark logo and empty text, and style "dasMagazin" gives
     * its logo and empty text. Any other style gives no drawable and the upper-cased name, so
     * "Sport" becomes "SPORT".
     */
    public final void updateCategoryTitle(CategoryBinding categoryBinding) {
        TextView textView = categoryBinding.tvCategoryNameTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCategoryNameTextView");
        Context context = categoryBinding.tvCategoryNameTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "tvCategoryNameTextView.context");
        DomainCategoryItem domainCategoryItem = this.currentCategory;
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(context, "context");
        String title = null;
        boolean isZueriTipp;
        if (domainCategoryItem != null) {
            Intrinsics.checkNotNullParameter(domainCategoryItem, "<this>");
            isZueriTipp = Intrinsics.areEqual(domainCategoryItem.getPageStyle(), "zueriTipp");
        } else {
            isZueriTipp = false;
        }
        Drawable logo;
        if (isZueriTipp) {
            logo = ContextCompat.getDrawable(context, R.drawable.ic_logo_zuritipp_dark);
        } else {
            boolean isDasMagazin;
            if (domainCategoryItem != null) {
                Intrinsics.checkNotNullParameter(domainCategoryItem, "<this>");
                isDasMagazin = Intrinsics.areEqual(domainCategoryItem.getPageStyle(), "dasMagazin");
            } else {
                isDasMagazin = false;
            }
            if (isDasMagazin) {
                logo = ContextCompat.getDrawable(context, R.drawable.ic_logo_das_magazin);
            } else {
                logo = null;
            }
        }
        // Passing null for the other sides, and null on the left for ordinary styles, clears any
        // logo left from a previous category.
        textView.setCompoundDrawablesWithIntrinsicBounds(logo, null, null, null);
        DomainCategoryItem domainCategoryItem2 = this.currentCategory;
        boolean isDasMagazinPage;
        if (domainCategoryItem2 != null) {
            Intrinsics.checkNotNullParameter(domainCategoryItem2, "<this>");
            isDasMagazinPage = Intrinsics.areEqual(domainCategoryItem2.getPageStyle(), "dasMagazin");
        } else {
            isDasMagazinPage = false;
        }
        // The two logo styles are checked again here; for either one the text is cleared at the
        // end, so the logo stands alone.
        if (!isDasMagazinPage) {
            DomainCategoryItem domainCategoryItem3 = this.currentCategory;
            boolean isZueriTippPage;
            if (domainCategoryItem3 != null) {
                Intrinsics.checkNotNullParameter(domainCategoryItem3, "<this>");
                isZueriTippPage = Intrinsics.areEqual(domainCategoryItem3.getPageStyle(), "zueriTipp");
            } else {
                isZueriTippPage = false;
            }
            if (!isZueriTippPage) {
                DomainCategoryItem domainCategoryItem4 = this.currentCategory;
                String name = domainCategoryItem4 == null ? null : domainCategoryItem4.getName();
                // An empty name counts as missing, the same as null.
                if (name == null || name.length() == 0) {
                    // no name on the item: fall back to the name registered for its id
                    DomainCategoryItem domainCategoryItem5 = this.currentCategory;
                    // If currentCategory is null, execution reaches this point and throws, so
                    // callers must set currentCategory before calling this method.
                    Intrinsics.checkNotNull(domainCategoryItem5);
                    String categoryId = domainCategoryItem5.getCategoryId();
                    if (categoryId != null) {
                        CategoryRegistry registry = this.categoryNameProvider;
                        Objects.requireNonNull(registry);
                        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                        // Example: an id "7" mapped to "Kultur" in the registry gives the title
                        // "KULTUR"; an unmapped id leaves the name null.
                        name = registry.categories.get(categoryId);
                    }
                }
                if (name != null) {
                    // Upper-casing uses the device's default locale, so results can differ by
                    // language; for example, Turkish maps i to a dotted capital I.
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    title = name.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(title, "(this as java.lang.String).toUpperCase(locale)");
                }
                // A null title, meaning no name was found anywhere, leaves the view empty.
                textView.setText(title);
                return;
            }
        }
        categoryBinding.tvCategoryNameTextView.setText("");
    }

    /**
     * Set on the controller's actionCallback field and run by ActionClickListener on click.
     */
    public interface ActionCallback {
        void onAction();
    }

}
