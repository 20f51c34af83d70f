package com.britevik.bangla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.britevik.bangla.adapter.VideoDetailPagerAdapter
import com.britevik.bangla.databinding.FragmentNewsDetailPagerBinding
import com.britevik.bangla.viewModels.VideoViewModel

/**
 * Pages through video details for the videos loaded in the activity-scoped view model, starting at
 * the position the video list stored before opening this pager. Reuses the news detail pager
 * layout.
 */
class VideoDetailPager : Fragment() {
    private val videoViewModel: VideoViewModel by activityViewModels()
    private lateinit var binding: FragmentNewsDetailPagerBinding
    private var videoDetailPagerAdapter: VideoDetailPagerAdapter? = null

    companion object {
        fun newInstance() = VideoDetailPager()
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
        // Keeps one page on each side of the current one built.
        binding.pagerNewsDetail.offscreenPageLimit = 1

        // The list is already loaded, so the shimmer is not needed.
        binding.shimmerLayout.rootShimmer.visibility = View.GONE

        videoDetailPagerAdapter = VideoDetailPagerAdapter(this)
        videoDetailPagerAdapter?.setData(videoViewModel.videos)
        binding.pagerNewsDetail.adapter = videoDetailPagerAdapter
        binding.pagerNewsDetail.setCurrentItem(videoViewModel.getSelectedPosition(), false)
    }
}
