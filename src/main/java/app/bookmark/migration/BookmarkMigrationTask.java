package app.bookmark.migration;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager$runOnComputationPool$1$1;

import com.google.firebase.inappmessaging.internal.Logging;

import i.s.a.l_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the task until run is called. Run then passes the task to Logging.S0, wrapped in the
 * manager's runOnComputationPool block, together with the manager's computationScope.
 */
public final class BookmarkMigrationTask implements Runnable {
    public final BookmarkMigrationManager manager;
    public final l_2 task;

    public BookmarkMigrationTask(BookmarkMigrationManager bookmarkMigrationManager, l_2 suspendAction) {
        this.manager = bookmarkMigrationManager;
        this.task = suspendAction;
    }

    @Override
    public final void run() {
        BookmarkMigrationManager bookmarkMigrationManager = this.manager;
        l_2 suspendAction = this.task;
        Intrinsics.checkNotNullParameter(bookmarkMigrationManager, "this$0");
        Intrinsics.checkNotNullParameter(suspendAction, "$task");
        // The manager contributes only its computationScope here.
        Logging.S0(bookmarkMigrationManager.computationScope, null, null, new BookmarkMigrationManager$runOnComputationPool$1$1(suspendAction, null), 3, null);
    }
}
