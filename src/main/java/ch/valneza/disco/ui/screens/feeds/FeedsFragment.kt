/*
 * Shows one category's teasers. onCreate passes load parameters to feedViewModel. onCreateView
 * builds the adapter and connects paging and pull-to-refresh to the view model's loadNextPage and
 * refresh. Each articles resource then updates the list and the refresh spinner. A tap opens the
 * article with the category name.
 */
package ch.valneza.disco.ui.screens.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.feed.adapter.DiscoFeedAdapter
import ch.valneza.disco.databinding.FragmentFeedsBinding
import ch.valneza.disco.domain.analytics.firebase.FirebaseScreenViewTracker
import ch.valneza.disco.model.domain.DomainCategoryItem
import ch.valneza.disco.ui.screens.base.BaseActivity
import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider
import ch.valneza.unity.ui.feature.ads.AdStateManager
import ch.valneza.unity.ui.feature.ads.UnityAdListener
import ch.valneza.unity.ui.feature.articles.domain.PaginationHelper
import ch.valneza.unity.ui.feature.articles.model.ArticlesLoadingParameters
import ch.valneza.unitysdk.data.model.CategoryItem
import ch.valneza.unitysdk.data.repository.util.Resource
import d.b.a.j.g.initializer.RecyclerPoolInitializer
import javax.inject.Inject

/**
 * The feed of one category: its teasers, loaded by [feedViewModel], page by page as the list
 * nears its end; pulled down, it loads again. It is opened with the DomainCategoryItem under the
 * argument "feed_url".
 */
class FeedsFragment : Fragment() {

    @Inject
    lateinit var screenViewTracker: FirebaseScreenViewTracker
    @Inject
    lateinit var feedViewModel: FeedsViewModel
    @Inject
    lateinit var adStateManager: AdStateManager
    @Inject
    lateinit var paginationHelper: PaginationHelper
    @Inject
    lateinit var recyclerPoolInitializer: RecyclerPoolInitializer
    @Inject
    lateinit var firebaseConfigValuesProvider: FirebaseConfigValuesProvider

    /**
     * Private, and set only while a view exists.
     */
    private var binding: FragmentFeedsBinding? = null

    /**
     * Read from the arguments on every access; if the argument is missing or is not a
     * DomainCategoryItem, the safe cast gives null and no load parameters are set.
     */
    private val category: DomainCategoryItem?
        get() = arguments?.getSerializable("feed_url") as? DomainCategoryItem

    /**
     * feedViewModel is lateinit, so injection has to run before super.onCreate and before the
     * category block below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as BaseActivity).injectFragment(this)
        super.onCreate(savedInstanceState)
        // The category's own network item when it has one, else one built from its fields.
        category?.let { item ->
            feedViewModel.categoryItemDataMediator.value = ArticlesLoadingParameters(item.networkItem ?: CategoryItem(
                name = item.name, sectionTitle = item.sectionTitle, feed = item.feed,
                fullUrlPath = item.fullUrlPath, categoryId = item.categoryId
            ))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFeedsBinding.inflate(inflater, container, false)
        this.binding = binding
        // The ad listener is an empty anonymous subclass, so this screen adds no ad behaviour of
        // its own. A tap passes the item and the category name, which is null when there is no
        // category.
        val adapter = DiscoFeedAdapter(requireActivity(), object : UnityAdListener() {}, adStateManager, { item ->
            feedViewModel.openArticle(item, category?.name)
        }, newsletterSignUp = feedViewModel::signUpNewsletter)
        binding.feedsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.feedsRecyclerView.adapter = adapter
        // The helper gets a method reference, so the view model decides which page loads next.
        paginationHelper.attach(binding.feedsRecyclerView, feedViewModel::loadNextPage)
        binding.feedsSwipeRefreshLayout.setOnRefreshListener(feedViewModel::refresh)
        // Bound to viewLifecycleOwner, so a recreated view gets only one observer, and updates
        // stop once the view is gone.
        feedViewModel.articlesLiveData.observe(viewLifecycleOwner) { resource ->
            // While the feed loads again and after an error, the rows shown so far stay.
            resource.data?.let(adapter::submitList)
            // The spinner shows only while rows reload. LOADING with data null (the first load)
            // gives false, LOADING with data gives true, and SUCCESS or ERROR gives false, which
            // also stops a pull-to-refresh spinner.
            binding.feedsSwipeRefreshLayout.isRefreshing = resource.status == Resource.Status.LOADING && resource.data != null
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views while the fragment may stay on the back stack.
        binding = null
    }
}
