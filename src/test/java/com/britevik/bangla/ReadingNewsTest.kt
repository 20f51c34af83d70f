/*
 * Opens news articles from MainActivity's home tab and checks the article pager, the article's
 * fields and lists, and its toolbar actions. It also covers the tag and author pages and the save
 * / share popup on a home row. start launches the activity before each test. homeRows waits for
 * the home view model's top content, and openFromHome taps the chosen row and returns the item
 * with the NewsDetailFragment that shows it. Room reads go through saved on a single-thread
 * executor, while sharedText and icon read Robolectric's records of the last started intent and of
 * a menu item's drawable.
 */
package com.britevik.bangla

import android.content.Intent
import android.graphics.Color
import android.speech.tts.TextToSpeech
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.fragment.AuthorDetailFragment
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.fragment.NewsDetailPager
import com.britevik.bangla.fragment.NewsListFragment
import com.britevik.bangla.fragment.TagsNewsListFragment
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.utils.FontStyle
import com.britevik.bangla.utils.ViewType
import com.britevik.bangla.viewModels.AuthorViewModel
import com.britevik.bangla.viewModels.HomeViewModel
import java.util.Locale
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** Reading news from the home tab: the article pager, the article, its toolbar, tags, author, row popup. */
@RunWith(RobolectricTestRunner::class)
class ReadingNewsTest {
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * The dao comes from the application's database. saved calls it only on the worker thread,
     * since Room rejects main-thread queries by default.
     */
    private val news = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).newsDao()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = StandIn.launch()
    }

    /**
     * Blocks until the worker answers whether the news with this id is stored.
     */
    private fun saved(id: Long) = worker.submit<Boolean> { news.isContentAvailable(id) }.get()

    /** The home tab's rows (News, Header, Ad) once loaded, in adapter order. */
    private fun homeRows(): List<Any> =
        StandIn.await(ViewModelProvider(activity)[HomeViewModel::class.java].getTopContentObserver) { it.isNotEmpty() }

    private fun homeRow(index: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.mainNewsRecycler)
        lateinit var row: View
        // The !! throws inside StandIn.eventually while the row's holder is absent. The view
        // captured on success is returned.
        StandIn.eventually { row = list.findViewHolderForAdapterPosition(index)!!.itemView }
        return row
    }

    /** Taps the home row of the first news that passes [pick] and waits for its article in the pager. */
    private fun openFromHome(pick: (News) -> Boolean = { true }): Pair<News, NewsDetailFragment> {
        val rows = homeRows()
        // The index counts every row, headers and ads included, so it is an adapter position for
        // homeRow.
        val index = rows.indexOfFirst { it is News && pick(it) }
        homeRow(index).performClick()
        val item = rows[index] as News
        return item to shownPage(item.contentHeading)
    }

    /**
     * Resolved on each call, so it reads the pager of the current screen.
     */
    private fun pager() = (StandIn.screen(activity) as NewsDetailPager).requireView().findViewById<ViewPager2>(R.id.pager_news_detail)

    /** The pager's current page, once it shows [heading]. */
    private fun shownPage(heading: String): NewsDetailFragment {
        lateinit var page: NewsDetailFragment
        StandIn.eventually {
            // Several page fragments can be attached at once. single with isResumed picks the one
            // on screen, and throws if none or more than one is resumed.
            page = StandIn.screen(activity)!!.childFragmentManager.fragments
                .filterIsInstance<NewsDetailFragment>().single { it.isResumed }
            assertEquals(heading, page.binding.tvNewsTitle.text.toString())
        }
        return page
    }

    /**
     * Robolectric's drawable shadow records the resource an icon was created from, so tests
     * compare it with R.drawable ids.
     */
    private fun icon(item: MenuItem) = shadowOf(item.icon).createdFromResId

    private fun sharedText(): String? =
        shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    /**
     * The second News item can sit at a higher adapter position than 1, yet the pager opens at
     * index 1. So pager indices count News items only, and index 2 then shows the third item.
     */
    @Test
    fun aHomeRowOpensThePagerOnItAndSwipingShowsTheListsOtherItems() {
        val rows = homeRows()
        val items = rows.filterIsInstance<News>()
        homeRow(rows.indexOf(items[1])).performClick()
        shownPage(items[1].contentHeading)
        assertEquals(1, pager().currentItem)
        pager().currentItem = 2
        shownPage(items[2].contentHeading)
    }

    @Test
    fun theArticleShowsItsPartsAndItsRowsAndCategoryOpen() {
        // Saved once the app runs (its theme stays); the article reads them when it opens.
        val prefs = PreferenceHelper.getInstance(activity)
        prefs.setStringValue("BriteVik.Preferences.night_mode", "YES")
        prefs.fontStyle = FontStyle.Large
        // An item with an empty videoType is picked so the article shows its banner instead of a
        // player.
        val (item, page) = openFromHome { it.videoType.isEmpty() }
        val b = page.binding
        assertEquals(item.category.categoryName, b.tvCategory.text.toString())
        assertTrue(b.tvTime.text.contains(item.fullTime))
        assertEquals(item.authors[0].authorName, b.tvAuthorName.text.toString())
        assertEquals(View.VISIBLE, b.ivNewsDetailBanner.visibility)
        val body = shadowOf(b.detailWebView)
        // The body goes into the web view as HTML data with a base URL, and the heading must
        // appear in that data.
        assertTrue(body.lastLoadDataWithBaseURL.data.contains(item.contentHeading))
        // Night mode set to "YES" above must give a black web view background.
        assertEquals(Color.BLACK, body.backgroundColor)
        // FontStyle.Large must give a text zoom of 110 percent.
        assertEquals(110, b.detailWebView.settings.textZoom)
        // Each of the four lists must gain at least one child view.
        for (list in listOf(b.rvTags, b.rvTimeline, b.recyclerRelatedTopics, b.recyclerCatTopContent)) {
            StandIn.eventually { assertTrue(list.childCount > 0) }
        }
        val related = b.recyclerRelatedTopics.getChildAt(0)
        val relatedHeading = related.findViewById<TextView>(R.id.tvRelHeading).text.toString()
        related.performClick()
        lateinit var opened: NewsDetailFragment
        StandIn.eventually {
            // A related item opens a NewsDetailFragment as the screen itself, not inside a pager.
            opened = StandIn.screen(activity) as NewsDetailFragment
            assertEquals(relatedHeading, opened.binding.tvNewsTitle.text.toString())
        }
        // The category label opens a NewsListFragment.
        opened.binding.tvCategory.performClick()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsListFragment) }
    }

    @Test
    fun videoArticlesShowTheYouTubeOrFacebookPlayer() {
        val (_, page) = openFromHome { it.videoType == "youtube" }
        // The youtube item's page shows the player and hides the banner.
        assertEquals(View.VISIBLE, page.binding.videoPlayerNewsDetail.visibility)
        assertEquals(View.GONE, page.binding.ivNewsDetailBanner.visibility)
        val rows = ViewModelProvider(activity)[HomeViewModel::class.java].getTopContents
        val facebook = rows.indexOfFirst { it.videoType == "facebook" }
        // The test uses this index as a pager position, so the pager must hold these same items in
        // this order.
        assertTrue(facebook in 0 until pager().adapter!!.itemCount)
        pager().currentItem = facebook
        val video = shownPage(rows[facebook].contentHeading).binding.webView
        assertEquals(View.VISIBLE, video.visibility)
        // The facebook page's web view loads data containing the video's id.
        assertTrue(shadowOf(video).lastLoadData.data.contains(rows[facebook].videoId))
    }

    @Test
    fun theSpeakerReadsInBanglaAndShareSendsTheLink() {
        val (item, page) = openFromHome()
        val toolbar = page.binding.toolbarNewsDetail
        // tts is a private field of the fragment, read by reflection.
        val tts = NewsDetailFragment::class.java.getDeclaredField("tts").apply { isAccessible = true }
        // onInit(SUCCESS) is fired through the shadow. If the field is not yet set, the cast
        // throws inside StandIn.eventually.
        StandIn.eventually { shadowOf(tts.get(page) as TextToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS) }
        // Once initialised, the engine is set to Bangla for India, bn-IN.
        assertEquals(Locale("bn", "IN"), shadowOf(tts.get(page) as TextToSpeech).currentLanguage)
        toolbar.menu.performIdentifierAction(R.id.menu_speaker, 0)
        assertTrue(shadowOf(tts.get(page) as TextToSpeech).lastSpokenText.contains(item.contentHeading))
        // While speaking, the speaker item shows the pause icon.
        assertEquals(R.drawable.ic_pause_24dp, icon(toolbar.menu.findItem(R.id.menu_speaker)))
        toolbar.menu.performIdentifierAction(R.id.menu_share, 0)
        // The shared text must equal the item's link exactly.
        assertEquals(item.link, sharedText())
    }

    @Test
    fun theFavouriteSavesAndUnsavesAndTheStarShowsItOnReopening() {
        val (item, page) = openFromHome()
        page.binding.toolbarNewsDetail.menu.performIdentifierAction(R.id.menu_favourite, 0)
        StandIn.eventually { assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast()) }
        assertTrue(saved(item.contentId))

        activity.onBackPressed()
        // After back, the same row is found again by equality in a fresh read of homeRows, and
        // tapped.
        homeRow(homeRows().indexOf(item)).performClick()
        val reopened = shownPage(item.contentHeading).binding.toolbarNewsDetail.menu
        // On the reopened page the star must show filled for the saved item. Tapping it must
        // switch to the plain star and remove the row.
        StandIn.eventually { assertEquals(R.drawable.ic_star_filled_24dp, icon(reopened.findItem(R.id.menu_favourite))) }
        reopened.performIdentifierAction(R.id.menu_favourite, 0)
        StandIn.eventually { assertEquals(R.drawable.ic_star, icon(reopened.findItem(R.id.menu_favourite))) }
        assertFalse(saved(item.contentId))
    }

    @Test
    fun aTagOpensItsNewsAndTheAuthorsNameOpensTheAuthorPage() {
        val (item, page) = openFromHome()
        // Tag 0's name must become the tag list's toolbar title.
        StandIn.eventually { page.binding.rvTags.getChildAt(0).performClick() }
        lateinit var row: View
        fun tagRows() = (StandIn.screen(activity) as TagsNewsListFragment).requireView().findViewById<RecyclerView>(R.id.rv_tags_news_list)
        StandIn.eventually {
            val tags = (StandIn.screen(activity) as TagsNewsListFragment).requireView()
            assertEquals(item.tags[0].tagName, tags.findViewById<Toolbar>(R.id.toolbar_tags_news).title)
            row = tagRows().findViewHolderForAdapterPosition(1)!!.itemView
        }
        // The tag list's count before leaving it, compared after the final back.
        val tagged = tagRows().adapter!!.itemCount
        row.performClick()
        // The article to wait for is the one whose title the tapped tag row shows.
        val name = shownPage(row.findViewById<TextView>(R.id.tv_news_title).text.toString()).binding.tvAuthorName
        name.performClick()
        StandIn.eventually {
            val author = StandIn.screen(activity) as AuthorDetailFragment
            val view = author.requireView()
            assertEquals(name.text.toString(), view.findViewById<TextView>(R.id.tvAuthorName).text.toString())
            assertTrue(view.findViewById<RecyclerView>(R.id.rv_articles).adapter!!.itemCount > 0)
            // Loading has ended, which hides the shimmer over the page. (Robolectric runs the
            // shimmer's endless animation only twice, so the shimmer's own state is not read here.)
            assertEquals(false, ViewModelProvider(author)[AuthorViewModel::class.java].getProgressObserver.value)
        }

        // From an article of the author's and back, then back to the tag list: each row shows once.
        fun articles() = StandIn.screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_articles)
        val written = articles().adapter!!.itemCount
        StandIn.eventually { articles().findViewHolderForAdapterPosition(1)!!.itemView.performClick() }
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsDetailPager) }
        activity.onBackPressed()
        StandIn.eventually { assertEquals(written, articles().adapter!!.itemCount) }
        // The half-second sleep gives any late reload time to add rows, so the second check
        // catches duplicates that appear after the first one passes.
        Thread.sleep(500)
        StandIn.eventually { assertEquals(written, articles().adapter!!.itemCount) }
        // Back twice: the author page returns to the article pager, then the pager returns to the
        // tag list.
        activity.onBackPressed()
        StandIn.eventually { assertTrue(StandIn.screen(activity) is NewsDetailPager) }
        activity.onBackPressed()
        StandIn.eventually { assertEquals(tagged, tagRows().adapter!!.itemCount) }
    }

    @Test
    fun theRowPopupSavesTheItemAndSharesItsLink() {
        val rows = homeRows()
        // Only a TYPE_ITEM row is used, since the options view is looked up in that row's layout.
        val item = rows.filterIsInstance<News>().first { it.viewType == ViewType.TYPE_ITEM }
        val options = homeRow(rows.indexOf(item)).findViewById<View>(R.id.tvNewsItemOptions)
        options.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.popupMenu_save, 0)
        StandIn.eventually { assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast()) }
        assertTrue(saved(item.contentId))
        // A second popup is opened, this time for share.
        options.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.popupMenu_share, 0)
        assertEquals(item.link, sharedText())
    }
}
