package app.feed.deeplink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.navigation.inject.top.AuthorFeedOpener;
import app.navigation.inject.top.MenuUpdateRunnable;
import app.navigation.inject.top.TopAppNavigator;
import app.shared.di.CategoryCache;

import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unity.ui.base.navigation.AppNavigator;
import ch.valneza.unity.ui.navigation.deeplink.handlers.DeepLinkHandler;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.config.UnityDataConfig;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class WebsiteDeepLinkHandler implements DeepLinkHandler {
    /**
     * Cached category tree; its categoryItems list is searched for every website link that is not
     * an author link.
     */
    public final CategoryCache categoryItemsContainer;
    /**
     * Supplies the two website hosts checked in handleUri and the base URL of the author-list
     * request.
     */
    public final EndpointConfigUtils endpointConfigUtils;
    /**
     * Supplies the tenant id placed in the author-list URL.
     */
    public final UnityDataConfig unityDataConfig;

    public WebsiteDeepLinkHandler(
            EndpointConfigUtils endpointConfigUtils,
            CategoryCache categoryItemsListContainer,
            UnityDataConfig unityDataConfig
    ) {
        Intrinsics.checkNotNullParameter(endpointConfigUtils, "endpointConfigUtils");
        Intrinsics.checkNotNullParameter(categoryItemsListContainer, "categoryItemsListContainer");
        Intrinsics.checkNotNullParameter(unityDataConfig, "unityDataConfig");
        this.endpointConfigUtils = endpointConfigUtils;
        this.categoryItemsContainer = categoryItemsListContainer;
        this.unityDataConfig = unityDataConfig;
    }

    // Searches the category tree depth-first for an item with the given URL path
    public final DomainCategoryItem findCategoryItem(List<DomainCategoryItem> list, String urlPath) {
        // A newsletter path never matches at any depth, because each recursive call gets the same
        // urlPath and returns null here first.
        if (Intrinsics.areEqual(urlPath, "newsletter")) {
            return null;
        }

        // Checks the whole current level before any children, so a match on this level wins over
        // one nested under an earlier sibling.
        Iterator<DomainCategoryItem> it = list.iterator();
        while (it.hasNext()) {
            DomainCategoryItem next = it.next();
            if (Intrinsics.areEqual(next.getFullUrlPath(), urlPath)) {
                return next;
            }
        }

        // Reached only when nothing on this level matched; each child list is searched in order
        // and the first accepted hit is returned.
        Iterator<DomainCategoryItem> it2 = list.iterator();
        while (it2.hasNext()) {
            DomainCategoryItem next = it2.next();
            if (next.getChildren() != null) {
                List<DomainCategoryItem> children = next
                        .getChildren();
                Intrinsics.checkNotNull(children);
                DomainCategoryItem categoryItem = findCategoryItem(children, urlPath);
                // A nested match counts only if its name is non-null; a nameless match is skipped
                // and the search goes on with the next sibling.
                if ((categoryItem == null ? null : categoryItem.getName()) != null) {
                    return categoryItem;
                }
            }
        }
        return null;
    }

    @Override
    public boolean handleUri(AppNavigator navigator, Context context, Uri uri, kotlin.jvm.functions.Function0<Unit> callback) {
        String url;
        List<String> pathSegments;
        boolean handled = false;
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(callback, "callback");
        String websiteBaseUrl = endpointConfigUtils.getBaseWebSiteUrl();
        // Both hosts must be configured; if either is null, no link is handled and the callback is
        // not run.
        if (websiteBaseUrl == null || (url = endpointConfigUtils.getWebSiteUrl()) == null) {
            return false;
        }
        // Only links pointing to the configured website are handled
        if (!Intrinsics.areEqual(uri.getHost(), websiteBaseUrl) && !Intrinsics.areEqual(uri.getHost(), Intrinsics.stringPlus("www.", websiteBaseUrl)) &&
                !Intrinsics.areEqual(uri.getHost(), url) && !Intrinsics.areEqual(uri.getHost(), Intrinsics.stringPlus("www.", url))) {
        } else {
            pathSegments = uri.getPathSegments();
            Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
            // Needs at least three segments, so /author/ab alone falls through to the category
            // lookup with subPath "author/ab".
            if (pathSegments.size() > 2 && Intrinsics.areEqual(pathSegments.get(0), "author")) {
                String authorId = pathSegments.get(1);
                // The callback runs synchronously, before the navigation is posted, so it always
                // comes before the author feed opens.
                callback.invoke();
                // The navigator must be a TopAppNavigator; any other AppNavigator type makes this
                // cast throw ClassCastException.
                TopAppNavigator topAppNavigator = (TopAppNavigator) navigator;
                // The author list of the feed API (its base URL is a remote-config setting). Both
                // placeholders are replaced. For example, tenant 42 and author id "ab" give
                // ".../42/search/authorlist?id=ab".
                String authorsUrl = StringsKt.replace(
                        StringsKt.replace(
                                endpointConfigUtils.getBaseUrl() + "{tenantID}/search/authorlist?id={tagID}",
                                "{tenantID}",
                                String.valueOf(unityDataConfig.getTenantId()),
                                false
                        ),
                        "{tagID}",
                        authorId,
                        false
                );
                Intrinsics.checkNotNullParameter(authorId, "authorId");
                Intrinsics.checkNotNullParameter(authorsUrl, "feedUrl");
                // Posting to the main looper lets handleUri return true at once while the feed is
                // opened on the UI thread, whichever thread called this.
                new Handler(Looper.getMainLooper())
                        .post(new AuthorFeedOpener(topAppNavigator, authorId, authorsUrl));
                handled = true;
            }
            // handled is set only by the author branch, which then reaches the return true at the
            // bottom.
            if (!handled) {
                // Joins the path segments back into a relative path, e.g. "a/b/c"
                Iterator<String> it = pathSegments.iterator();
                String subPath = "";
                int index = 0;
                while (it.hasNext()) {
                    int currentIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    String currentSegment = it.next();
                    // A single segment is taken as is; otherwise each segment except the last gets
                    // a trailing slash, so [sport, ski] gives "sport/ski", and an empty path
                    // leaves the empty string.
                    if (pathSegments.size() == 1) {
                        Intrinsics.checkNotNullExpressionValue(currentSegment, "element");
                        subPath = currentSegment;
                    } else if (index == pathSegments.size() - 1) {
                        subPath = Intrinsics.stringPlus(subPath, currentSegment);
                    } else {
                        subPath = subPath + currentSegment + "/";
                    }
                    index = currentIndex;
                }

                // The lookup is an exact string comparison of subPath with each item's full URL
                // path, and no leading or trailing slash is added here.
                DomainCategoryItem categoryItem = findCategoryItem(categoryItemsContainer.categoryItems, subPath);
                if (categoryItem != null) {
                    String categoryItemUrlPath = categoryItem.getFullUrlPath();
                    // A matched item whose full URL path is null is not handled, and the callback
                    // is not run.
                    if (categoryItemUrlPath != null) {
                        callback.invoke();
                        TopAppNavigator topAppNavigator = (TopAppNavigator) navigator;
                        Intrinsics.checkNotNullParameter(categoryItemUrlPath, "urlPath");
                        // Opening the category is posted to the main looper after the callback,
                        // the same way as the author feed.
                        new Handler(Looper.getMainLooper())
                                .post(new MenuUpdateRunnable(topAppNavigator, categoryItemUrlPath));
                        return true;
                    }
                }
                // No matching category: returns false without running the callback.
                return false;
            }
            return true;
        }
        // Reached only when the host matches none of the four accepted forms.
        return false;
    }
}
