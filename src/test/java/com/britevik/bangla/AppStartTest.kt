/*
 * Starts the app once and reads its views directly. The tab titles must equal the five string
 * resources, in that order. The drawer's first group must hold exactly two children.
 */
package com.britevik.bangla

import android.widget.ExpandableListView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity starts on the home page, with the drawer filled from the API. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun homeTabsAndDrawerCategories() {
        val activity = StandIn.launch()
        val tabs = activity.findViewById<TabLayout>(R.id.homeTabLayout)
        val expected = listOf(R.string.home, R.string.recent, R.string.popular, R.string.photos, R.string.videos)
            .map { activity.getString(it) }
        assertEquals(expected, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val drawer = activity.findViewById<ExpandableListView>(R.id.sideNavExpandedList)
        // The drawer fills later than the tabs, so the check is retried until at least four groups
        // exist.
        StandIn.eventually { assertTrue(drawer.expandableListAdapter.groupCount >= 4) }
        val adapter = drawer.expandableListAdapter
        // The first group is compared with Bangla text because the app language is "bn" unless
        // another one was saved.
        assertEquals("জাতীয়", adapter.getGroup(0))
        assertEquals(2, adapter.getChildrenCount(0))
    }
}
