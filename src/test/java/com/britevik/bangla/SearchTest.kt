/*
 * Drives the search feature of MainActivity through its filter form and its result screen.
 * openSearch launches the activity, opens SearchFilterFragment from the toolbar and selects a form
 * tab using the fragment's POSITION_TAB constants. Each test then fills that tab's inputs, starts
 * a search and reads the single result list, whose news, photos and videos tabs are switched with
 * resultTab. StandIn.idle follows each UI action so that posted work runs before the next check,
 * and StandIn.eventually waits for lists that fill later. Most tests end by asserting which detail
 * screen the first result opens.
 */
package com.britevik.bangla

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.fragment.PhotosAlbumsDetailFragment
import com.britevik.bangla.fragment.VideoDetailFragment
import com.britevik.bangla.fragment.search.SearchFilterFragment
import com.britevik.bangla.fragment.search.SearchResultFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDatePickerDialog

/** Search (toolbar menu_search): the four filter tabs, their results and the rows they open. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private fun openSearch(tab: Int): MainActivity {
        val activity = StandIn.launch()
        // Search is reached only through the toolbar's menu_search action, as a user would reach
        // it.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_search, 0)
        StandIn.idle()
        assertTrue(StandIn.screen(activity) is SearchFilterFragment)
        activity.findViewById<TabLayout>(R.id.searchTabLayout).getTabAt(tab)!!.select()
        StandIn.idle()
        return activity
    }

    private fun pickDate(activity: MainActivity, field: Int, day: Int, month: Int) {
        activity.findViewById<TextView>(field).performClick()
        val dialog = ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog
        // month is passed 1-based and lowered by one because DatePickerDialog counts months from
        // 0. Day 1 with month 5 therefore makes the start field read 1-5-, followed by the year,
        // as asserted below.
        dialog.updateDate(2024, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandIn.idle()
    }

    /** Waits for the result list, then taps its first row. */
    private fun tapFirstResult(activity: MainActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_news_search)
        // The click sits inside the retry, so the !! throws and the call repeats until position 0
        // exists.
        StandIn.eventually { list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        StandIn.idle()
    }

    private fun resultTab(activity: MainActivity, tab: Int) {
        activity.findViewById<TabLayout>(R.id.searchTabLayout).getTabAt(tab)!!.select()
        StandIn.idle()
    }

    @Test
    fun keywordCategoryAndDatesFindNewsPhotosAndVideos() {
        val activity = openSearch(SearchFilterFragment.POSITION_TAB_SEARCH)
        activity.findViewById<EditText>(R.id.etSearchKeyword).setText("মেট্রোরেল")
        val cats = activity.findViewById<Spinner>(R.id.spinCat)
        // The category adapter fills later, so more than one entry must be present before index 1
        // can be selected.
        StandIn.eventually { assertTrue(cats.adapter.count > 1) }
        cats.setSelection(1)
        pickDate(activity, R.id.tvStartDate, 1, 5)
        pickDate(activity, R.id.tvEndDate, 20, 5)
        assertEquals("1-5-2024", activity.findViewById<TextView>(R.id.tvStartDate).text.toString())
        activity.findViewById<android.view.View>(R.id.fab_search).performClick()
        StandIn.idle()
        assertTrue(StandIn.screen(activity) is SearchResultFragment)
        assertEquals("মেট্রোরেল", activity.findViewById<TextView>(R.id.tvSearchedTopic).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_news_search)
        StandIn.eventually { assertTrue(list.adapter!!.itemCount > 0) }
        // The news tab's count is kept so it can be compared after coming back from a detail
        // screen.
        val news = list.adapter!!.itemCount
        resultTab(activity, 1)
        // The photos tab must list exactly one result for this query.
        StandIn.eventually { assertEquals(1, list.adapter!!.itemCount) }
        resultTab(activity, 2)
        StandIn.eventually { assertTrue(list.adapter!!.itemCount > 0) }
        // The videos tab's count is kept before its first row is opened.
        val videos = list.adapter!!.itemCount
        tapFirstResult(activity)
        assertTrue(StandIn.screen(activity) is VideoDetailFragment)

        // Back on the results and the form, nothing is listed twice.
        activity.onBackPressed()
        StandIn.idle()
        // Coming back must not append the news results again, so the count must equal the one
        // recorded before.
        assertEquals(news, activity.findViewById<RecyclerView>(R.id.recycler_news_search).adapter!!.itemCount)
        resultTab(activity, 2)
        assertEquals(videos, activity.findViewById<RecyclerView>(R.id.recycler_news_search).adapter!!.itemCount)
        activity.onBackPressed()
        StandIn.idle()
        // A second back reaches the form again. Its category spinner must still hold 10 entries
        // rather than a list filled twice.
        assertEquals(10, activity.findViewById<Spinner>(R.id.spinCat).adapter.count)
    }

    @Test
    fun emptyFormShowsMessageAndOpensNothing() {
        val activity = openSearch(SearchFilterFragment.POSITION_TAB_SEARCH)
        activity.findViewById<android.view.View>(R.id.fab_search).performClick()
        StandIn.idle()
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        // An empty form stays on the filter screen and shows this snackbar text.
        assertEquals("Please provide data to Search for", message.text.toString())
        assertTrue(StandIn.screen(activity) is SearchFilterFragment)
    }

    @Test
    fun locationSpinnersLoadAndSearchThePlace() {
        val activity = openSearch(SearchFilterFragment.POSITION_TAB_LOCATION)
        val division = activity.findViewById<Spinner>(R.id.spinDivision)
        val district = activity.findViewById<Spinner>(R.id.spinDistrict)
        val upazila = activity.findViewById<Spinner>(R.id.spinUpzilas)
        // The spinners load in a chain. Division has 4 entries, and picking index 1 loads 3
        // districts, then picking district 1 loads 3 upazilas.
        StandIn.eventually { assertEquals(4, division.adapter.count) }
        // This is a local function because the same two picks are made again after the clear.
        fun pickDivisionAndDistrict() {
            division.setSelection(1)
            StandIn.eventually { assertEquals(3, district.adapter.count) }
            district.setSelection(1)
            StandIn.eventually { assertEquals(3, upazila.adapter.count) }
        }
        pickDivisionAndDistrict()
        // Clearing the division leaves district and upazila with their prompt rows alone.
        activity.findViewById<android.view.View>(R.id.iv_clear_division).performClick()
        StandIn.idle()
        // Spinner.count mirrors its adapter, so after the clear each of the two spinners must hold
        // a single entry.
        assertEquals(listOf(1, 1), listOf(district.count, upazila.count))
        pickDivisionAndDistrict()
        // Upazila index 2 is picked, and its name becomes the searched topic asserted below.
        upazila.setSelection(2)
        StandIn.idle()
        activity.findViewById<android.view.View>(R.id.fab_search).performClick()
        StandIn.idle()
        assertEquals("সাভার", activity.findViewById<TextView>(R.id.tvSearchedTopic).text.toString())
        tapFirstResult(activity)
        assertTrue(StandIn.screen(activity) is NewsDetailFragment)
    }

    @Test
    fun authorLettersListAuthorsAndTapSearches() {
        val activity = openSearch(SearchFilterFragment.POSITION_TAB_AUTHOR_WRITER)
        // Typing letters loads matching authors. Tapping the first one starts a search whose topic
        // is that author's slug.
        activity.findViewById<EditText>(R.id.etSearchByAuthor).setText("sta")
        val authors = activity.findViewById<RecyclerView>(R.id.recycler_authors)
        StandIn.eventually { authors.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        StandIn.idle()
        assertEquals("staff-reporter", activity.findViewById<TextView>(R.id.tvSearchedTopic).text.toString())
        tapFirstResult(activity)
        assertTrue(StandIn.screen(activity) is NewsDetailFragment)
    }

    @Test
    fun tagLettersListTagsAndTapSearches() {
        val activity = openSearch(SearchFilterFragment.POSITION_TAB_TOPIC_TAGS)
        // Typing letters loads matching tags. Tapping the first one searches that tag.
        activity.findViewById<EditText>(R.id.etTopicTags).setText("met")
        val tags = activity.findViewById<RecyclerView>(R.id.recycler_topics_tags)
        StandIn.eventually { tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        StandIn.idle()
        assertEquals("metro-rail", activity.findViewById<TextView>(R.id.tvSearchedTopic).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_news_search)
        StandIn.eventually { assertTrue(list.adapter!!.itemCount > 0) }
        // The photos result tab is chosen, so the first row opens an album detail.
        resultTab(activity, 1)
        tapFirstResult(activity)
        assertTrue(StandIn.screen(activity) is PhotosAlbumsDetailFragment)
    }
}
