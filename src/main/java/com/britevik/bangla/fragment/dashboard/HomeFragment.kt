/*
 * Shows the home tab: an image slider with a coverage banner above a news list, both filled from
 * an activity-scoped HomeViewModel. Loading is chained. A delayed special-content request runs
 * first, and its observer then asks for the home list, whose observer feeds the list adapter. A
 * Timer started in onResume and cancelled in onPause advances the slider every five seconds
 * through a main-thread Handler. Tapping a news item stores the whole list and the item's index in
 * the shared NewsDetailViewModel before the detail pager opens.
 */
package com.britevik.bangla.fragment.dashboard

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.fragment.lifecycleActivity
import com.britevik.bangla.adapter.HomeNewsAdapter
import com.britevik.bangla.adapter.HomeSliderPagerAdapter
import com.britevik.bangla.adapterClasses.TabSelectedListenerAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.databinding.FragmentTopBinding
import com.britevik.bangla.fragment.NewsDetailPager
import com.britevik.bangla.interface_.IMainActivity
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.HomeViewModel
import com.britevik.bangla.viewModels.NewsDetailViewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements the adapter's click callback, so taps in the list come back to onNewsClick.
 */
class HomeFragment : Fragment(), HomeNewsAdapter.NewsClickInterface {

    /**
     * Public because NewsListAddUpdate adds items through it; it is created in onCreate, so it
     * outlives each view and is set on the recycler again by the top-content observer.
     */
    var homeNewsAdapter: HomeNewsAdapter? = null
    private var sliderPagerAdapter: HomeSliderPagerAdapter? = null
    /**
     * Both view models are scoped to the activity, so what onNewsClick stores in
     * newsDetailViewModel stays readable by other fragments of the same activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val newsDetailViewModel: NewsDetailViewModel by activityViewModels()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mIMainActivity: IMainActivity? = null

    /**
     * Index of the slider page last reached, kept in step by the indicator's selection listener
     * and advanced by the auto-slider runnable.
     */
    private var currentPage = 0
    /**
     * Built without a Looper argument, so it binds to the thread creating the fragment, normally
     * the main thread; runnables posted from the Timer thread then touch views there.
     */
    private val sliderImgHandler = Handler()
    private var timer: Timer? = null
    private var sliderImgR: Runnable? = null
    /**
     * Public and set in onCreateView; ShimmerVisibilityUpdate reads it, so it must not run before
     * the view exists.
     */
    lateinit var binding: FragmentTopBinding

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics instance is fetched in a background coroutine, and mFirebaseAnalytics
        // stays null until that coroutine has run.
        GlobalScope.launch {
            Log.d(TAG, "onCreate: Current Thread " + Thread.currentThread().name)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
        sliderPagerAdapter = HomeSliderPagerAdapter()
        homeNewsAdapter = HomeNewsAdapter()
        // Registers this fragment so that list taps reach onNewsClick.
        homeNewsAdapter!!.onNewsClickListener(this)
        Log.d(TAG, "onCreate: Home")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: Home")

        initView()
        // Only special content is requested here; the home list follows from its observer. The
        // fragment may have left its activity by the time this runs.
        Handler().postDelayed({
            homeViewModel.getSpecialContent(Global.prefLang(context))
        }, 2000)
        setupObserver()
        setupListeners()
    }

    private fun setupObserver() {
        homeViewModel.getMessageObserver.observe(viewLifecycleOwner) {
            // Any message also stops a pull-to-refresh spinner before the snackbar shows it.
            binding.swipeRefreshHome.isRefreshing = false
            Global.showSnackbar(binding.root, it)
        }
        homeViewModel.getProgressObserver.observe(viewLifecycleOwner) {
            // The shimmer swap is dispatched to the main thread. True shows and runs the shimmer
            // and hides the real content, and false does the reverse.
            GlobalScope.launch(Dispatchers.Main){
                ShimmerVisibilityUpdate(it, this@HomeFragment).run()
            }
        }
        // After the banner and slider are filled, this observer requests the home list, so on
        // first load the list follows the special content.
        homeViewModel.getSpecialContentObserver.observe(viewLifecycleOwner) {
            if (binding.swipeRefreshHome.isRefreshing) {
                binding.swipeRefreshHome.isRefreshing = false
            }
            binding.tvViewFullCoverage.text = it.title
            sliderPagerAdapter?.setData(it.data)
            binding.rlSpecialRoot.visibility =View.VISIBLE
            // Color.parseColor throws on a malformed or missing colour string, and any exception
            // falls back to blue text on white.
            try {
                binding.tvViewFullCoverage.setTextColor(Color.parseColor(it.textColor))
                binding.tvViewFullCoverage.setBackgroundColor(Color.parseColor(it.backgroundColor))
            }catch (_ : java.lang.Exception){
                binding.tvViewFullCoverage.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                binding.tvViewFullCoverage.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.colorWhite))
            }
            homeViewModel.getHomeContent()
        }

        // Each emission is handed to the adapter's addAll through NewsListAddUpdate on the main
        // thread, and then the adapter is set on the recycler again.
        homeViewModel.getTopContentObserver.observe(viewLifecycleOwner) { topArrayList ->
            if (binding.swipeRefreshHome.isRefreshing) {
                binding.swipeRefreshHome.isRefreshing = false
            }
            Log.d(TAG, "setupObserver: top " + topArrayList.size)
            GlobalScope.launch(Dispatchers.Main) {
                NewsListAddUpdate(this@HomeFragment, topArrayList).run()
            }
            binding.mainNewsRecycler.adapter = homeNewsAdapter
        }
    }

    private fun initView() {
        binding.mainNewsRecycler.setHasFixedSize(true)
        binding.mainNewsRecycler.itemAnimator = DefaultItemAnimator()
        // Passing true makes the indicator rebuild its dots whenever the slider adapter's data
        // changes.
        binding.tabImgIndicator.setupWithViewPager(binding.imgSliderPager, true)
        binding.imgSliderPager.adapter = sliderPagerAdapter
        // Keeps currentPage equal to the selected dot, whether a swipe or the auto-slider moved
        // the pager.
        binding.tabImgIndicator.addOnTabSelectedListener(object : TabSelectedListenerAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPage = tab.position
            }
        })
    }

    private fun setupListeners() {
        binding.tvViewFullCoverage.setOnClickListener {
            // The banner's current title, trimmed, is passed to SpecialFragment.
            Global.changeFragment(
                lifecycleActivity, SpecialFragment.newInstance(
                    binding.tvViewFullCoverage.text.toString().trim()
                )
            )
        }
        binding.swipeRefreshHome.setOnRefreshListener { refreshList() }
    }

    override fun onResume() {
        super.onResume()
        // A new Timer is made on each resume and cancelled on each pause, so the pair keeps a
        // single timer running while the fragment is resumed.
        setupAutoSlider()
    }

    private fun setupAutoSlider() {
        // Skips an empty slider. Once currentPage reaches the page count it wraps back to page 0;
        // otherwise it steps one page on.
        sliderImgR = Runnable {
            if (sliderPagerAdapter?.count == 0) return@Runnable
            if (sliderPagerAdapter?.count == currentPage) {
                currentPage = 0
                binding.imgSliderPager.setCurrentItem(currentPage, true)
            } else {
                binding.imgSliderPager.setCurrentItem(++currentPage, true)
            }
        }
        timer = Timer()
        // The task runs on the Timer's own thread, so it only posts the runnable to the
        // main-thread handler. The first tick comes after 5 s, then one every 5 s.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                sliderImgHandler.post(sliderImgR!!)
            }
        }, 5000, 5000)
    }

    override fun onPause() {
        // Drops any queued slide and stops the timer before the fragment leaves the foreground.
        sliderImgR?.let { sliderImgHandler.removeCallbacks(it) }
        timer?.cancel()
        timer = null
        super.onPause()
    }

    private fun refreshList() {
        Log.d(TAG, "onRefresh: ")
        // Refresh asks for both contents directly, and each content observer clears the refresh
        // spinner when its data arrives.
        homeViewModel.getSpecialContent()
        homeViewModel.getHomeContent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IMainActivity; any other host makes this cast throw
        // ClassCastException.
        mIMainActivity = context as IMainActivity
    }

    override fun onNewsClick(news: News) {
        // Dispatchers.Main queues this navigation, so it runs after onNewsClick returns. By then
        // newsDetailViewModel already holds the list and the tapped index.
        GlobalScope.launch(Dispatchers.Main) {
            Global.changeFragment(
                requireContext(), NewsDetailPager.newInstance()
            )
        }
        Log.d(
            TAG,
            "onNewsClick: position = " + homeViewModel.getSelectedTopContentIndex(news) + " "
        )
        // Stores the whole top-content list and the tapped item's index in it, both taken from
        // homeViewModel.
        newsDetailViewModel.setNewsData(homeViewModel.getTopContents)
        newsDetailViewModel.setPosition(homeViewModel.getSelectedTopContentIndex(news))
    }
}

/**
 * File-private tag used by the log calls above.
 */
private const val TAG = "HomeFragment"
