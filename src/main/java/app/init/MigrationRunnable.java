/*
 * Runs the bookmark migration through the manager held by the wrapped runner.
 */
package app.init;

public final class MigrationRunnable implements Runnable {
    public final BookmarkMigrationRunner runner;

    public MigrationRunnable(BookmarkMigrationRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void run() {
        BookmarkMigrationRunner runner = this.runner;
        // The flag is cleared before migrate() runs, so it stays false even if the migration
        // throws.
        runner.bookmarkMigrationManager.setMigrationNeeded(false);
        runner.bookmarkMigrationManager.migrate();
    }
}
