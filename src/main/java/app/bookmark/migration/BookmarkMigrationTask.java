/*
 * Adapts a suspend function that takes only a continuation into a Runnable, so code that accepts a
 * Runnable can start it as a coroutine.
 */
package app.bookmark.migration;

import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the task until run is called. Run then launches the task as a coroutine in the
 * manager's computationScope.
 */
public final class BookmarkMigrationTask implements Runnable {
    public final BookmarkMigrationManager manager;
    /**
     * Invoked with the coroutine's continuation as its only argument, so it must be a suspend
     * function with no other parameters.
     */
    public final Function1 task;

    public BookmarkMigrationTask(BookmarkMigrationManager bookmarkMigrationManager, Function1 suspendAction) {
        this.manager = bookmarkMigrationManager;
        this.task = suspendAction;
    }

    @Override
    public final void run() {
        BookmarkMigrationManager bookmarkMigrationManager = this.manager;
        Function1 suspendAction = this.task;
        Intrinsics.checkNotNullParameter(bookmarkMigrationManager, "this$0");
        Intrinsics.checkNotNullParameter(suspendAction, "$task");
        // The Job returned by launch is dropped and the lambda's scope argument is ignored, so run
        // returns at once and computationScope alone governs completion and cancellation.
        BuildersKt.launch(bookmarkMigrationManager.computationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> suspendAction.invoke(continuation));
    }
}
