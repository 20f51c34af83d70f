package com.britevik.bangla.adapterClasses

import com.google.android.material.tabs.TabLayout

/**
 * [TabLayout.OnTabSelectedListener] with empty bodies, so a listener overrides only the callbacks
 * it needs.
 */
abstract class TabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
