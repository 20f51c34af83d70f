/*
 * Shows the list of special news items under a titled toolbar with a footer ad, fed by the
 * activity-scoped HomeViewModel. The title passed to newInstance travels in the arguments bundle
 * and becomes the toolbar title. Each delivery of special content replaces the adapter rows and
 * clears both the pull-to-refresh spinner and the shimmer placeholder, and a swipe asks
 * HomeViewModel to load again. Tapping an item opens the detail pager and gives
 * NewsDetailViewModel the tapped item's position and the whole special list.
 */
package com.britevik.bangla.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.SpecialResModel
import com.britevik.bangla.databinding.FragmentNewsListBinding
import com.britevik.bangla.fragment.NewsDetailPager
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.HomeViewModel
import com.britevik.bangla.viewModels.NewsDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "SpecialFragment"
/**
 * Key under which newInstance stores the title and onCreate reads it back.
 */
private const val KEY_TITLE = "title"

class SpecialFragment : Fragment(), NewsListAdapter.NewsClickInterface {
    //region variables
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val newsDetailViewModel: NewsDetailViewModel by activityViewModels()

    private var mFirebaseAnalytics: FirebaseAnalytics?= null

    private var mTitle: String?= ""
    private var homeNewsAdapter: NewsListAdapter?= null
    private lateinit var binding: FragmentNewsListBinding
    //endregion

    companion object {
        /**
         * Passing the title through the arguments bundle, not a constructor, keeps it when the
         * system recreates the fragment.
         */
        fun newInstance(title: String): SpecialFragment {
            val args = Bundle()
            val fragment = SpecialFragment()
            args.putString(KEY_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here because onCreateView, which always runs after onCreate, dereferences it
        // with !!.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        homeNewsAdapter = NewsListAdapter()
        homeNewsAdapter?.onNewsClickListener(this)

        // With no arguments bundle, mTitle stays the empty string, and a bundle without the key
        // sets it to null.
        arguments?.let { mTitle = it.getString(KEY_TITLE) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // FireBase Analytics
        mFirebaseAnalytics!!.setCurrentScreen(requireActivity(), SpecialFragment::class.java.simpleName, null)

        binding = FragmentNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*initiate*/
        binding.toolbarNewsList.title = mTitle

        /*show footer ad*/
        val adRequest = AdManagerAdRequest.Builder().build()
        binding.publisherAdViewCommonFooter.root.loadAd(adRequest)

        setupObserver()
        setupListener()
    }

    //region setupListener
    private fun setupListener() {
        //Toolbar Navigation Button Click
        binding.toolbarNewsList.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        //SwipeRefresh
        binding.swipeRefreshSpecial.setOnRefreshListener {
            homeViewModel.getSpecialContent()
        }
    }
    //endregion

    private fun setupObserver() {

        // Bound to the view lifecycle, so the observer is removed with the view, and a rebuilt
        // view gets the latest list again without a new load.
        homeViewModel.getSpecialContentObserver.observe(viewLifecycleOwner) { newsData: SpecialResModel ->
            binding.rvNewsList.adapter = homeNewsAdapter
            // Each delivery holds the whole list, so it replaces the rows rather than adding to
            // them.
            homeNewsAdapter?.clear()
            homeNewsAdapter?.addAllNews(newsData.data)

            // These checks let every delivery run the same steps. The first delivery hides the
            // shimmer, and a delivery after a swipe stops the spinner.
            if (binding.swipeRefreshSpecial.isRefreshing) binding.swipeRefreshSpecial.isRefreshing= false
            if (binding.shimmerNewsList.rootShimmer.isShimmerStarted) binding.shimmerNewsList.rootShimmer.stopShimmer()
            if (binding.shimmerNewsList.rootShimmer.isVisible) binding.shimmerNewsList.rootShimmer.visibility= View.GONE
        }
    }

    //region onNewsItemClick
    override fun onNewsItemClick(news: News) {
        GlobalScope.launch(Dispatchers.Main) {
            Global.changeFragment(requireActivity(), NewsDetailPager.newInstance())
        }

        // The click arrives on the main thread, and launch with Dispatchers.Main queues its block
        // rather than running it at once. So the position and data are set on the shared view
        // model before the pager is shown.
        newsDetailViewModel.setPosition(homeViewModel.getSelectedSpecialIndex(news))
        newsDetailViewModel.setNewsData(homeViewModel.getSpecialNews)
    }
    //endregion
}
