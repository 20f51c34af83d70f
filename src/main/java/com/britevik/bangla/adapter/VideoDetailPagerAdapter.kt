package com.britevik.bangla.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.fragment.VideoDetailFragment

class VideoDetailPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val videos = ArrayList<Video>()

    override fun getItemCount(): Int = videos.size

    /**
     * Each page is built from the video id alone.
     */
    override fun createFragment(position: Int): Fragment = VideoDetailFragment.newInstance(videos[position].id)

    /**
     * Replaces the list contents: the old pages are announced as removed, and each copied video as
     * an insert at the current end.
     */
    fun setData(data: ArrayList<Video>){
        val shown = videos.size
        videos.clear()
        notifyItemRangeRemoved(0, shown)
        for(video in data){
            videos.add(video)
            notifyItemInserted(videos.size - 1)
        }
    }
}
