/*
 * Drives the toolbar of a story detail screen: the title or logo, and the comments, bookmark,
 * share and close buttons. init wires the click handlers and sets the title from the category;
 * setArticle then stores the current article and refreshes comments, share visibility and bookmark
 * state. The handlers read currentArticle when tapped, so setArticle must run before the comments,
 * bookmark or share button is used, or the lateinit access throws. Bookmark lookups and toggles
 * answer through callbacks that update isBookmarked and then redraw the icon.
 */
package app.ui.toolbar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.disco.factory.CommentUrlBuilder
import app.paywall.di.LoggedInStateSync

import ch.valneza.disco.R
import ch.valneza.disco.databinding.FragmentStoryDetailsContainerBinding
import ch.valneza.disco.model.ToolbarMenuSettings
import ch.valneza.disco.ui.navigation.level.top.TopNavigatorController
import ch.valneza.unity.domain.usecases.bookmark.BookmarkManager
import ch.valneza.unity.sdk.model.data.UnityArticle
import ch.valneza.unity.ui.base.misc.extensions.beGone
import ch.valneza.unity.ui.base.misc.extensions.beVisibleIf

import java.util.Locale

class ShareToolbarComponent(
    private val fragment: Fragment,
    private val binding: FragmentStoryDetailsContainerBinding,
    private val bookmarkManager: BookmarkManager,
    private val discoTDATracker: LoggedInStateSync,
    private val topNavigatorController: TopNavigatorController,
    private val urlUtils: CommentUrlBuilder
) {

    /**
     * Only the bookmark callbacks write this flag, and updateBookmarkIcon reads it to choose the
     * icon.
     */
    var isBookmarked = false
    lateinit var currentArticle: UnityArticle
    var closeCallback: (() -> Unit)? = null
    var articleCallback: ((UnityArticle) -> Unit)? = null
    var bookmarkCallback: ((Boolean, UnityArticle) -> Unit)? = null

    fun init(
        categoryName: String,
        articleId: String?,
        toolbarMenuSettings: ToolbarMenuSettings? = null
    ) {
        with(binding) {
            fsdcCommentsImageView.setOnClickListener {
                topNavigatorController.openComments(urlUtils.buildCommentsUrl(currentArticle.id.orEmpty()))
            }
            fsdcBookmarkImageView.setOnClickListener {
                // The toggle result sets the flag, redraws the icon and then calls
                // bookmarkCallback with the article that is current when the result arrives.
                bookmarkManager.toggleBookmark(currentArticle) { bookmarked ->
                    isBookmarked = bookmarked
                    updateBookmarkIcon()
                    bookmarkCallback?.invoke(bookmarked, currentArticle)
                }
            }
            fsdcShareImageView.setOnClickListener {
                articleCallback?.invoke(currentArticle)
            }

            // closeCallback runs before navigating back, so listeners see the close while the
            // fragment is still attached.
            fsdcCloseImageView.setOnClickListener {
                closeCallback?.invoke()
                navigateBack()

            }
            fsdcTextView.setOnClickListener { navigateBack() }

            // These categories show a logo instead of the category title
            if (categoryName.lowercase(Locale.getDefault()) == "züritipp" || categoryName.lowercase(Locale.getDefault()) == "das magazin") {
                fsdcTextView.setCompoundDrawablesWithIntrinsicBounds(
                    when {
                        categoryName.lowercase(Locale.getDefault()) == "züritipp" -> {
                            ContextCompat.getDrawable(
                                fsdcTextView.context,
                                R.drawable.ic_logo_zuritipp_dark
                            )
                        }
                        categoryName.lowercase(Locale.getDefault()) == "das magazin" -> {
                            ContextCompat.getDrawable(
                                fsdcTextView.context,
                                R.drawable.ic_logo_das_magazin
                            )
                        }
                        else -> {
                            null
                        }
                    }, null, null, null
                )
            } else {
                fsdcTextView.text = categoryName.uppercase(Locale.getDefault())
            }

            // Settings given here set the comment and share buttons early; a later setArticle
            // replaces them with the article's own flags.
            if (toolbarMenuSettings != null) {
                updateCommentCount(
                    toolbarMenuSettings.isCommentingEnabled,
                    toolbarMenuSettings.commentCount
                )
                fsdcCommentsImageView.beVisibleIf(toolbarMenuSettings.isCommentingEnabled)
                fsdcShareImageView.beVisibleIf(toolbarMenuSettings.isSharingEnabled)

            }
            articleId?.let { id ->
                bookmarkManager.isBookmarked(id) { bookmarked ->
                    isBookmarked = bookmarked
                    updateBookmarkIcon()
                }
            }
        }
    }

    fun setArticle(article: UnityArticle, isFromAppNavigation: Boolean = false) {
        currentArticle = article

        with(binding) {
            // Fall back to the article's main category when neither a title nor a logo is shown
            if (fsdcTextView.text.isEmpty() && fsdcTextView.compoundDrawables.filterNotNull().isEmpty()) {
                fsdcTextView.text = article.content?.meta?.mainCategoryName?.uppercase(Locale.getDefault())
            }
            updateCommentCount(
                article.isCommentingEnabled,
                article.content?.meta?.clientdata?.community?.comments
            )
            fsdcCommentsImageView.beVisibleIf(article.isCommentingEnabled)
            fsdcShareImageView.beVisibleIf(article.isSharingEnabled)

            // An article with a null id keeps the previous bookmark state and icon.
            article.id?.let { id ->
                bookmarkManager.isBookmarked(id) { bookmarked ->
                    isBookmarked = bookmarked
                    updateBookmarkIcon()
                }
            }
        }
    }

    fun updateBookmarkIcon() {
        with(binding) {
            if (isBookmarked) {
                fsdcBookmarkImageView.setImageResource(R.drawable.ic_bookmark_full)
            } else {
                fsdcBookmarkImageView.setImageResource(R.drawable.ic_bookmark)
            }
        }
    }

    fun navigateBack() {
        // Going back only while the fragment is added stops a tap after detach from reaching an
        // activity that no longer hosts it.
        if (fragment.isAdded) {
            fragment.activity?.onBackPressed()
        }
    }


    /**
     * Visibility follows the flag first, and then a null, empty or "0" count hides the view. For
     * example, enabled with "12" shows "12", and enabled with "0" hides the count.
     */
    fun updateCommentCount(isCommentingEnabled: Boolean, commentCount: String?) {
        with(binding.fsdcCommentsCountTextView) {
            beVisibleIf(isCommentingEnabled)
            if (!commentCount.isNullOrEmpty() && commentCount != "0") {
                binding.fsdcCommentsCountTextView.text = commentCount
            } else {
                binding.fsdcCommentsCountTextView.beGone()
            }
        }
    }
}
