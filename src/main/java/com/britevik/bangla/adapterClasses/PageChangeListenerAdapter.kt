package com.britevik.bangla.adapterClasses

import androidx.viewpager.widget.ViewPager

/**
 * [ViewPager.OnPageChangeListener] with empty bodies, so a listener overrides only the callbacks
 * it needs.
 */
abstract class PageChangeListenerAdapter : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
