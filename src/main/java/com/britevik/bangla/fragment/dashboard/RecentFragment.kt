/*
 * Shows a paged list of recent news in a RecyclerView, fed by RecentViewModel's LiveData.
 * Scrolling near the end requests the next page, and pull-to-refresh clears the adapter and asks
 * for a fresh load. Each emitted page is appended with a loading footer until a page shorter than
 * contentLimit marks the last one. The adapter is built in onCreate so it outlives view
 * re-creation, and shownPage stops a re-delivered page from being appended twice. A click passes
 * the selected index and the whole list to the activity-scoped NewsDetailViewModel and opens
 * NewsDetailPager.
 */
package com.britevik.bangla.fragment.dashboard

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
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.databinding.FragmentRecentBinding
import com.britevik.bangla.fragment.NewsDetailPager
import com.britevik.bangla.pagination.PaginationScrollListener
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.NewsDetailViewModel
import com.britevik.bangla.viewModels.RecentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentFragment : Fragment(), NewsListAdapter.NewsClickInterface {

    companion object {
        private const val TAG = "RecentFragment"
    }

    private var newsListAdapter: NewsListAdapter? = null
    /**
     * Both flags are read by the scroll listener, which requests no page while either is true.
     */
    var isLoading = false
    var isLastPage = false
    // The page last added to the kept adapter; the view model gives it again to a re-created view.
    private var shownPage: Any? = null
    private val recentViewModel: RecentViewModel by viewModels()
    private val newsDetailViewModel: NewsDetailViewModel by activityViewModels()
    /**
     * Expected page size; a page with fewer items, such as 12 of 20, ends paging.
     */
    private val contentLimit = 20
    private lateinit var binding: FragmentRecentBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView so the loaded items survive a rebuilt view.
        newsListAdapter = NewsListAdapter()
        newsListAdapter!!.onNewsClickListener(this@RecentFragment)
        GlobalScope.launch(Dispatchers.IO) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The adapter and scroll listener are attached before the observers start delivering
        // pages.
        setupObserver()
    }

    /**
     * Setting up the observer for the live data
     */
    private fun setupObserver() {
        recentViewModel.getMessageObserver.observe(viewLifecycleOwner) {
            Global.showSnackbar(binding.root, it)
        }
        recentViewModel.getRecentNewsObserver.observe(viewLifecycleOwner) {
            Log.d(TAG, "setupObserver: recent = ${it.size}")

            if (binding.swipeRefreshRecent.isRefreshing)
                binding.swipeRefreshRecent.isRefreshing = false

            // Set before the footer handling below, which drops the footer once this is true.
            if (it.size < contentLimit) isLastPage = true

            isLoading = false

            // Identity check: a new view's observer receives the last page again, and the kept
            // adapter already holds it.
            if (it !== shownPage) {
                shownPage = it
                // The footer is removed before appending and then added back, so it stays as the
                // final row.
                newsListAdapter?.removeLoadingFooter()
                newsListAdapter?.addAll(it)
                newsListAdapter?.addLoadingFooter()

                if (isLastPage) newsListAdapter?.removeLoadingFooter()
            }

            if (binding.shimmerRecent.rootShimmer.isShimmerStarted)
                binding.shimmerRecent.rootShimmer.stopShimmer()
            if (binding.shimmerRecent.rootShimmer.visibility == View.VISIBLE)
                binding.shimmerRecent.rootShimmer.visibility = View.GONE
        }
    }

    /**
     * initializing the view and setting the scroller
     */
    private fun initView() {
        binding.recyclerRecent.itemAnimator = DefaultItemAnimator()
        binding.recyclerRecent.adapter = newsListAdapter

        binding.swipeRefreshRecent.setOnRefreshListener {
            // isLastPage is reset so that scrolling can request further pages after the refreshed
            // first page.
            newsListAdapter?.clear()
            isLastPage = false
            recentViewModel.getRecentNews(true)
        }
        binding.recyclerRecent.addOnScrollListener(object : PaginationScrollListener(binding.recyclerRecent.layoutManager as LinearLayoutManager) {

            override fun loadMoreItems() {
                // Cleared again in the observer when the requested page arrives, which blocks
                // duplicate requests meanwhile.
                isLoading = true
                recentViewModel.getRecentNews()
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
    }

    fun loadDataFirstTime() {
        // Requests only while the view model holds no news, so repeat calls do not fetch again.
        if (recentViewModel.getNewsList.isEmpty()) {
            recentViewModel.getRecentNews()
        }
    }

    override fun onNewsItemClick(news: News) {
        GlobalScope.launch(Dispatchers.Main) {
            Global.changeFragment(requireActivity(), NewsDetailPager.newInstance())
        }
        // The position is the clicked item's index in the view model's list, and the full list is
        // passed so the pager can move between items.
        newsDetailViewModel.setPosition(recentViewModel.getSelectedIndex(news))
        newsDetailViewModel.setNewsData(recentViewModel.getNewsList)
    }
}
