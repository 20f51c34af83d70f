/*
 * Feeds a ViewPager2 with one NewsDetailFragment per news item, built from that item's contentId,
 * and the page count follows the size of contents.
 */
package com.britevik.bangla.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.fragment.NewsDetailFragment

class NewsDetailPagerAdapter(fragment: Fragment, private val contents: ArrayList<News>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = contents.size

    override fun createFragment(position: Int): Fragment {
        return NewsDetailFragment.newInstance(contents[position].contentId)
    }
}
