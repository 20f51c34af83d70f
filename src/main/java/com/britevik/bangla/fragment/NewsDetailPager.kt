/*
 * Shows news detail pages in a horizontal pager, using the list that an activity-scoped view model
 * publishes, and loads one interstitial ad that can appear as the reader moves between pages. The
 * position observer stores the latest position in a field. When the list arrives, a new adapter is
 * built, attached half a second later, and the pager jumps to the stored position. Every scroll of
 * the pager is passed on to the static callback in the companion. The ad loads once per view, in
 * init, after the observers are registered.
 */
package com.britevik.bangla.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.britevik.bangla.adapter.NewsDetailPagerAdapter
import com.britevik.bangla.databinding.FragmentNewsDetailPagerBinding
import com.britevik.bangla.viewModels.NewsDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "NewsDetailPager"

private const val KEY_CONTENT_ID = "key_content_id"

class NewsDetailPager : Fragment() {
    private val newsDetailViewModel: NewsDetailViewModel by activityViewModels()
    private lateinit var binding: FragmentNewsDetailPagerBinding
    /**
     * Null until loading succeeds and again after a failure, so the show step is skipped in both
     * cases.
     */
    private var mInterstitialAd: AdManagerInterstitialAd? = null
    private var newsDetailPagerAdapter: NewsDetailPagerAdapter? = null
    // Counts page selections; the interstitial is shown when it reaches 10
    private var viewItemCount=1

    /**
     * Read only when the adapter is attached, so the last value published before that moment
     * decides the first page shown.
     */
    var position:Int=0

    companion object {
        /**
         * Shared by every instance; each onPageScrolled dereferences it with !!, so it must be
         * assigned before the pager first scrolls, or a NullPointerException is thrown.
         */
        var callback: OnPageScroll? = null
        var newsList: ArrayList<Long>? = null

        fun newInstance() = NewsDetailPager()


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsDetailPagerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps one page on each side of the current one created.
        binding.pagerNewsDetail.offscreenPageLimit = 1
        // Each view gets a new adapter, which must not take the pages saved from the last view
        // (coming back to the article, they no longer exist).
        binding.pagerNewsDetail.isSaveEnabled = false
        setupObserver()
        init()
    }

    private fun setupObserver() {
        // Observed with this view as owner, like the list below; a new view gets the last position
        // before its list, so the adapter is attached at it.
        newsDetailViewModel.getPositionObserver.observe(viewLifecycleOwner) { newPosition ->
            Log.d(TAG, "setupObserver NewsPagerFragment POSITION =: $newPosition")
            position = newPosition
        }

        newsDetailViewModel.getSelectedContentId.observe(viewLifecycleOwner) { }

        newsDetailViewModel.getNewsListObserver.observe(viewLifecycleOwner) {
            Log.d(TAG, "setupObserver: NewsPagerFragment ITEM_SIZE = ${it.size}")
            // Each list emission builds a new adapter, which replaces the previous one when the
            // delayed block below attaches it.
            newsDetailPagerAdapter = NewsDetailPagerAdapter(this, contents = it)
            val handler = Handler(Looper.getMainLooper())
            val delay = 500L
            // The adapter is attached 500 ms after the list arrives, not right away.
            handler.postDelayed({
                binding.pagerNewsDetail.adapter = newsDetailPagerAdapter
                //Waiting to get adapter of pager
                GlobalScope.launch(Dispatchers.Main) {
                    // Passing false jumps straight to the page without animating through the pages
                    // in between.
                    binding.pagerNewsDetail.setCurrentItem(
                        position,
                        false
                    )
                }

                val handler = Handler(Looper.getMainLooper())
                val delay = 5000L
                // The shimmer is hidden 5000 ms after the adapter is attached, which is 5.5
                // seconds after the list arrives.
                handler.postDelayed({
                    binding.shimmerLayout.rootShimmer.visibility = View.GONE
                }, delay)
            }, delay)
        }


    }


    private fun init() {
        val adRequest = AdManagerAdRequest.Builder().build()

        // The load result arrives later through the callback, so selections made before then find
        // no ad.
        AdManagerInterstitialAd.load(requireContext(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest, object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    mInterstitialAd = null
                }
            })

        binding.pagerNewsDetail.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                Log.d(TAG, "onPageScrolled: ")
                callback!!.onScroll()
            }

            override fun onPageSelected(position: Int) {

                binding.pagerNewsDetail.postDelayed(
                    {
                    },
                    300
                )

                // Worked example: the count starts at 1, so the ninth selection brings it to 10,
                // shows the ad and resets it to 1; the next ad comes after nine more selections.
                viewItemCount ++
                if (viewItemCount == 10){
                    viewItemCount = 1
                    // The count resets even when no ad is loaded, so a missed chance waits another
                    // full cycle.
                    if (mInterstitialAd != null) {
                        mInterstitialAd?.show(requireActivity())
                    }
                }

                Log.d(TAG, "onPageSelected:")

            }
        })
    }


    /**
     * onScroll carries no position or offset and is called on every scroll event of the pager.
     */
    interface OnPageScroll {
        fun onScroll()
    }
}
