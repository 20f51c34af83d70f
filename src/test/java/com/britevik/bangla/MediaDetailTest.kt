/*
 * Tests the photo-album and video screens reached from MainActivity's Photos and Videos tabs. It
 * covers the album detail with its favourite and share actions, the full-screen photo slider, the
 * video detail pager, and the save / share popup on album and video rows. Database reads run on a
 * single-thread executor, since Room rejects queries on the main thread by default. clearSaved
 * empties the tables before each test. row and open select a home tab and find or tap a row,
 * favouriteOnOffAndShare and popup drive the menus, and sharedText reads the text of the last
 * started share intent.
 */
package com.britevik.bangla

import android.content.Intent
import android.view.Menu
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.custom.FullImgSliderDialog
import com.britevik.bangla.fragment.PhotosAlbumsDetailFragment
import com.britevik.bangla.fragment.VideoDetailFragment
import com.britevik.bangla.fragment.VideoDetailPager
import com.britevik.bangla.room.AppDatabase
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Album detail, the photo slider, the video pager and detail, and the album / video row popups. */
@RunWith(RobolectricTestRunner::class)
class MediaDetailTest {
    /**
     * One worker thread, so every database step in a test runs in submission order.
     */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * Blocks the test thread until step finishes on the worker and returns its result. An
     * exception in step comes back from get wrapped in ExecutionException.
     */
    private fun <T> onWorker(step: () -> T): T = worker.submit(step).get()

    /** AppDatabase keeps one instance per sandbox, so rows saved by earlier tests are still there. */
    @Before
    fun clearSaved() = onWorker { AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables() }

    /** Selects the home tab [tab] and waits for row [position] of its list (row 0 is the header ad). */
    private fun row(activity: MainActivity, tab: Int, listId: Int, position: Int): View {
        activity.findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(tab)!!.select()
        val list = activity.findViewById<RecyclerView>(listId)
        // The holder is fetched again after the wait, since the one seen inside the lambda is not
        // kept.
        StandIn.eventually { assertNotNull(list.findViewHolderForAdapterPosition(position)) }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun open(activity: MainActivity, tab: Int, listId: Int, position: Int) {
        // StandIn.idle after the tap lets the navigation it starts settle before callers read
        // StandIn.screen.
        row(activity, tab, listId, position).performClick()
        StandIn.idle()
    }

    /**
     * Takes the next started activity as a chooser and reads EXTRA_TEXT from the share intent it
     * wraps in EXTRA_INTENT. nextStartedActivity consumes the record, so each call sees a newer
     * start.
     */
    private fun sharedText(activity: MainActivity): String? =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)

    /** The toolbar's favourite saves (with its toast) and unsaves the item; share sends a link ending in [link]. */
    private fun favouriteOnOffAndShare(activity: MainActivity, menu: Menu, saved: () -> Boolean, link: String) {
        // The first tap must save, shown by the database read on the worker and by the saved
        // toast. The second tap must undo it.
        menu.performIdentifierAction(R.id.menu_favourite, 0)
        StandIn.eventually { assertTrue(onWorker(saved)) }
        StandIn.eventually { assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast()) }
        menu.performIdentifierAction(R.id.menu_favourite, 0)
        StandIn.eventually { assertFalse(onWorker(saved)) }
        menu.performIdentifierAction(R.id.menu_share, 0)
        // Only the link's ending is compared, so the host is not fixed by the test.
        assertTrue(sharedText(activity)!!.endsWith(link))
    }

    private fun popup(row: View, item: Int) {
        // Taps the row's option view to show its popup, then acts on item in the popup menu
        // Robolectric recorded last.
        row.findViewById<View>(R.id.tv_option_menu).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    @Test
    fun albumShowsItsPhotosFavouriteOnOffAndShare() {
        val activity = StandIn.launch()
        open(activity, 3, R.id.recycler_photo_albums, 1)
        val detail = StandIn.screen(activity) as PhotosAlbumsDetailFragment
        // The opened album must hold 4 photos; the slider's adapter reports the same 4 later.
        StandIn.eventually { assertEquals(4, detail.binding.recyclerPhotosDetails.adapter!!.itemCount) }
        assertEquals("মেট্রোরেলের ছবি", detail.binding.tvAlbumName.text.toString())

        val dao = AppDatabase.getDatabase(activity).photosDao()
        // Album id 1 is the album behind row 1, so both the saved check and the /photo/1 link
        // refer to it.
        favouriteOnOffAndShare(activity, detail.binding.toolbarPhotosAlbumDetail.menu, { dao.isContentAvailable(1) }, "/photo/1")
    }

    @Test
    fun photoOpensSliderThatSwipesAndCloses() {
        val activity = StandIn.launch()
        open(activity, 3, R.id.recycler_photo_albums, 1)
        val detail = StandIn.screen(activity) as PhotosAlbumsDetailFragment
        val photos = detail.binding.recyclerPhotosDetails
        StandIn.eventually { assertNotNull(photos.findViewHolderForAdapterPosition(1)) }
        // Tapping photo 1 opens the slider on that photo, which the currentItem of 1 below
        // confirms.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_img).performClick()
        StandIn.idle()

        // The slider is a dialog fragment of the detail screen, found by its tag in the detail's
        // child fragment manager.
        val slider = detail.childFragmentManager.findFragmentByTag("FullImgSlider") as FullImgSliderDialog
        val pager = slider.requireView().findViewById<ViewPager>(R.id.full_img_slider_pager)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // arrowScroll with FOCUS_RIGHT moves one page, from 1 to 2.
        pager.arrowScroll(View.FOCUS_RIGHT)
        assertEquals(2, pager.currentItem)

        pager.findViewById<View>(R.id.iv_close).performClick()
        StandIn.idle()
        // Closing removes the dialog, so its tag no longer resolves.
        assertNull(detail.childFragmentManager.findFragmentByTag("FullImgSlider"))

        // Shown again, it is re-created with the screen (as on a rotation) without a crash.
        photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_img).performClick()
        StandIn.idle()
        // recreate rebuilds the activity while the slider is showing. The test passes if nothing
        // throws here.
        activity.recreate()
        StandIn.idle()
    }

    @Test
    fun albumRowPopupSavesAndShares() {
        val activity = StandIn.launch()
        // Row 2 is album 2, which matches the isContentAvailable(2) check and the /photo/2 link.
        val album = row(activity, 3, R.id.recycler_photo_albums, 2)
        popup(album, R.id.popupMenu_save)
        StandIn.eventually { assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast()) }
        assertTrue(onWorker { AppDatabase.getDatabase(activity).photosDao().isContentAvailable(2) })
        popup(album, R.id.popupMenu_share)
        assertTrue(sharedText(activity)!!.endsWith("/photo/2"))
    }

    @Test
    fun videoPagerOpensTappedVideoSwipesAndFavouritesAndShares() {
        val activity = StandIn.launch()
        // Row 2 is video 2, a facebook video.
        open(activity, 4, R.id.rv_videos, 2)
        val pager = StandIn.screen(activity) as VideoDetailPager
        val pages = pager.requireView().findViewById<ViewPager2>(R.id.pager_news_detail)
        // List row 2 becomes pager page 1, since the list's row 0 is the header ad, not a video.
        assertEquals(1, pages.currentItem)
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id. With the
        // default getItemId that id is the position.
        fun page(i: Int) = pager.childFragmentManager.findFragmentByTag("f$i") as VideoDetailFragment
        StandIn.eventually { assertEquals("মেট্রোরেলে একদিন", page(1).binding.tvVideoDetailHeadline.text.toString()) }
        // Video 2 is a facebook video, so its page shows the web view.
        assertEquals(View.VISIBLE, page(1).binding.webView.visibility)

        val dao = AppDatabase.getDatabase(activity).videoDao()
        favouriteOnOffAndShare(activity, page(1).binding.toolbarVideoDetail.menu, { dao.isContentAvailable(2) }, "/video/2")

        pages.currentItem = 2
        StandIn.eventually { assertEquals("ঈদের নতুন গান", page(2).binding.tvVideoDetailHeadline.text.toString()) }
        // Page 2's video plays in the YouTube player view instead.
        assertEquals(View.VISIBLE, page(2).binding.youtubePlayerView.visibility)
    }

    @Test
    fun videoRowPopupSavesAndShares() {
        val activity = StandIn.launch()
        val video = row(activity, 4, R.id.rv_videos, 2)
        popup(video, R.id.popupMenu_save)
        StandIn.eventually { assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast()) }
        assertTrue(onWorker { AppDatabase.getDatabase(activity).videoDao().isContentAvailable(2) })
        popup(video, R.id.popupMenu_share)
        assertTrue(sharedText(activity)!!.endsWith("/video/2"))
    }
}
