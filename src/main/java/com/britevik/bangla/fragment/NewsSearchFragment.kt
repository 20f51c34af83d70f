/*
 * Parses a JSON search response into news, photo album and video models and shows the result
 * through a news list adapter. onCreate gets the analytics instance, onCreateView inflates the
 * layout and wires the RecyclerView and adapter, and onSuccessResponse then refills three reused
 * lists and stores them on the companion's searchModel before asking the adapter to redraw. The
 * shimmer placeholder is hidden on every success or error callback. searchModel lives in the
 * companion object, so it is shared by all instances and must be set before a request-code 1
 * success arrives. Clicking a news row opens its detail screen.
 */
package com.britevik.bangla.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.dataClasses.CategoryModel
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.model.AuthorsModel
import com.britevik.bangla.model.NewsModel
import com.britevik.bangla.model.PhotosAlbumsModel
import com.britevik.bangla.model.SearchModel
import com.britevik.bangla.model.TagsModel
import com.britevik.bangla.model.VideoModel
import com.britevik.bangla.retrofit.ServiceResponse
import com.britevik.bangla.utils.Global
import org.json.JSONException
import org.json.JSONObject

class NewsSearchFragment : androidx.fragment.app.Fragment(), ServiceResponse,
    NewsListAdapter.NewsClickInterface {
    /**
     * Placeholder animation shown while a search is pending; both response callbacks hide it and
     * take it out of the layout.
     */
    private var shimmerNewsSearch: com.facebook.shimmer.ShimmerFrameLayout? = null
    private var recylerSearchNews: androidx.recyclerview.widget.RecyclerView? = null
    private var newsListAdapter: NewsListAdapter? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var rlNoData: RelativeLayout? = null
    /**
     * Photo and video lists are created once and cleared at the start of each parse, so the same
     * list objects are handed to searchModel every time.
     */
    private var photosList: MutableList<PhotosAlbumsModel>? = ArrayList<PhotosAlbumsModel>()
    private var videoList: MutableList<VideoModel>? = ArrayList<VideoModel>()
    /**
     * News rows for the latest parse; cleared before the news key is checked, so a response
     * without news still empties it.
     */
    private val newsList: MutableList<NewsModel> = ArrayList<NewsModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here because onCreateView dereferences it with !!, which relies on onCreate
        // running first in the fragment lifecycle.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        Log.e("onCreate: ", "onCreate: NewsSearchFragment")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mFirebaseAnalytics!!.setCurrentScreen(
            requireActivity(),
            NewsSearchFragment::class.java.simpleName,
            null
        )
        val view = inflater.inflate(R.layout.fragment_news_search, container, false)
        // The keyboard is hidden only while the fragment is attached to an activity.
        if (lifecycleActivity != null) {
            Global.hideSoftKeyboard(requireActivity())
        }
        initView(view)
        return view
    }

    private fun initView(view: View) {
        rlNoData = view.findViewById(R.id.rl_no_data)
        shimmerNewsSearch = view.findViewById(R.id.shimmer_news_search)
        recylerSearchNews = view.findViewById(R.id.recylerSearchNews)
        // A vertical LinearLayoutManager is set only if the layout holds the RecyclerView id; the
        // adapter assignment below is null-safe for the same reason.
        if (recylerSearchNews != null) {
            recylerSearchNews!!.layoutManager =
                LinearLayoutManager(lifecycleActivity)
        }
        newsListAdapter = NewsListAdapter()
        recylerSearchNews?.adapter = newsListAdapter
        // Registers this fragment so that row clicks in the adapter reach onNewsItemClick.
        newsListAdapter!!.onNewsClickListener(this)
    }

    /**
     * The shimmer is hidden for any request code, but only code 1 is parsed; other codes leave the
     * lists and searchModel unchanged.
     */
    override fun onSuccessResponse(response: String, requestCode: Int, responseCode: Int) {
        shimmerNewsSearch!!.hideShimmer()
        shimmerNewsSearch!!.visibility = View.GONE
        when (requestCode) {
            1 -> try {
                Log.d(TAG, "searchResult // $response")
                val root = JSONObject(response)
                newsList.clear()
                if (root.has("news")) {
                    // The news value read as text must be non-empty; an empty array "[]" still
                    // passes here, then the length check below skips the loop and searchModel
                    // receives the emptied list.
                    if (root.optString("news").length> 0) {
                        val newsArr = root.optJSONArray("news")
                        // optJSONArray gives null when the value is not an array, which counts as
                        // length 0 and skips the loop.
                        if ((newsArr?.length() ?: 0) > 0) {
                            val newsArrLength: Int = newsArr.length()
                            for (i in 0 until newsArrLength) {
                                val newsModel = NewsModel()
                                val newsObj = newsArr.optJSONObject(i)
                                // Through optLong and optString, a missing numeric key reads as 0
                                // and a missing string key as an empty string, so a sparse item
                                // still yields a full model.
                                newsModel.contentId =(newsObj.optLong("content_id"))
                                newsModel.contentHeading = (newsObj.optString("content_heading"))
                                newsModel.contentDetails = (
                                        newsObj.optString("content_details")
                                        )
                                newsModel.quatation = (newsObj.optString("quatation"))
                                newsModel.reportingArea = (newsObj.optString("reporting_area"))
                                newsModel.videoId = (newsObj.optString("video_id"))
                                newsModel.videoType = (newsObj.optString("video_type"))
                                // Each item gets a fresh tag list that stays empty unless tags is
                                // a non-empty array, so tagsList is set to an empty list rather
                                // than left unset.
                                val tagsArr: MutableList<TagsModel> =
                                    ArrayList<TagsModel>()
                                if (newsObj.has("tags")) {
                                    if ((newsObj.optJSONArray("tags")?.length() ?: 0) > 0) {
                                        val tagArr = newsObj.optJSONArray("tags")
                                        if (tagArr.length() >0 ) {
                                            val tagLength: Int = tagArr.length()
                                            for (t in 0 until tagLength) {
                                                val tagModel = TagsModel()
                                                val tagObj = tagArr.optJSONObject(t)
                                                tagModel.tag_id =
                                                    (tagObj.optLong("tag_id"))
                                                tagModel.tag_slug = (tagObj.optString("tag_slug"))
                                                tagModel.tag_name = (tagObj.optString("tag_name"))
                                                tagsArr.add(tagModel)
                                            }
                                        }
                                    }
                                }
                                newsModel.tagsList = (tagsArr)
                                newsModel.imgPath = (newsObj.optString("img_path"))
                                newsModel.imgCaption = (newsObj.optString("img_caption"))
                                newsModel.time = (newsObj.optString("time"))
                                newsModel.link = (newsObj.optString("link"))
                                // Authors follow the same pattern as tags: a fresh list, filled
                                // only from a non-empty authors array.
                                val authorArr: MutableList<AuthorsModel> =
                                    ArrayList<AuthorsModel>()
                                if (newsObj.has("authors")) {
                                    if ((newsObj.optJSONArray("authors")?.length() ?: 0) > 0) {
                                        val authArr = newsObj.optJSONArray("authors")
                                        if (authArr.length() >0) {
                                            val authLength: Int = authArr.length()
                                            for (a in 0 until authLength) {
                                                val authorsModel =
                                                    AuthorsModel()
                                                val authorObj = authArr.optJSONObject(a)
                                                authorsModel.author_id = (authorObj.optLong("author_id"))
                                                authorsModel.author_name = (authorObj.optString("author_name"))
                                                authorsModel.author_slug = (authorObj.optString("author_slug"))
                                                authorsModel.img_path = (authorObj.optString("img_path"))
                                                authorArr.add(authorsModel)
                                            }
                                        }
                                    }
                                }
                                newsModel.authorsList = (authorArr)
                                // Category is set only when the key holds an object. Otherwise the
                                // model keeps its own default.
                                val catObj = newsObj.optJSONObject("category")
                                if (catObj != null) {
                                    val catId = catObj.optLong("cat_id")
                                    val catName = catObj.optString("cat_name")
                                    val catSlug = catObj.optString("cat_slug")
                                    newsModel.categoryModel =
                                        (CategoryModel(catId, catSlug, catName))
                                }
                                newsList.add(newsModel)
                            }
                        }
                        // Assigned only when the news text was non-empty; with the key absent,
                        // newsList is cleared but not reassigned to searchModel here.
                        searchModel!!.newsList = (newsList)
                    }
                }
                // Photos are cleared whether or not the response has a photos key, and the list is
                // assigned to searchModel after this block in both cases.
                photosList!!.clear()
                if (root.has("photos")) {
                    // For example, "photos": [] has length 0, so nothing is parsed and photosList
                    // stays empty.
                    if ((root.optJSONArray("photos")?.length() ?: 0) > 0) {
                        Log.d(TAG, "has photos")
                        val subArr = root.optJSONArray("photos")
                        if (subArr.length() >0) {
                            val subArrLength: Int = subArr.length()
                            for (i in 0 until subArrLength) {
                                val subModel = PhotosAlbumsModel()
                                // Unlike the other sections, getJSONObject throws JSONException
                                // for a non-object element, which jumps to the catch and skips the
                                // videos and the adapter refresh.
                                val subObj = subArr.getJSONObject(i)
                                subModel.album_id = (subObj.optLong("album_id"))
                                subModel.subcat_id = (subObj.optLong("subcat_id"))
                                subModel.album_name = (subObj.optString("album_name"))
                                subModel.img_path = (subObj.optString("img_path"))
                                subModel.description = (subObj.optString("description"))
                                subModel.time = (subObj.optString("time"))
                                val catObj = subObj.optJSONObject("category")
                                if (catObj != null) {
                                    val catId = catObj.optLong("cat_id")
                                    val catName = catObj.optString("cat_name")
                                    val catSlug = catObj.optString("cat_slug")
                                    subModel.category =
                                        (CategoryModel(catId, catSlug, catName))
                                }
                                subModel.link = (subObj.optString("link"))
                                photosList!!.add(subModel)
                            }
                        }
                    }
                }
                searchModel!!.photosList = (photosList)
                // Videos too, so a new search does not add to the last one's.
                videoList!!.clear()
                // Same guard as photos: a missing or empty videos array leaves videoList empty,
                // and it is still stored on searchModel below.
                if (root.has("videos")) {
                    if ((root.optJSONArray("videos")?.length() ?: 0) > 0) {
                        val vidArr = root.optJSONArray("videos")
                        if (vidArr.length() >0) {
                            val length: Int = vidArr.length()
                            for (v in 0 until length) {
                                val videoModel = VideoModel()
                                val vidObj = vidArr.optJSONObject(v)
                                videoModel.id = (vidObj.optLong("id"))
                                videoModel.video_type = (vidObj.optString("video_type"))
                                videoModel.video_title = (vidObj.optString("video_title"))
                                videoModel.video_id = (vidObj.optString("video_id"))
                                videoModel.img_path = (vidObj.optString("img_path"))
                                videoModel.time = (vidObj.optString("time"))
                                val catObj = vidObj.optJSONObject("category")
                                // As with photos, a video without a category object keeps the
                                // model's default category.
                                if (catObj != null) {
                                    val catId = catObj.optLong("cat_id")
                                    val catName = catObj.optString("cat_name")
                                    val catSlug = catObj.optString("cat_slug")
                                    videoModel.category =
                                        (CategoryModel(catId, catSlug, catName))
                                }
                                videoModel.link = (vidObj.optString("link"))
                                videoList!!.add(videoModel)
                            }
                        }
                    }
                }
                searchModel!!.videoList = (videoList)
                if (searchModel != null) {
                    Log.d(TAG, "notify")
                    // Logs the stored photo count, for example 3 for a response holding three
                    // photo objects.
                    Log.d(TAG, "" + (searchModel!!.photosList).size)
                    // The adapter is redrawn only after all three lists have been stored.
                    newsListAdapter!!.notifyDataSetChanged()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only hides the shimmer; the previous results and searchModel stay as they were.
     */
    override fun onErrorResponse(response: String, requestCode: Int, responsecode: Int) {
        shimmerNewsSearch!!.hideShimmer()
        shimmerNewsSearch!!.visibility = View.GONE
    }

    override fun onNewsItemClick(news: News) {
        // Opens the detail screen for the clicked item's contentId through the
        // Global.changeFragment helper.
        Global.changeFragment(
            lifecycleActivity, NewsDetailFragment.newInstance(
                news.contentId
            )
        )
    }

    companion object {
        private const val TAG = "NewsSearchFragment"
        /**
         * Shared by every instance and read with !! during parsing, so it must be assigned before
         * a request-code 1 success arrives.
         */
        var searchModel: SearchModel? = null
    }
}
