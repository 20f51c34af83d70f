/*
 * Checks the settings screen and the manage-home screen of MainActivity, reached from rows of the
 * collapsing toolbar. A setting that restarts the app is checked through restarted: it asserts the
 * old activity is finishing and asked for MainActivity, then launches a fresh one through
 * StandIn.launch. switchLanguage chains StandIn.openSettings, the language row, pick and
 * restarted, and the chosen language is then read back from the home tab titles, the coverage
 * headline and the drawer. Manage-home choices are read from PreferenceHelper under their
 * preference keys and from the home tabs they produce.
 */
package com.britevik.bangla

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.adapter.ManageHomeAdapter
import com.britevik.bangla.fragment.ManageHomeFragment
import com.britevik.bangla.fragment.SettingsFragment
import com.britevik.bangla.fragment.dashboard.HomePageFragment
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.utils.Global
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings and manage home, from the collapsing toolbar's rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Taps the toolbar's navigation arrow. */
    private fun tapArrow(bar: Toolbar) =
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()

    /** Ticks a radio button of the popup that the settings row opened. */
    private fun pick(button: Int) {
        StandIn.idle()
        // The radio buttons live in the latest popup window shown for the application, not in the
        // activity's view tree.
        shadowOf(app).latestPopupWindow.contentView.findViewById<RadioButton>(button).performClick()
    }

    /** The activity restarted by a setting: it finished and asked for a new MainActivity. */
    private fun restarted(activity: MainActivity): MainActivity {
        assertTrue(activity.isFinishing)
        // The next started activity must name MainActivity's class. The check below ensures it is
        // MainActivity that returns, not merely that some activity started.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        return StandIn.launch()
    }

    private fun tabTitles(activity: MainActivity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.homeTabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Picks [language] in the settings of [activity] and returns the restarted activity. */
    private fun switchLanguage(activity: MainActivity, language: Int): MainActivity {
        // Only the settings view is needed; the restart check uses the activity that was passed
        // in.
        val (_, settings) = StandIn.openSettings(activity)
        settings.findViewById<View>(R.id.tv_language_version).performClick()
        pick(language)
        return restarted(activity)
    }

    /** The special-coverage headline on the home tab. */
    private fun headline(activity: MainActivity): String {
        val coverage = activity.findViewById<TextView>(R.id.tvViewFullCoverage)
        // The headline text arrives later, so it is awaited until it is not empty.
        StandIn.eventually { assertTrue(coverage.text.isNotEmpty()) }
        return coverage.text.toString()
    }

    @Test
    fun englishAndBackToBanglaRestartWithTheirStringsAndNews() {
        val english = switchLanguage(StandIn.launch(), R.id.rb_english)
        // After switching to English, all five home tabs carry English titles.
        assertEquals(listOf("Home", "Recent", "Popular", "Photos", "Videos"), tabTitles(english))
        assertEquals("Special coverage: Budget 2024", headline(english))
        val drawer = english.findViewById<android.widget.ExpandableListView>(R.id.sideNavExpandedList)
        // The drawer's groups load later, so its first group is awaited in English.
        StandIn.eventually { assertEquals("National", drawer.expandableListAdapter?.getGroup(0)) }

        // Switching back starts from the English activity, and the Bangla titles and headline must
        // return.
        val bangla = switchLanguage(english, R.id.rb_bangla)
        assertEquals("হোম", tabTitles(bangla)[0])
        assertEquals("বিশেষ আয়োজন: বাজেট ২০২৪", headline(bangla))
    }

    @Test
    fun aboutPrivacyAndContactLoadTheirPages() {
        val (activity, settings) = StandIn.openSettings()
        // Each row opens a page whose WebView must have loaded an https URL. The arrow must then
        // return to SettingsFragment before the next row is tried.
        for (row in listOf(R.id.tvAboutTheApp, R.id.tvPrivacyPoilicy, R.id.tvContactInfo)) {
            settings.findViewById<View>(row).performClick()
            StandIn.idle()
            val page = StandIn.screen(activity)!!.requireView()
            assertTrue(shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.startsWith("https://"))
            // The toolbar's arrow goes back.
            tapArrow(page.findViewById(R.id.top_app_bar))
            StandIn.eventually { assertTrue(StandIn.screen(activity) is SettingsFragment) }
        }
    }

    @Test
    fun uniqueCodeShowsTheAnswerAndRefusesAShortNumber() {
        val (_, settings) = StandIn.openSettings()
        settings.findViewById<View>(R.id.tvUniqueCode).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val phone = dialog.findViewById<EditText>(R.id.et_phone)
        phone.setText("7123")
        dialog.findViewById<View>(R.id.bt_submit).performClick()
        // A four-digit number is refused with the minimumDigitRequire error on the field itself.
        assertEquals(app.getString(R.string.minimumDigitRequire), phone.error.toString())

        phone.setText("712345678")
        dialog.findViewById<View>(R.id.bt_submit).performClick()
        val message = dialog.findViewById<TextView>(R.id.tv_message)
        // The answer arrives later. Here the code it shows ends in 5678, the last four digits
        // entered.
        StandIn.eventually { assertEquals("Congratulations! Your campaign code is BNG-5678", message.text.toString()) }
    }

    @Test
    fun manageHomeSavesTicksAndOrderOnLeaving() {
        val activity = StandIn.launch()
        activity.findViewById<View>(R.id.ll_manage_home).performClick()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is ManageHomeFragment) }
        val manage = StandIn.screen(activity)!!.requireView()
        val rows = manage.findViewById<RecyclerView>(R.id.recyclerManageHome)
        // All five home sections must be bound before positions 2 and 4 are used.
        StandIn.eventually { assertEquals(5, rows.childCount) }
        // Tapping the check of row 2 unticks it, which is the false in the saved flags below.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.iv_check).performClick()
        (rows.adapter as ManageHomeAdapter).onRowMoved(4, 3)
        // The preference is checked after leaving by the arrow, since the test's name states that
        // saving happens on leaving.
        tapArrow(manage.findViewById(R.id.toolbar_manage_home))
        StandIn.eventually { assertTrue(StandIn.screen(activity) is HomePageFragment) }
        // The stored string is turned back into rows by Global.convertStringToList; the !! fails
        // the test if nothing was stored.
        val saved = Global.convertStringToList(PreferenceHelper.getInstance(app).getStringValue("BriteVik.Preferences.manage_home", "")!!)
        assertEquals(listOf(R.string.home, R.string.recent, R.string.popular, R.string.videos, R.string.photos).map { app.getString(it) },
            saved.map { it.title })
        // Flags follow the new order: only the unticked row is false.
        assertEquals(listOf(true, true, false, true, true), saved.map { it.isSelected })

        val tabs = activity.findViewById<TabLayout>(R.id.homeTabLayout)
        StandIn.eventually {
            // The home tabs drop the unticked row and follow the new order, leaving four tabs.
            assertEquals(listOf(R.string.home, R.string.recent, R.string.videos, R.string.photos).map { app.getString(it) },
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        }
        // Index 2 is now the videos tab, and its list must fill with more than one item.
        activity.findViewById<ViewPager>(R.id.homeViewPager).currentItem = 2
        StandIn.eventually { assertTrue(activity.findViewById<RecyclerView>(R.id.rv_videos).adapter!!.itemCount > 1) }

        // Saved in Bangla, the same tabs show in English.
        assertEquals(listOf("Home", "Recent", "Videos", "Photos"), tabTitles(switchLanguage(activity, R.id.rb_english)))
    }

    @Test
    fun manageHomeRowIsShownByTheAppMenuAfterARestart() {
        val activity = StandIn.launch()
        val row = activity.findViewById<View>(R.id.ll_hidden_view)
        // Before menu_app is performed, the row starts GONE.
        assertEquals(View.GONE, row.visibility)
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_app, 0)
        assertEquals(View.VISIBLE, row.visibility)
        // Showing the row also stores true under the show_manage_home_layout key.
        assertTrue(PreferenceHelper.getInstance(app).getBooleanValue("BriteVik.Preferences.show_manage_home_layout", false))
        // A fresh launch reads that flag and shows the row without the menu action.
        assertEquals(View.VISIBLE, StandIn.launch().findViewById<View>(R.id.ll_hidden_view).visibility)
    }
}
