/*
 * Shows a paged list of news for one tag, loaded through a fragment-scoped view model. The adapter
 * is built in onCreate and outlives the view, while each new view re-binds it and re-observes the
 * view model's page stream. Scrolling asks for the next page, swipe-to-refresh clears the list and
 * asks again, and each delivered page is appended with a loading footer unless it was shorter than
 * the page size. Tapping an item hands the view model's list and the item's index to an
 * activity-scoped view model before switching to the detail pager.
 */
package com.britevik.bangla.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.databinding.FragmentTagsNewsListBinding
import com.britevik.bangla.pagination.PaginationScrollListener
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.NewsDetailViewModel
import com.britevik.bangla.viewModels.TagViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "TagsNewsListFragment"
private const val KEY_TAG_SLUG = "key_tag_slug"
private const val KEY_TAG_NAME = "key_tag_name"

class TagsNewsListFragment : Fragment(),
    NewsListAdapter.NewsClickInterface {

    private lateinit var binding: FragmentTagsNewsListBinding
    /**
     * Created once per fragment instance rather than per view, so items already loaded stay in it
     * when the view is destroyed and rebuilt.
     */
    private var newsListAdapter: NewsListAdapter? = null
    private var mTitle: String? = null
    var mSlug: String? = null
    /**
     * Set when the scroll listener requests a page and cleared when any page arrives.
     */
    var isLoading = false
    /**
     * Becomes true once a page holds fewer than contentLimit items, and is reset only by a
     * refresh.
     */
    var isLastPage = false
    // The page last added to the kept adapter; the view model gives it again to a re-created view.
    private var shownPage: Any? = null
    private val tagsViewModel by viewModels<TagViewModel>()
    private val newsDetailViewModel : NewsDetailViewModel by activityViewModels<NewsDetailViewModel>()

    private var requestStartIndex = 0

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalScope.launch {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }

        newsListAdapter = NewsListAdapter()
        newsListAdapter?.onNewsClickListener(this)

        // check if bundle is not null
        arguments?.let { bundle ->
            // get the tag name and slug from bundle
            mTitle = bundle.getString(KEY_TAG_NAME)
            mSlug = bundle.getString(KEY_TAG_SLUG)

            // load the first page after a short delay
            Handler().postDelayed({
                // A missing slug argument is sent as an empty string, the same fallback used by
                // every later request.
                tagsViewModel.getNewsByTag(mSlug ?: "")
            }, 1000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setHasOptionsMenu(true)
        binding = FragmentTagsNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setupObserver()
        setupListeners()

    }

    private fun setupListeners() {
        binding.toolbarTagsNews.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupObserver() {

        tagsViewModel.getMessageObserver.observe(viewLifecycleOwner, Observer { message ->
            Global.showSnackbar(binding.root, message)
        })

        tagsViewModel.getNewsObserver.observe(viewLifecycleOwner, Observer {

            if (binding.swipeTagsNewsList.isRefreshing)
                binding.swipeTagsNewsList.isRefreshing = false

            isLoading = false
            // With a limit of 20, a page of 20 keeps paging open, while a page of 7, or an empty
            // one, marks the last page so no footer is added.
            if (it.size < contentLimit) {
                isLastPage = true
            }
            // Reference comparison, not equality: the same list object handed again to a new
            // observer is skipped, while a new page with equal contents is still appended.
            if (it !== shownPage) {
                shownPage = it
                // The footer is taken off before appending so that it ends up after the newest
                // items.
                newsListAdapter?.removeLoadingFooter()
                newsListAdapter?.addAll(it)
                if (!isLastPage)
                    newsListAdapter?.addLoadingFooter()
            }

            // The first delivered page, even an empty one, replaces the shimmer placeholder; later
            // pages find it already stopped and hidden.
            if (binding.shimmerTagsNewsList.rootShimmer.isShimmerStarted)
                binding.shimmerTagsNewsList.rootShimmer.stopShimmer()

            if (binding.shimmerTagsNewsList.rootShimmer.visibility == View.VISIBLE)
                binding.shimmerTagsNewsList.rootShimmer.visibility = View.GONE
        })

    }

    private fun initView() {
        // set title
        binding.toolbarTagsNews.title = mTitle

        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        binding.publisherAdViewCommonFooter.root.loadAd(adRequest)

        // Setup Recyclerview
        binding.rvTagsNewsList.adapter = newsListAdapter
        // The cast needs the list to already have a LinearLayoutManager when this runs, otherwise
        // it throws.
        binding.rvTagsNewsList.addOnScrollListener(object :
            PaginationScrollListener(binding.rvTagsNewsList.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                isLoading = true

                tagsViewModel.getNewsByTag(mSlug ?: "")

            }

            // These overrides expose the fragment's own flags to the listener, so a refresh or an
            // arriving page changes what it sees.
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

        })

        // Setup refresh listener which triggers new data loading
        binding.swipeTagsNewsList.setOnRefreshListener {
            // shownPage is left as it is, so the refreshed page is appended as long as the view
            // model delivers a new list object.
            newsListAdapter?.clear()
            isLastPage = false
            tagsViewModel.getNewsByTag(mSlug ?: "", true)
        }

    }

    override fun onNewsItemClick(news: News) {

        // Dispatchers.Main queues this launch, so the position and list below are stored in the
        // detail view model before the pager fragment replaces this one.
        GlobalScope.launch(Dispatchers.Main){
            Global.changeFragment(requireActivity(), NewsDetailPager.newInstance())
        }

        Log.d(TAG, "onNewsItemClick:  ${tagsViewModel.getSelectedIndex(news)}  and  ${tagsViewModel.getNewsList.size}")

        newsDetailViewModel.setPosition(tagsViewModel.getSelectedIndex(news))
        newsDetailViewModel.setNewsData(tagsViewModel.getNewsList)

    }

    companion object {
        private const val TAG = "TagsNewsListFragment"
        /**
         * Page size used only to detect the last page: any delivered page shorter than this ends
         * paging.
         */
        private const val contentLimit = 20
        /**
         * Stores slug and name as arguments, which onCreate reads back to set the title and make
         * the first request.
         */
        fun newInstance(tagSlug: String, tagsName: String): TagsNewsListFragment {
            val fragment = TagsNewsListFragment()
            val args = Bundle()
            args.putString(KEY_TAG_SLUG, tagSlug)
            args.putString(KEY_TAG_NAME, tagsName)
            fragment.arguments = args
            return fragment
        }
    }
}
