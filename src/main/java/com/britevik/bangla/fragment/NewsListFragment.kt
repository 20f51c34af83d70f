/*
 * Shows a paginated news list for one category or subcategory, with pull-to-refresh, a footer ad
 * and a shimmer placeholder. onCreate turns the arguments into a one-key query map and asks
 * NewsViewModel for the first page; later pages, from scrolling or refreshing, go through the same
 * getNewsByCat call. Each page comes back through getNewsObserver, which clears the loading flag,
 * marks the last page when fewer than mContentLimit items arrive, and appends the page to the
 * adapter. isLoading and isLastPage are shared between that observer and the scroll listener,
 * which reads them. A tapped item hands the view model's list and its index to the activity-scoped
 * NewsDetailViewModel.
 */
package com.britevik.bangla.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.databinding.FragmentNewsListBinding
import com.britevik.bangla.pagination.PaginationScrollListener
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.NewsDetailViewModel
import com.britevik.bangla.viewModels.NewsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val KEY_CAT_ID = "category_id"
private const val KEY_CAT_NAME = "category_name"
private const val KEY_IS_SUB_CATEGORY = "is_sub_category"
private const val TAG = "NewsListFragment"

class NewsListFragment : Fragment(), NewsListAdapter.NewsClickInterface {
    private lateinit var binding: FragmentNewsListBinding
    private var mTitle: String? = "News"
    private var mCategoryId: Long = 0
    private var newsListAdapter: NewsListAdapter? = null
    /**
     * Holds one key, subcat_id or cat_id, set to mCategoryId; it stays null without arguments, and
     * then no page is ever requested.
     */
    var mQueryMap: HashMap<String, Long>? = null
    /**
     * Set before a scroll-driven request and cleared by the observer on every page; the scroll
     * listener reads it through isLoading().
     */
    var isLoading = false
    /**
     * Becomes true once a page shorter than mContentLimit arrives; only a refresh sets it back to
     * false.
     */
    var isLastPage = false
    // The page last added to the kept adapter; the view model gives it again to a re-created view.
    private var shownPage: Any? = null
    /**
     * Page size: a page of 12 items is below 20, so it ends paging and gets no loading footer,
     * while a page of exactly 20 keeps paging open.
     */
    private val mContentLimit = 20
    /**
     * Scoped to the activity so the detail pager can read what onNewsItemClick stores here.
     */
    private val newsDetailViewModel: NewsDetailViewModel by activityViewModels()
    private var isFirstLoad = true
    private var isSubCat = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    val newsViewModel: NewsViewModel by viewModels()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment NewsListFragment.
         */
        fun newInstance(catName: String, catId: Long, isSubCat: Boolean = false) =
            NewsListFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CAT_NAME, catName)
                    putLong(KEY_CAT_ID, catId)
                    putBoolean(KEY_IS_SUB_CATEGORY, isSubCat)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        arguments?.let { bundle ->
            Log.d(TAG, "onCreate: bundle$bundle")
            // getString can return null here, which replaces the default title.
            mTitle = bundle.getString(KEY_CAT_NAME)
            mCategoryId = bundle.getLong(KEY_CAT_ID)
            isSubCat = bundle.getBoolean(KEY_IS_SUB_CATEGORY, false)

            mQueryMap = HashMap()
            if (isSubCat) {
                mQueryMap?.put("subcat_id", mCategoryId)
            } else {
                mQueryMap?.put("cat_id", mCategoryId)
            }
        }
        // Built in onCreate rather than with the view, so its items outlive a view re-creation;
        // initView only reattaches it.
        newsListAdapter = NewsListAdapter(isSameCat = true).apply {
            onNewsClickListener(this@NewsListFragment)
        }

        // Only the first page is requested here, once per fragment instance rather than on every
        // view creation.
        mQueryMap?.let { newsViewModel.getNewsByCat(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true)
        binding = FragmentNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupObserver()
        setupListeners()
    }


    private fun setupObserver() {
        newsViewModel.getMessageObserver.observe(viewLifecycleOwner) { msg ->
            Global.showSnackbar(binding.root, msg)
        }

        newsViewModel.getNewsObserver.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshSpecial.isRefreshing) binding.swipeRefreshSpecial.isRefreshing =
                false

            isLoading = false

            if (it.size < mContentLimit) isLastPage = true
            // An identity check, not equality: the page already added is skipped, while a new list
            // with the same items is still appended.
            if (it !== shownPage) {
                shownPage = it
                newsListAdapter?.apply {
                    // The footer is removed before appending so it stays after the last item, and
                    // is added back only while more pages may come.
                    removeLoadingFooter()
                    addAll(data = it)
                    if (!isLastPage) addLoadingFooter()
                }
            }



            // The shimmer is hidden on the first delivered page and stays hidden afterwards.
            if (binding.shimmerNewsList.rootShimmer.isShimmerStarted) binding.shimmerNewsList.rootShimmer.stopShimmer()
            if (binding.shimmerNewsList.rootShimmer.visibility == View.VISIBLE)
                binding.shimmerNewsList.rootShimmer.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.toolbarNewsList.title = mTitle
        binding.rvNewsList.itemAnimator = DefaultItemAnimator()
        binding.rvNewsList.adapter = newsListAdapter
        val adRequest = AdManagerAdRequest.Builder().build()
        binding.publisherAdViewCommonFooter.root.loadAd(adRequest)

        // The observer only ever sets isLastPage to true, so without the reset here a refreshed
        // list would get no loading footer.
        binding.swipeRefreshSpecial.setOnRefreshListener {
            mQueryMap?.let { map ->
                newsListAdapter?.clear()
                isLastPage = false
                newsViewModel.getNewsByCat(map, true)
            }
        }
        // The cast throws if the RecyclerView's layout manager is not a LinearLayoutManager.
        binding.rvNewsList.addOnScrollListener(object : PaginationScrollListener(
            binding.rvNewsList.layoutManager as LinearLayoutManager,
        ) {
            override fun loadMoreItems() {
                isLoading = true
                Log.d(TAG, "loadMoreItems: ")
                // No page number is passed; the same query map is reused and NewsViewModel decides
                // what comes next.
                mQueryMap?.let { newsViewModel.getNewsByCat(it) }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

    }

    private fun setupListeners() {
        binding.toolbarNewsList.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onNewsItemClick(news: News) {
        // Dispatchers.Main dispatches this block, so setPosition and setNewsData below run before
        // the fragment change.
        GlobalScope.launch(Dispatchers.Main) {
            Global.changeFragment(
                requireActivity(),
                NewsDetailPager.newInstance()
            )
        }
        // The index and the list both come from newsViewModel, so the position matches the list
        // stored next.
        newsDetailViewModel.setPosition(newsViewModel.getSelectedIndex(news))
        newsDetailViewModel.setNewsData(newsViewModel.getNewsList)
    }

}
