/*
 * Supplies ViewPager pages and titles from a list of fragment and title pairs. getItemPosition
 * returns POSITION_NONE, so notifyDataSetChanged treats every page as changed and rebuilds them
 * all from the current list.
 */
package com.britevik.bangla.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.britevik.bangla.model.SavedItemPagerModel

//ViewPager adapter
@Suppress("DEPRECATION")
class SavedItemPagerAdapter(
    fm: FragmentManager,
    private val fragmentList: List<SavedItemPagerModel>
) :
    FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment = fragmentList[position].fragment

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? = fragmentList[position].title

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
