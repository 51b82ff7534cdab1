/*
 * Builds a new BookmarkMigrationRunner on each get() from the BookmarkMigrationManager its
 * provider supplies; MigrationRunnable later uses that runner's manager to clear the migration
 * flag and migrate.
 */
package app.init;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;

public final class BookmarkMigrationRunnerFactory implements javax.inject.Provider<BookmarkMigrationRunner> {
    public final javax.inject.Provider<BookmarkMigrationManager> bookmarkManagerProvider;

    public BookmarkMigrationRunnerFactory(javax.inject.Provider<BookmarkMigrationManager> bookmarkManagerProvider) {
        this.bookmarkManagerProvider = bookmarkManagerProvider;
    }

    @Override
    public BookmarkMigrationRunner get() {
        return new BookmarkMigrationRunner(bookmarkManagerProvider.get());
    }
}
