/*
 * Drives each view model directly with the Robolectric application and reads results from its
 * observers, without any activity or view. Each test starts a call, takes the value that
 * StandIn.await gives back and checks counts, ids, titles or slugs. Paging tests make the same
 * call twice and compare the two pages. Failure tests cut the network, ask for ids, slugs or a
 * language the API does not serve, and then check the posted message, the kept value or the
 * progress flag. The last test goes through the Java RetrofitService with a ServiceResponse
 * callback instead of a view model.
 */
package com.britevik.bangla

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.retrofit.RetrofitService
import com.britevik.bangla.retrofit.ServiceResponse
import com.britevik.bangla.viewModels.AuthorViewModel
import com.britevik.bangla.viewModels.CategoriesViewModel
import com.britevik.bangla.viewModels.HomeViewModel
import com.britevik.bangla.viewModels.NewsDetailViewModel
import com.britevik.bangla.viewModels.NewsViewModel
import com.britevik.bangla.viewModels.PhotosAlbumsViewModel
import com.britevik.bangla.viewModels.PopularViewModel
import com.britevik.bangla.viewModels.RecentViewModel
import com.britevik.bangla.viewModels.SearchViewModel
import com.britevik.bangla.viewModels.TagViewModel
import com.britevik.bangla.viewModels.VideoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The view models against the stand-in news API. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Set again before each test. View models take the application, not an activity.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Runs before each test, ahead of any view model call.
        StandIn.start()
        app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun categoriesComeWithSubCategories() {
        // English is requested, so category names can be compared with English text.
        val categories = StandIn.await(CategoriesViewModel(app).apply { getCategories("en") }.categoriesObserver)
        assertTrue(categories.size >= 4)
        assertEquals("National", categories[0].catName)
        // Every category must carry at least one sub category, not only the first.
        assertTrue(categories.all { it.subCategories.isNotEmpty() })
    }

    @Test
    fun homeSectionsAndSpecialCoverage() {
        val model = HomeViewModel(app)
        model.getHomeContent("en")
        // Only News rows are counted, because the list can also hold rows of other types.
        val rows = StandIn.await(model.getTopContentObserver)
        assertTrue(rows.filterIsInstance<News>().size > 10)
        model.getSpecialContent("en")
        assertEquals("Special coverage: Budget 2024", StandIn.await(model.getSpecialContentObserver).title)
    }

    @Test
    fun recentPageTwoFollowsPageOne() {
        val model = RecentViewModel(app)
        model.getRecentNews(appLanguage = "en")
        // The first call gives 20 news rows, one full page.
        val first = StandIn.await(model.getRecentNewsObserver).filterIsInstance<News>()
        assertEquals(20, first.size)
        // A second identical call must return the next page, so the view model tracks the page
        // number itself.
        model.getRecentNews(appLanguage = "en")
        // The condition skips page one, which the observer still holds, and waits for a different
        // list.
        val second = StandIn.await(model.getRecentNewsObserver) { it.filterIsInstance<News>() != first }
            .filterIsInstance<News>()
        // getNewsList keeps both pages: 20 + 20 = 40.
        assertEquals(40, model.getNewsList.size)
        // No content id on page two may repeat one from page one.
        assertTrue(second.none { n -> first.any { it.contentId == n.contentId } })
    }

    @Test
    fun newsOfOneCategory() {
        val model = NewsViewModel(app)
        // The filter is passed as a map keyed by cat_id, and every returned item must carry
        // category 1.
        model.getNewsByCat(mapOf("cat_id" to 1L), appLanguage = "en")
        val news = StandIn.await(model.getNewsObserver).filterIsInstance<News>()
        assertEquals(20, news.size)
        assertTrue(news.all { it.category.categoryId == 1L })
    }

    @Test
    fun articleDetail() {
        val model = NewsDetailViewModel(app)
        model.getNewsDetail("en", 1003)
        val detail = StandIn.await(model.getNewsDetailObserver)
        assertEquals(1003L, detail.contentId)
        assertTrue(detail.relatedContent.isNotEmpty())
    }

    @Test
    fun videosAndVideoDetail() {
        val model = VideoViewModel(app)
        model.getVideos()
        val videos = StandIn.await(model.getVideosObserver).filterIsInstance<Video>()
        assertEquals(8, videos.size)
        // The detail is fetched by the first listed video's id, so its title must match the list
        // entry.
        model.getVideoDetail(videos[0].id)
        assertEquals(videos[0].videoTitle, StandIn.await(model.getVideoDetailObserver).videoTitle)
    }

    @Test
    fun albumsAndAlbumPhotos() {
        val model = PhotosAlbumsViewModel(app)
        model.getPhotosAlbum()
        val albums = StandIn.await(model.getPhotosAlbumObserver).filterIsInstance<PhotosAlbum>()
        assertEquals(7, albums.size)
        // The album detail is requested with the first album's id and must contain photos.
        model.getAlbumDetail(albums[0].albumId)
        assertTrue(StandIn.await(model.getAlbumDetailObserver).photos.isNotEmpty())
    }

    @Test
    fun searchByTag() {
        val model = SearchViewModel(app)
        // No language is passed. Every news hit must list the slug among its tags.
        model.getSearchByTag("metro-rail")
        val byTag = StandIn.await(model.getSearchResultObserver)
        assertTrue(byTag.news.isNotEmpty())
        assertTrue(byTag.news.all { n -> n.tags.any { it.tagSlug == "metro-rail" } })
    }

    @Test
    fun authorDetailAndArticles() {
        val model = AuthorViewModel(app)
        // Note the argument order: getAuthorDetail takes language then slug, while
        // getAuthorArticles takes slug then language.
        model.getAuthorDetail("en", "staff-reporter")
        assertEquals("Staff Reporter", StandIn.await(model.getAuthorObserver).authorName)
        model.getAuthorArticles("staff-reporter", "en")
        assertTrue(StandIn.await(model.getArticlesObserver).filterIsInstance<News>().isNotEmpty())
    }

    @Test
    fun tagsByKeywordAndNewsOfATag() {
        val model = TagViewModel(app)
        model.getTags("metro")
        // single() fails unless the keyword matches exactly one tag.
        assertEquals("metro-rail", StandIn.await(model.getTagsObserver).single().tagSlug)
        model.getNewsByTag("metro-rail", appLanguage = "en")
        assertTrue(StandIn.await(model.getNewsObserver).filterIsInstance<News>().isNotEmpty())
    }

    @Test
    fun offlineGivesTheConnectionMessage() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, Global.isOnline returns false, and the string resource message
        // is expected on the message observer.
        shadowOf(manager).setActiveNetworkInfo(null)
        val model = CategoriesViewModel(app)
        model.getCategories("en")
        assertEquals(app.getString(R.string.messageInternetConnection), StandIn.await(model.getMessageObserver))
    }

    @Test
    fun serverErrorKeepsThePreviousArticle() {
        val model = NewsDetailViewModel(app)
        model.getNewsDetail("en", 1003)
        StandIn.await(model.getNewsDetailObserver)
        // A request for an id the server rejects follows a successful one.
        model.getNewsDetail("en", 999999)
        StandIn.await(model.getProgressObserver)
        // The pause gives the failed response time to arrive before the check.
        Thread.sleep(500)
        // The observer must still hold article 1003, so an error neither clears nor replaces the
        // last good value.
        StandIn.eventually { assertEquals(1003L, model.getNewsDetailObserver.value!!.contentId) }
    }

    @Test
    fun requestsEndTheirProgressAlsoWhenTheyFail() {
        val popular = PopularViewModel(app).apply { getPopularNews("en") }
        // Popular's result is awaited first. The other four requests use an unknown slug, language
        // or id.
        StandIn.await(popular.getPopularNewsObserver)
        val author = AuthorViewModel(app).apply { getAuthorDetail("en", "no-such-author") }
        val home = HomeViewModel(app).apply { getSpecialContent("xx") }
        val album = PhotosAlbumsViewModel(app).apply { getAlbumDetail(999999) }
        val article = NewsDetailViewModel(app).apply { getNewsDetail("en", 999999) }
        for (progress in listOf(popular.getProgressObserver, author.getProgressObserver, home.getProgressObserver,
                album.getProgressObserver, article.getProgressObserver)) {
            // Each progress flag must fall back to false, whether its request succeeded or failed.
            StandIn.await(progress) { !it }
        }
    }

    @Test
    fun javaLayerReportsAFailedRequest() {
        var failed: Int? = null
        // The "xx" language segment in the path is the part that makes the server answer with an
        // error.
        RetrofitService(app, "xx/authors?key=k", 1, 5, object : ServiceResponse {
            override fun onSuccessResponse(resStr: String, requestCode: Int, responseCode: Int) {}
            override fun onErrorResponse(errorStr: String, requestCode: Int, responseCode: Int) {
                // Only the error callback records anything, and the response code reaches the test
                // through this captured variable.
                failed = responseCode
            }
        }).callService(false)
        // The callback arrives asynchronously, so the check is retried until the captured code is
        // 404.
        StandIn.eventually { assertEquals(404, failed) }
    }
}
