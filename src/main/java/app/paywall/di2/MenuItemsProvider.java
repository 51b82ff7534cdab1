package app.paywall.di2;

import android.content.Context;

import ch.valneza.disco.R;
import ch.valneza.disco.model.domain.DomainCategoryItem;
import ch.valneza.unity.domain.misc.string.StringProvider;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;

import app.paywall.model.PaywallItem;

import java.util.Collections;
import java.util.List;

/**
 * What the menu's items are built from: the texts, the remote config and the user's settings.
 * Besides the categories, the menu holds the app's own link rows: the bookmarks.
 */
public final class MenuItemsProvider {
    /** The category id of the bookmarks row: it opens the bookmarks screen, not a category. */
    public static final String BOOKMARKS = "AppBOOKMARKS";

    public final Context context;
    public final StringProvider stringProvider;
    public final UnityFBConfigValuesProvider remoteConfigValuesProvider;
    public final UnityPreferenceUtils preferenceUtils;

    public MenuItemsProvider(Context context, StringProvider stringProvider,
            UnityFBConfigValuesProvider remoteConfigValuesProvider, UnityPreferenceUtils preferenceUtils) {
        this.context = context;
        this.stringProvider = stringProvider;
        this.remoteConfigValuesProvider = remoteConfigValuesProvider;
        this.preferenceUtils = preferenceUtils;
    }

    /** The app's own rows, below the categories and the main menu's links. */
    public List<PaywallItem> getAppLinks() {
        String bookmarks = stringProvider.getString(R.string.MenuBookmarks);
        DomainCategoryItem item = new DomainCategoryItem(bookmarks, null, null, null, null, BOOKMARKS, null, null, null, null,
                null, null, null, null, null, null, null, null, null);
        return Collections.singletonList(new PaywallItem(bookmarks, item));
    }
}
