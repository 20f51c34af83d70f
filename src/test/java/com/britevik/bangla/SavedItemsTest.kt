/*
 * Drives the saved-items screen of MainActivity the way a user would and checks what it shows
 * against the Room store. Rows are seeded or read through onWorker, the same blocking
 * single-thread helper as the store test, before StandIn.launch starts the activity, and
 * emptyStore runs before each test so every test starts with no saved rows. openSaved and back
 * return the SavedItemsFragment once it is on screen. page selects a pager tab and returns that
 * tab's view, and row, popup and emptyText read the list and the empty message inside that view.
 * Checks that depend on data loading later are wrapped in StandIn.eventually.
 */
package com.britevik.bangla

import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.fragment.PhotosAlbumsDetailFragment
import com.britevik.bangla.fragment.SavedItemsFragment
import com.britevik.bangla.fragment.VideoDetailFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.room.entity.Photos
import com.britevik.bangla.room.entity.Video
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Saved items from the collapsing toolbar: the three pages, open, row popup, delete all. */
@RunWith(RobolectricTestRunner::class)
class SavedItemsTest {
    private val worker = Executors.newSingleThreadExecutor()
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    private fun <T> onWorker(step: () -> T): T = worker.submit(step).get()

    @Before
    fun emptyStore() = onWorker {
        // All three stores are cleared, so no rows from an earlier test reach the next one.
        db.newsDao().deleteAllData(); db.photosDao().deleteAllData(); db.videoDao().deleteAllData()
    }

    /**
     * One row goes into each store, and each has its own link, which the share checks later read
     * back from the started intent.
     */
    private fun saveAll() = onWorker {
        db.newsDao().insert(NewsTable().apply { contentId = 1001; contentHeading = "Saved news"; link = "https://n/1001" })
        db.photosDao().insert(Photos().apply {
            albumId = 3; albumName = "Saved album"; imgPath = ""; time = "1h"; catName = "Sports"; link = "https://a/3"
        })
        db.videoDao().insert(Video().apply { id = 2; videoTitle = "Saved video"; link = "https://v/2" })
    }

    /** As a user: menu_app shows the shortcuts row (when hidden), then a tap on "saved items". */
    private fun openSaved(activity: MainActivity): SavedItemsFragment {
        val row = activity.findViewById<View>(R.id.ll_saved_items)
        // The shortcuts row may start hidden. Performing menu_app shows it, and the assertion
        // below fails the test if the row is still not shown.
        if (!row.isShown) activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_app, 0)
        assertTrue(row.isShown)
        row.performClick()
        // The click changes the screen after it returns, so the type check is retried until the
        // saved-items fragment is the one on screen.
        StandIn.eventually { assertTrue(StandIn.screen(activity) is SavedItemsFragment) }
        return StandIn.screen(activity) as SavedItemsFragment
    }

    /** Back from a detail returns to the saved items. */
    private fun back(activity: MainActivity): SavedItemsFragment {
        activity.onBackPressed()
        // As in openSaved, the returned fragment is read only after the check passes, so the cast
        // cannot fail.
        StandIn.eventually { assertTrue(StandIn.screen(activity) is SavedItemsFragment) }
        return StandIn.screen(activity) as SavedItemsFragment
    }

    private fun page(saved: SavedItemsFragment, tab: Int): View {
        // Tab order is 0 news, 1 photos and 2 videos, as the title assertion in the first test
        // pins down.
        val pager = saved.requireView().findViewById<ViewPager>(R.id.saved_item_view_pager)
        pager.currentItem = tab
        // The fragment is taken from the adapter's getItem for the same index. The helper waits
        // until that fragment has a shown view before returning the view.
        val fragment = (pager.adapter as FragmentStatePagerAdapter).getItem(tab)
        StandIn.eventually { assertTrue(fragment.view?.isShown == true) }
        return fragment.requireView()
    }

    private fun list(page: View) = page.findViewById<RecyclerView>(R.id.recyclerGlobal)

    /** The page's first row, once laid out. */
    private fun row(page: View): View {
        // Rows are bound only after the page's data arrives, so position 0 is awaited first. Once
        // the wait passes, the !! below cannot throw.
        StandIn.eventually { assertTrue(list(page).findViewHolderForAdapterPosition(0) != null) }
        return list(page).findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Returns null while tv_no_data is hidden, so null means the page is listing rows. Otherwise
     * it returns the visible message.
     */
    private fun emptyText(page: View) = page.findViewById<TextView>(R.id.tv_no_data).takeIf { it.isShown }?.text?.toString()

    @Test
    fun pagesListTheSavedItemsAndSayWhenEmpty() {
        // Only a news row is saved. The news page must therefore list it with no empty message,
        // while the photos and videos pages must show their own empty messages.
        onWorker { db.newsDao().insert(NewsTable().apply { contentId = 1001; contentHeading = "Saved news" }) }
        val activity = StandIn.launch()
        val saved = openSaved(activity)
        val tabs = saved.requireView().findViewById<TabLayout>(R.id.saved_item_tab)
        assertEquals(listOf(R.string.news, R.string.photos, R.string.videos).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val news = page(saved, 0)
        assertEquals("Saved news", row(news).findViewById<TextView>(R.id.tv_news_title).text.toString())
        assertEquals(null, emptyText(news))
        // page is called inside the retry, so selecting the tab and waiting for its view are
        // repeated until the empty message appears.
        StandIn.eventually { assertEquals(activity.getString(R.string.noSavedPhotosFound), emptyText(page(saved, 1))) }
        StandIn.eventually { assertEquals(activity.getString(R.string.noSavedVideosFound), emptyText(page(saved, 2))) }
    }

    @Test
    fun savedRowsOpenTheirItemAndTheAlbumSharesItself() {
        saveAll()
        val activity = StandIn.launch()
        // Each saved row must open its detail screen with the stored id in the arguments: 1001
        // under key_content_id for the news row, and 2 under key_video_id for the video.
        row(page(openSaved(activity), 0)).performClick()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsDetailFragment) }
        assertEquals(1001L, StandIn.screen(activity)!!.requireArguments().getLong("key_content_id"))

        row(page(back(activity), 2)).performClick()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is VideoDetailFragment) }
        assertEquals(2L, StandIn.screen(activity)!!.requireArguments().getLong("key_video_id"))

        row(page(back(activity), 1)).performClick()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is PhotosAlbumsDetailFragment) }
        // Share acts on the selected album, which the saved row must set.
        val album = StandIn.screen(activity)!!.requireView()
        // Pending work runs first, so the album detail has set up its toolbar menu before the
        // share item is performed.
        StandIn.idle()
        album.findViewById<Toolbar>(R.id.toolbar_photos_album_detail).menu.performIdentifierAction(R.id.menu_share, 0)
        // The started intent carries the share intent under EXTRA_INTENT, as a chooser does. Its
        // text must be the saved album's link, which shows the row passed that album on.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://a/3", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Opens the popup of the row at [position] and gives it with its click listener. */
    private fun popup(page: View, position: Int): Pair<PopupMenu, PopupMenu.OnMenuItemClickListener> {
        // Tapping tv_option_menu opens the row's popup. ShadowPopupMenu gives the latest popup,
        // and its listener is returned so that items can be fired without touching the popup's
        // views.
        list(page).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_option_menu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        return popup to shadowOf(popup).onMenuItemClickListener
    }

    @Test
    fun rowPopupSharesAndDeletesEachRowTapped() {
        saveAll()
        // A second video gives the videos page two rows, so each row's delete can be checked
        // separately.
        onWorker { db.videoDao().insert(Video().apply { id = 4; videoTitle = "Second video"; link = "https://v/4" }) }
        val activity = StandIn.launch()
        val videos = page(openSaved(activity), 2)
        // Waits for the list to bind, because popup reads positions with !! and does not wait.
        row(videos)
        val (popup, click) = popup(videos, 0)
        // The first row's share must carry the first video's link.
        click.onMenuItemClick(popup.menu.findItem(R.id.popup_share))
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://v/2", share.getStringExtra(Intent.EXTRA_TEXT))

        // The second row's delete is tapped before the first one's result is back.
        click.onMenuItemClick(popup.menu.findItem(R.id.popup_delete))
        // Both video rows must end up deleted. The page then shows its empty message and the store
        // is empty, while the news row is untouched.
        popup(videos, 1).let { (second, secondClick) -> secondClick.onMenuItemClick(second.menu.findItem(R.id.popup_delete)) }
        StandIn.eventually { assertEquals(activity.getString(R.string.noSavedVideosFound), emptyText(videos)) }
        assertTrue(onWorker { db.videoDao().allData.isEmpty() })
        assertEquals(1, onWorker { db.newsDao().allNewsData.size })
    }

    @Test
    fun deleteAllAsksThenEmptiesEveryPage() {
        saveAll()
        val activity = StandIn.launch()
        val saved = openSaved(activity)
        // Waiting for a news row means the saved items have loaded before delete all is tapped.
        // The empty-store case is covered separately in deleteAllWithNothingSavedSaysSo.
        row(page(saved, 0))
        saved.requireView().findViewById<Toolbar>(R.id.toolbar_saved_items).menu.performIdentifierAction(R.id.menu_delete, 0)
        // The confirmation dialog appears after the menu action, so its showing state is awaited.
        StandIn.eventually { assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true) }
        // Leaving before the stores are cleared (AsyncTask runs its jobs one at a time, the gate
        // holds them): they still get cleared and the message still shows.
        val gate = CountDownLatch(1)
        // The latch keeps this job running until countDown below, so any later job sent to
        // AsyncTask's serial executor has to wait behind it.
        AsyncTask.execute { gate.await() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Running the main looper's pending work lets the positive button's click take effect
        // before the back press.
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        // Releasing the gate lets the clearing that was held run after the screen has been left.
        gate.countDown()
        StandIn.eventually {
            assertEquals(activity.getString(R.string.allSavedItemDeletedSuccessfully), ShadowToast.getTextOfLatestToast())
        }
        // All three stores must be empty, not only the one whose page was visible.
        assertTrue(onWorker { db.newsDao().allNewsData.isEmpty() && db.photosDao().allData.isEmpty() && db.videoDao().allData.isEmpty() })
        val again = openSaved(activity)
        // Reopening must show the empty news message, so the page reloads from the cleared store.
        StandIn.eventually { assertEquals(activity.getString(R.string.noSavedNewsFound), emptyText(page(again, 0))) }
    }

    @Test
    fun deleteAllWithNothingSavedSaysSo() {
        val activity = StandIn.launch()
        val saved = openSaved(activity)
        // With nothing saved, delete all must only show the nothingToDelete toast.
        saved.requireView().findViewById<Toolbar>(R.id.toolbar_saved_items).menu.performIdentifierAction(R.id.menu_delete, 0)
        StandIn.eventually { assertEquals(activity.getString(R.string.nothingToDelete), ShadowToast.getTextOfLatestToast()) }
        // No dialog of any kind may have been created.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
