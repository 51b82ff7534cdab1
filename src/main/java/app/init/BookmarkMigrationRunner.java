package app.init;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;

/**
 * Starts the migration of the old bookmarks once the app has started, while it is still needed.
 */
public final class BookmarkMigrationRunner implements AppInitializer {
    public final BookmarkMigrationManager bookmarkMigrationManager;

    public BookmarkMigrationRunner(BookmarkMigrationManager bookmarkMigrationManager) {
        this.bookmarkMigrationManager = bookmarkMigrationManager;
    }

    @Override
    public void init(Application application) {
        if (bookmarkMigrationManager.isMigrationNeeded()) {
            new Handler(Looper.getMainLooper()).post(new MigrationRunnable(this));
        }
    }
}
