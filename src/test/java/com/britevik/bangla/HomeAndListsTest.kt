/*
 * Drives MainActivity under Robolectric through its home pager, the category list opened from the
 * side drawer, and back navigation, checking row counts more than row contents. Most tests go
 * through the same helpers. page selects a ViewPager tab and returns the view of that tab's
 * fragment, rows reads a list's count once it holds more than one row, and refresh fires a
 * SwipeRefreshLayout's listener directly. Each test launches its own activity. It compares counts
 * taken before and after a navigation or refresh, so rows added twice on return would change the
 * count.
 */
package com.britevik.bangla

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.fragment.NewsDetailPager
import com.britevik.bangla.fragment.NewsListFragment
import com.britevik.bangla.fragment.dashboard.HomePageFragment
import com.britevik.bangla.fragment.dashboard.SpecialFragment
import com.britevik.bangla.viewModels.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page's tabs, the category news list and back navigation, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class HomeAndListsTest {

    /**
     * Returns the adapter's count only after the check inside StandIn.eventually that it exceeds
     * 1, so a list holding a single row never counts as loaded. Callers keep this number to
     * compare after navigating away and back.
     */
    private fun rows(list: RecyclerView): Int {
        StandIn.eventually { assertTrue(list.adapter!!.itemCount > 1) }
        return list.adapter!!.itemCount
    }

    private fun newsIn(list: RecyclerView): List<News> =
        (0 until list.adapter!!.itemCount).mapNotNull {
            (list.findViewHolderForAdapterPosition(it)?.itemView?.tag as? News)
        }

    /**
     * Sets the pager's current item, then asks the FragmentStatePagerAdapter for the fragment at
     * tab and returns its view. requireView throws if that fragment has no view. The isShown check
     * means callers go on only once the page is displayed.
     */
    private fun page(activity: MainActivity, tab: Int): View {
        val pager = activity.findViewById<ViewPager>(R.id.homeViewPager)
        pager.currentItem = tab
        val view = (pager.adapter as FragmentStatePagerAdapter).getItem(tab).requireView()
        StandIn.eventually { assertTrue(view.isShown) }
        return view
    }

    /** Pulls to refresh as a swipe does: the spinner shows, then the listener runs. */
    private fun refresh(layout: SwipeRefreshLayout) {
        // Setting isRefreshing only shows the spinner and does not call the listener. So the
        // private mListener field is read by reflection and its onRefresh is called by hand.
        layout.isRefreshing = true
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Covers the home tab's first load and a refresh that rebinds the ad row. It then follows the
     * full-coverage link into the special list, refreshes there, goes into an article and back,
     * and finally tries a refresh while offline.
     */
    @Test
    fun homeTabSectionsRefreshAndFullCoverage() {
        val activity = StandIn.launch()
        val home = page(activity, 0)
        val list = home.findViewById<RecyclerView>(R.id.mainNewsRecycler)
        rows(list)
        val shimmer = home.findViewById<View>(R.id.shimmer_top_fragment)
        // The shimmer placeholder must end up gone once rows are present.
        StandIn.eventually { assertEquals(View.GONE, shimmer.visibility) }
        val more = home.findViewById<TextView>(R.id.tv_more)
        assertEquals(activity.getString(R.string.lbl_more), more.text.toString())

        // The refresh binds the ad row again; it keeps one ad view under its label.
        val ad = (0 until rows(list)).first { list.adapter!!.getItemViewType(it) == 4 }
        // Scrolling to the ad row makes a view holder for it exist, so
        // findViewHolderForAdapterPosition can return it after the refresh.
        list.scrollToPosition(ad)
        // The current top-content value is kept so the await below can tell a new emission by
        // identity (!==), even if its contents are equal.
        val model = ViewModelProvider(activity)[HomeViewModel::class.java]
        val top = model.getTopContentObserver.value
        refresh(home as SwipeRefreshLayout)
        StandIn.eventually { assertTrue(!home.isRefreshing) }
        StandIn.await(model.getTopContentObserver) { it !== top }
        // A count of 2 is the label plus one ad view. A rebind that added a view without removing
        // the old one would push it to 3.
        StandIn.eventually { assertEquals(2, (list.findViewHolderForAdapterPosition(ad)!!.itemView as ViewGroup).childCount) }

        val coverage = home.findViewById<TextView>(R.id.tvViewFullCoverage)
        StandIn.eventually { assertEquals("বিশেষ আয়োজন: বাজেট ২০২৪", coverage.text.toString()) }
        coverage.performClick()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is SpecialFragment) }

        // The special list shows each news once after a refresh and after coming back from one.
        val special = StandIn.screen(activity)!!.requireView()
        // Row count before the refresh. The check after returning from the article requires this
        // same number, so rows appended instead of replaced would fail it.
        val specials = rows(special.findViewById(R.id.rv_news_list))
        val shown = model.getSpecialContentObserver.value
        refresh(special.findViewById(R.id.swipe_refresh_special))
        StandIn.await(model.getSpecialContentObserver) { it !== shown }
        // If row 0's holder is not yet bound after the refreshed data arrives, the !! throws
        // inside StandIn.eventually.
        StandIn.eventually { special.findViewById<RecyclerView>(R.id.rv_news_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsDetailPager) }
        activity.onBackPressed()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is SpecialFragment) }
        assertEquals(specials, StandIn.screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_news_list).adapter!!.itemCount)

        // Offline, the home tab's refresh says so and its spinner stops.
        activity.onBackPressed()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is HomePageFragment) }
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a null active NetworkInfo, Robolectric's ConnectivityManager shadow reports no
        // active network.
        shadowOf(manager).setActiveNetworkInfo(null)
        // The tab's view is fetched again rather than reusing home, since the home screen was left
        // and re-entered by back navigation.
        val homeAgain = page(activity, 0) as SwipeRefreshLayout
        refresh(homeAgain)
        StandIn.eventually {
            // The snackbar text is looked up by the Material library's id anywhere in the
            // activity.
            val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            assertEquals(activity.getString(R.string.messageInternetConnection), message.text.toString())
            assertTrue(!homeAgain.isRefreshing)
        }
    }

    /**
     * Scrolls the Recent tab past its end to load a second page. It checks that leaving for a
     * category and returning keeps that count, then checks that the other three tabs each load
     * more than one row.
     */
    @Test
    fun recentPagesOnScrollAndOtherTabsLoad() {
        val activity = StandIn.launch()
        val recent = page(activity, 1).findViewById<RecyclerView>(R.id.recycler_recent)
        val first = rows(recent)
        // The test expects a further page once the list is scrolled past its last row, so the
        // count must then exceed the first page's.
        recent.scrollToPosition(first - 1)
        recent.scrollBy(0, 100)
        StandIn.eventually { assertTrue(recent.adapter!!.itemCount > first) }

        // A category and back: the Recent tab still holds both pages, each once.
        val both = recent.adapter!!.itemCount
        val drawer = activity.findViewById<ExpandableListView>(R.id.sideNavExpandedList)
        StandIn.eventually { assertTrue(drawer.expandableListAdapter.groupCount > 0) }
        // onGroupClick is called on the activity directly, with the drawer as both parent and
        // clicked view. Group 1 here opens a NewsListFragment.
        activity.onGroupClick(drawer, drawer, 1, 0)
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsListFragment) }
        activity.onBackPressed()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is HomePageFragment) }
        assertEquals(both, page(activity, 1).findViewById<RecyclerView>(R.id.recycler_recent).adapter!!.itemCount)

        // Each tab index from 2 to 4 is paired with the id of the list its page holds. rows only
        // checks that each loads more than one row.
        for ((tab, id) in listOf(2 to R.id.rv_popular, 3 to R.id.recycler_photo_albums, 4 to R.id.rv_videos)) {
            rows(page(activity, tab).findViewById(id))
        }
    }

    /**
     * Opens a category from the drawer and checks, in order: the drawer locks, an article and back
     * keeps the count, paging reaches an end, and a refresh restarts from the first page. It then
     * checks that back unlocks the drawer and that a last back finishes the activity.
     */
    @Test
    fun categoryListFromDrawerMoreAndBack() {
        val activity = StandIn.launch()
        val drawer = activity.findViewById<ExpandableListView>(R.id.sideNavExpandedList)
        StandIn.eventually { assertTrue(drawer.expandableListAdapter.groupCount > 0) }
        activity.onGroupClick(drawer, drawer, 0, 0)
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsListFragment) }
        val navDrawer = activity.findViewById<DrawerLayout>(R.id.nav_drawer)
        // While the category list is the screen, the start drawer is locked closed. After
        // returning home it must be unlocked again.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, navDrawer.getDrawerLockMode(android.view.Gravity.START))
        // Resolved on each call, so it always reads the list of whichever screen is current.
        fun list() = StandIn.screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_news_list)
        val firstPage = rows(list())

        // An article and back: each row still shows once.
        StandIn.eventually { list().findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsDetailPager) }
        activity.onBackPressed()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsListFragment) }
        assertEquals(firstPage, list().adapter!!.itemCount)

        // After the last page, a refresh starts again from page 1 and pages on to the end again.
        fun scrollToEnd() = list().run { scrollToPosition(adapter!!.itemCount - 1); scrollBy(0, 100) }
        // Scrolling sits inside StandIn.eventually with the check, so it is done again whenever
        // the count has not yet grown past the first page.
        StandIn.eventually {
            scrollToEnd()
            assertTrue(list().adapter!!.itemCount > firstPage)
        }
        // all is the count after paging. After the refresh the list must drop back to firstPage,
        // then reach exactly all again, so a refresh that kept old pages or stopped short would
        // fail.
        val all = list().adapter!!.itemCount
        // The category list's refresh layout carries the same id, swipe_refresh_special, as the
        // special list's.
        refresh(StandIn.screen(activity)!!.requireView().findViewById(R.id.swipe_refresh_special))
        StandIn.eventually { assertEquals(firstPage, list().adapter!!.itemCount) }
        StandIn.eventually {
            scrollToEnd()
            assertEquals(all, list().adapter!!.itemCount)
        }

        activity.onBackPressed()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is HomePageFragment) }
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, navDrawer.getDrawerLockMode(android.view.Gravity.START))
        rows(page(activity, 0).findViewById(R.id.mainNewsRecycler))

        // With the home screen showing, back finishes the activity instead of leaving a screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
