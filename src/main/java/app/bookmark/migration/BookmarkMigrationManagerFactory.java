/*
 * Builds a BookmarkMigrationManager on demand from eight injected providers. The constructor only
 * stores the providers. Each call to get then asks every provider for its value and passes the
 * eight values to a new manager. So each call returns a separate manager, and whether the
 * dependencies inside it are shared depends on the providers themselves.
 */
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
 * The raw Provider type makes get return Object, so a caller that needs the manager must cast the
 * result.
 */
public final class BookmarkMigrationManagerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<BookmarkDao> daoProvider;
    public final javax.inject.Provider<BookmarkService> serviceProvider;
    public final javax.inject.Provider<UnityTargetConfig> unityTargetConfigProvider;
    public final javax.inject.Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider;
    public final javax.inject.Provider<BookmarkManager> bookmarkManagerProvider;
    public final javax.inject.Provider<NetworkUtils> networkProvider;
    public final javax.inject.Provider<AppDispatchers> dispatchersProvider;

    /**
     * No provider is called and nothing is checked for null here, so a missing dependency only
     * shows up when get runs.
     */
    public BookmarkMigrationManagerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BookmarkDao> daoProvider,
            javax.inject.Provider<BookmarkService> serviceProvider, javax.inject.Provider<UnityTargetConfig> unityTargetConfigProvider,
            javax.inject.Provider<UnityPreferenceUtils> unityPreferenceUtilsProvider, javax.inject.Provider<BookmarkManager> bookmarkManagerProvider,
            javax.inject.Provider<NetworkUtils> networkProvider, javax.inject.Provider<AppDispatchers> dispatchersProvider) {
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
        // The arguments follow the manager's constructor parameter order, with the context first
        // and the dispatchers last; reordering fields or parameters must keep the two orders
        // aligned.
        return new BookmarkMigrationManager(contextProvider.get(), daoProvider.get(), serviceProvider.get(), unityTargetConfigProvider.get(),
                unityPreferenceUtilsProvider.get(), bookmarkManagerProvider.get(), networkProvider.get(), dispatchersProvider.get());
    }
}
