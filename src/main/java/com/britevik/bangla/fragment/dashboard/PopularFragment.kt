/*
 * Shows a list of popular news items and opens a detail pager when one is tapped. PopularViewModel
 * holds the list and publishes it, along with messages, as LiveData. The observers replace the
 * adapter contents on each delivery and hide the loading shimmer. A fetch starts only from
 * loadDataFirstTime or a swipe refresh. On a tap, the position and the full list go to the
 * activity-scoped NewsDetailViewModel, where the pager can read them.
 */
package com.britevik.bangla.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.databinding.FragmentPopularBinding
import com.britevik.bangla.fragment.NewsDetailPager
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.NewsDetailViewModel
import com.britevik.bangla.viewModels.PopularViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PopularFragment : Fragment(), NewsListAdapter.NewsClickInterface {
    private var popularAdapter: NewsListAdapter? = null
    /**
     * Scoped to this fragment, so the fetched list outlives view re-creation while the observers
     * are attached again for each new view.
     */
    private val popularViewModel: PopularViewModel by viewModels()
    /**
     * Activity-scoped, so the detail pager opened on click can reach the same instance.
     */
    private val newsDetailViewModel: NewsDetailViewModel by activityViewModels()
    /**
     * Stays null until the background coroutine in onCreate assigns it.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Usable only from onCreateView onward; reading it earlier throws.
     */
    private lateinit var binding: FragmentPopularBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter exists before the view is created, which sets it on the list.
        popularAdapter = NewsListAdapter()
        popularAdapter?.onNewsClickListener(this@PopularFragment)
        GlobalScope.launch(Dispatchers.IO) {
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPopularBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Observer
        setupObserver()
    }

    private fun setupObserver() {
        popularViewModel.getMessageObserver.observe(viewLifecycleOwner) { msg ->
            Global.showSnackbar(binding.root, msg)
        }

        popularViewModel.getPopularNewsObserver.observe(viewLifecycleOwner) { response ->
            binding.swipeRefreshPopular.isRefreshing = false
            // Each delivery holds the whole list, and comes again when the view is re-created.
            popularAdapter?.clear()
            popularAdapter?.addAll(response)

            // Shimmer
            if (binding.popularShimmer.rootShimmer.isShimmerStarted) {
                binding.popularShimmer.rootShimmer.stopShimmer()
            }
            // Once hidden, the shimmer stays gone, so later refreshes show only the swipe spinner.
            if (binding.popularShimmer.rootShimmer.visibility == View.VISIBLE) {
                binding.popularShimmer.rootShimmer.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        // Adapter
        binding.rvPopular.itemAnimator = DefaultItemAnimator()
        binding.rvPopular.adapter = popularAdapter

        // Ad Manager banner ad
        val bannerAdRequest = AdManagerAdRequest.Builder().build()
        binding.publisherAdViewCommonFooter.publisherAdViewCommonFooter.loadAd(bannerAdRequest)

        // Swipe down to Refresh
        binding.swipeRefreshPopular.setOnRefreshListener {
            // Clearing first leaves the list empty until the observer delivers the new response.
            popularAdapter?.clear()
            popularViewModel.getPopularNews()
        }
    }

    fun loadDataFirstTime() {
        // Skips the request when the view model already holds items, so repeated calls after a
        // load do not refetch.
        if (popularViewModel.getPopularList.isEmpty()) {
            popularViewModel.getPopularNews()
        }
    }

    companion object {
        private const val TAG = "PopularFragment"
    }

    override fun onNewsItemClick(news: News) {
        // Dispatchers.Main posts this block, so it runs after the two view model calls below and
        // the pager finds its data already set.
        GlobalScope.launch(Dispatchers.Main) {
            Global.changeFragment(requireActivity(), NewsDetailPager.newInstance())
        }
        newsDetailViewModel.setPosition(popularViewModel.getSelectedIndex(news))
        // Hands over the view model's own list rather than the adapter's copy.
        newsDetailViewModel.setNewsData(popularViewModel.getPopularList)
    }

}
