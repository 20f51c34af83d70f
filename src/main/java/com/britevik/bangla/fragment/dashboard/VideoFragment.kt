/*
 * Shows a paged list of videos whose data lives in a view model shared with the hosting activity.
 * onCreate builds the adapter once for the fragment instance, and each new view binds to it in
 * initView and then subscribes in setupObservers. Scrolling near the end asks the view model for
 * more, while pull-to-refresh clears the adapter and asks again with true. Each delivered list is
 * appended behind a loading footer unless it is shorter than PAGE_SIZE. A click stores the chosen
 * index in the view model and then swaps in the detail pager.
 */
package com.britevik.bangla.fragment.dashboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.adapter.VideoAdapter
import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.databinding.FragmentVideoBinding
import com.britevik.bangla.fragment.VideoDetailPager
import com.britevik.bangla.model.VideoModel
import com.britevik.bangla.pagination.PaginationScrollListener
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.VideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoFragment : Fragment(), VideoAdapter.VideoClickInterface {

    companion object {

        private const val TAG = "VideoFragment"

        const val KEY_CAT_NAME = "cat_name"
        const val KEY_VIDEO_LIST = "list"

        const val KEY_ID = "id"
        const val KEY_VIDEO_TITLE = "video_title"
        const val KEY_LINK = "link"
        const val KEY_TIME = "time"
        const val KEY_IMG_PATH = "img_path"
        const val KEY_POSITION = "position"

    }

    private lateinit var binding: FragmentVideoBinding
    /**
     * Scoped to the activity, so loaded videos and the selected position outlive this fragment's
     * view.
     */
    internal val videoViewModel: VideoViewModel by activityViewModels()

    /**
     * Set true when more items are requested and false when any list arrives; the scroll listener
     * reads both flags to skip duplicate requests and to stop at the end.
     */
    var isLoading = false
    var isLastPage = false
    // The page last added to the kept adapter; the view model gives it again to a re-created view.
    private var shownPage: Any? = null

    private var requestStartIndex = 0

    private var videoList: ArrayList<VideoModel>? = null
    private var videoAdapter: VideoAdapter? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than in onCreateView so its items survive a destroyed and rebuilt
        // view, which the shownPage check relies on.
        videoList = arrayListOf()
        videoAdapter = VideoAdapter()
        videoAdapter?.onVideoClickListener(this@VideoFragment)
        GlobalScope.launch(Dispatchers.IO) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupObservers()
    }

    private fun setupObservers() {
        videoViewModel.getMessageObserver.observe(viewLifecycleOwner) {
            Global.showSnackbar(
                binding.root, it
            )
        }

        videoViewModel.getVideosObserver.observe(viewLifecycleOwner) {
            // Any delivery, even an empty one, ends both the refresh spinner and the pending load.
            binding.swipeRefreshVideos.isRefreshing = false
            isLoading = false

            // A short list, including an empty one, marks the end; the flag stays true until a
            // pull-to-refresh resets it.
            if (it.size < PaginationScrollListener.PAGE_SIZE) {
                isLastPage = true
            }

            // Compared by identity, so a replayed list is skipped but a new list with equal
            // contents is still added.
            if (it !== shownPage) {
                shownPage = it
                // The footer is dropped before appending so it stays last, and it is added back
                // only while more pages are expected.
                videoAdapter?.removeLoadingFooter()
                videoAdapter?.addAll(it)
                if (!isLastPage) {
                    videoAdapter?.addLoadingFooter()
                }
            }

            // After the first list these checks find the shimmer already stopped and hidden, so
            // later pages change nothing.
            if (binding.shimmerVideo.rootShimmer.isShimmerStarted) {
                binding.shimmerVideo.rootShimmer.stopShimmer()
            }

            if (binding.shimmerVideo.rootShimmer.visibility == View.VISIBLE) {
                binding.shimmerVideo.rootShimmer.visibility = View.GONE
            }
        }
    }

    private fun initView() {

        binding.rvVideos.itemAnimator = DefaultItemAnimator()
        binding.rvVideos.adapter = videoAdapter

        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        binding.publisherAdViewCommonFooter.root.loadAd(adRequest)

        /**
         * -------------------------------------------------
         * Pull down to refresh
         * -------------------------------------------------
         */
        binding.swipeRefreshVideos.setOnRefreshListener {
            // Clearing first and resetting isLastPage lets scrolling page again after the new
            // first list arrives.
            videoAdapter?.clear()
            isLastPage = false
            videoViewModel.getVideos(true)
        }

        // The cast throws unless the RecyclerView's layout manager is a LinearLayoutManager.
        binding.rvVideos.addOnScrollListener(object : PaginationScrollListener(
            binding.rvVideos.layoutManager as LinearLayoutManager
        ) {
            override fun loadMoreItems() {
                this@VideoFragment.isLoading = true
                videoViewModel.getVideos()
            }

            override fun isLastPage(): Boolean {
                return this@VideoFragment.isLastPage
            }

            override fun isLoading(): Boolean {
                return this@VideoFragment.isLoading
            }
        })

    }

    /**
     * Callable from outside; asks for videos only when the view model holds none, so showing the
     * fragment again does not refetch.
     */
    fun loadDataFirstTime() {
        if (videoViewModel.getVideosList.isEmpty()) {
            videoViewModel.getVideos()
        }
    }

    override fun onVideoClick(video: Video) {

        Log.d(TAG, "onVideoClick: ${videoViewModel.getSelectedIndex(video)}")

        // The index is stored before the fragment change is requested.
        videoViewModel.setSelectedPosition(videoViewModel.getSelectedIndex(video))

        Global.changeFragment(requireActivity(), VideoDetailPager.newInstance())
    }


}
