package app.bookmark.migration;

import android.content.Context;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.connectivity.NetworkUtils;
import ch.valneza.unitysdk.data.AppDispatchers;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao;
import ch.valneza.unitysdk.data.remote.BookmarkService;

/**
 * Supplies a new BookmarkMigrationManager on every get call. All eight dependencies are fetched
 * from their suppliers at that moment, not when this factory is constructed.
 */
public final class BookmarkMigrationManagerFactory implements h.a.a {
    public final h.a.a<Context> contextProvider;
    public final h.a.a<BookmarkDao> daoProvider;
    public final h.a.a<BookmarkService> serviceProvider;
    public final h.a.a<UnityTargetConfig> unityTargetConfigProvider;
    public final h.a.a<UnityPreferenceUtils> unityPreferenceUtilsProvider;
    public final h.a.a<BookmarkManager> bookmarkManagerProvider;
    public final h.a.a<NetworkUtils> networkProvider;
    public final h.a.a<AppDispatchers> dispatchersProvider;

    public BookmarkMigrationManagerFactory(h.a.a<Context> contextProvider, h.a.a<BookmarkDao> daoProvider,
            h.a.a<BookmarkService> serviceProvider, h.a.a<UnityTargetConfig> unityTargetConfigProvider,
            h.a.a<UnityPreferenceUtils> unityPreferenceUtilsProvider, h.a.a<BookmarkManager> bookmarkManagerProvider,
            h.a.a<NetworkUtils> networkProvider, h.a.a<AppDispatchers> dispatchersProvider) {
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
        this.serviceProvider = serviceProvider;
        this.unityTargetConfigProvider = unityTargetConfigProvider;
        this.unityPreferenceUtilsProvider = unityPreferenceUtilsProvider;
        this.bookmarkManagerProvider = bookmarkManagerProvider;
        this.networkProvider = networkProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed by position in field order. Adding or removing a dependency means
        // updating the fields, the constructor and this call together, matching the
        // BookmarkMigrationManager constructor.
        return new BookmarkMigrationManager(contextProvider.get(), daoProvider.get(), serviceProvider.get(), unityTargetConfigProvider.get(),
                unityPreferenceUtilsProvider.get(), bookmarkManagerProvider.get(), networkProvider.get(), dispatchersProvider.get());
    }
}
