package ch.valneza.disco.domain.bookmark.legacy

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.bookmark.migration.BookmarkMigrationTask
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.ui.base.config.UnityTargetConfig
import ch.valneza.unity.ui.connectivity.NetworkUtils
import ch.valneza.unitysdk.data.AppDispatchers
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils
import ch.valneza.unitysdk.data.local.db.dao.BookmarkDao
import ch.valneza.unitysdk.data.remote.BookmarkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * Moves the bookmarks that the old app kept on the server, under the signed-in user's id, into the
 * bookmarks on the device. It runs once; a story bookmarked on the device already stays as it is.
 */
class BookmarkMigrationManager(
    context: Context,
    private val bookmarkDao: BookmarkDao,
    private val bookmarkService: BookmarkService,
    unityTargetConfig: UnityTargetConfig,
    private val unityPreferenceUtils: UnityPreferenceUtils,
    private val bookmarkManager: BookmarkManager,
    private val networkUtils: NetworkUtils,
    dispatchers: AppDispatchers
) {
    @JvmField
    val computationScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    private val preferences = context.getSharedPreferences("BookmarkMigration", Context.MODE_PRIVATE)

    fun isMigrationNeeded(): Boolean = preferences.getBoolean(KEY_MIGRATION_NEEDED, true)

    fun setMigrationNeeded(needed: Boolean) = preferences.edit().putBoolean(KEY_MIGRATION_NEEDED, needed).apply()

    /**
     * Without a signed-in user or a network there is nothing to fetch yet: the migration stays
     * needed, for a later start or a user who signs in later. Once fetched, it is done.
     */
    fun migrate() {
        val userId = unityPreferenceUtils.userId
        if (userId.isNullOrEmpty() || !networkUtils.isNetworkAvailable()) return setMigrationNeeded(true)
        val task: suspend () -> Unit = {
            try {
                bookmarkService.getBookmarkIds("bookmarks/$userId")
                    .filter { bookmarkDao.getBookmark(it) == null }
                    .forEach { bookmarkManager.toggleBookmark(bookmarkService.getStory("${unityPreferenceUtils.tenantId}/story/$it")) }
                setMigrationNeeded(false)
            } catch (e: Exception) {
                Timber.w(e, "old bookmarks not migrated")
                setMigrationNeeded(true)
            }
        }
        @Suppress("UNCHECKED_CAST")
        Handler(Looper.getMainLooper()).post(BookmarkMigrationTask(this, task as Function1<Any?, Any?>))
    }

    private companion object {
        const val KEY_MIGRATION_NEEDED = "migration_needed"
    }
}
