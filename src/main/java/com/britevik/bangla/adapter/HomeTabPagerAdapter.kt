package com.britevik.bangla.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.britevik.bangla.dataClasses.HomePagerTabModel

//Home tabs ViewPager adapter
@Suppress("DEPRECATION")
class HomeTabPagerAdapter(
    fm: FragmentManager,
    private val tabList: List<HomePagerTabModel>
) :
    FragmentStatePagerAdapter(fm) {
    /**
     * The list is held by reference, so tabs rebuilt by the caller show after
     * notifyDataSetChanged. Each page is the fragment instance stored in the list.
     */
    override fun getItem(position: Int): Fragment = tabList[position].fragment

    override fun getCount(): Int = tabList.size

    override fun getPageTitle(position: Int): CharSequence? = tabList[position].title

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes every page get rebuilt after notifyDataSetChanged.
        return POSITION_NONE
    }
}
