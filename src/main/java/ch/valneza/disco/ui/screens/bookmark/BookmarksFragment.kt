/*
 * Shows the bookmarks list and sends a tap on a row or its delete button to the view model.
 * onCreate injects the fields through the host BaseActivity and runs the migration if one is
 * needed. onCreateView then creates the binding, gives bookmark updates to a BookmarksObserver and
 * records a screen view. The binding exists only between onCreateView and onDestroyView.
 */
package ch.valneza.disco.ui.screens.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bookmarks.BookmarksObserver
import app.disco.core.screens.features.bookmarks.BookmarksViewModel
import app.disco.factory.TimeUtil
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.domain.bookmark.legacy.BookmarkMigrationManager
import ch.valneza.disco.model.analytics.FirebaseEventModel
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unitysdk.data.local.db.model.BookmarkItem
import disco.databinding.FragmentBookmarksBinding
import javax.inject.Inject

/** The bookmarked stories (see BookmarksObserver): a tap opens one, its delete button removes it. */
class BookmarksFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var bookmarksViewModel: BookmarksViewModel
    @Inject
    lateinit var bookmarkMigrationManager: BookmarkMigrationManager
    @Inject
    lateinit var timeUtil: TimeUtil

    /**
     * Others can read it, but only this class sets it; it is null before onCreateView and after
     * onDestroyView, so readers must check for null.
     */
    var binding: FragmentBookmarksBinding? = null
        private set

    /**
     * Injection has to come before super.onCreate and the migration check, because the lateinit
     * fields are empty until then; a host that is not a BaseActivity makes the cast throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
        // The old app's bookmarks come over once a signed-in user opens the bookmarks.
        if (bookmarkMigrationManager.isMigrationNeeded()) bookmarkMigrationManager.migrate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBookmarksBinding.inflate(inflater, container, false)
        this.binding = binding
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed,
        // and a recreated view registers only one new observer.
        bookmarksViewModel.bookmarks.observe(viewLifecycleOwner, BookmarksObserver(this))
        // This runs on every view creation, so coming back from the back stack records another
        // screen view.
        screenViewTracker.track(FirebaseEventModel(screenClass = "list", customScreenName = "bookmarks"))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed views be freed while the fragment stays on the
        // back stack.
        binding = null
    }

    fun onItemClick(item: BookmarkItem) = bookmarksViewModel.openBookmark(item)

    fun onDeleteClick(item: BookmarkItem) = bookmarksViewModel.deleteBookmark(item)
}
