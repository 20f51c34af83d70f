/*
 * Declares the Retrofit endpoints for home, category, special, news, video, photo album, author,
 * tag and search data, each returned as a Deferred Response for a coroutine to await. Most news
 * calls put the language code in the first path segment. Video and photo calls have no language,
 * and search calls send it as the version query instead. Every call sends the key query parameter.
 * Paged list calls take start and limit, while search calls take limit alone.
 */
package com.britevik.bangla.network

import com.britevik.bangla.dataClasses.AlbumDetail
import com.britevik.bangla.dataClasses.Author
import com.britevik.bangla.dataClasses.CategoryModel
import com.britevik.bangla.dataClasses.HomeModel
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.NewsDetailModel
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.dataClasses.SearchResultModel
import com.britevik.bangla.dataClasses.SpecialResModel
import com.britevik.bangla.dataClasses.Tag
import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.dataClasses.VideoDetailResModel
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RetrofitService {

    /**
     * A null language path value makes Retrofit throw when it builds the request, whereas a null
     * key is simply left out of the query.
     */
    @GET("{language}/home")
    fun getHomeContentAsync(@Path("language") language: String?, @Query("key") key: String?)
            : Deferred<Response<HomeModel>>

    @GET("{language}/categories")
    fun getCategoriesAsync(@Path("language") language: String?, @Query("key") key: String?)
            : Deferred<Response<ArrayList<CategoryModel>>>

    @GET("{language}/special")
    fun getSpecialContentAsync(
        @Path("language") language: String?, @Query("key") key: String?
    ): Deferred<Response<SpecialResModel>>

    /**
     * start and limit go out unchanged as query values, e.g. startIndex 20 and limit 10 become
     * start=20&limit=10.
     */
    @GET("{language}/contents")
    fun getRecentContentAsync(
        @Path("language") language: String?,
        @Query("key") key: String?,
        @Query("start") startIndex: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<ArrayList<News>>>


    /**
     * Each catId entry becomes its own query pair with the Long written in decimal, so an entry k
     * to 7 appends k=7 beside start and limit. Retrofit fails the call if the map itself or any of
     * its values is null.
     */
    @GET("{language}/contents")
    fun getNewsByCatAsync(
        @Path("language") language: String?,
        @Query("key") key: String?,
        @QueryMap catId: Map<String, Long>?,
        @Query("start") startIndex: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<ArrayList<News>>>



    /**
     * The content_id path segment is a Long written in decimal and returns one detail model, not
     * a list.
     */
    @GET("{language}/contents/{content_id}")
    fun getNewsDetailAsync(
        @Path("language") language: String?,
        @Path("content_id") contentId: Long,
        @Query("key") key: String?
    ): Deferred<Response<NewsDetailModel>>

    /**
     * There is no language segment here; only the key and the paging values go with the request.
     */
    @GET("video/contents")
    fun getVideosAsync(
        @Query("key") key: String?,
        @Query("start") startIndex: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<ArrayList<Video>>>

    /**
     * The video id is written in decimal as the last path segment.
     */
    @GET("video/contents/{video_id}")
    fun getVideoDetailAsync(
        @Path("video_id") videoId: Long,
        @Query("key") key: String?
    ): Deferred<Response<VideoDetailResModel>>


    /**
     * Popular news takes no paging parameters.
     */
    @GET("{language}/popular")
    fun getPopularNewsAsync(@Path("language") language: String?, @Query("key") key: String?)
            : Deferred<Response<ArrayList<News>>>

    /**
     * The album list, like the videos, carries no language and pages by start and limit.
     */
    @GET("photo/albums")
    fun getPhotosAlbumsAsync(
        @Query("key") key: String?,
        @Query("start") startIndex: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<ArrayList<PhotosAlbum>>>

    @GET("photo/albums/{album_id}")
    fun getAlbumDetailAsync(
        @Path("album_id") albumId: Long,
        @Query("key") key: String?
    ): Deferred<Response<AlbumDetail>>

    /**
     * A null keyword is dropped from the query, leaving only key.
     */
    @GET("{app_language}/authors")
    fun getAuthorsAsync(
        @Path("app_language") appLanguage: String?, @Query("key") key: String?,
        @Query("keyword") keyword: String?
    ): Deferred<Response<ArrayList<Author>>>

    /**
     * The author slug is percent-encoded into the path, since Path values are encoded by default.
     */
    @GET("{language}/author/{author_slug}")
    fun getAuthorDetailAsync(
        @Path("language") language: String?, @Path("author_slug") authorSlug: String?,
        @Query("key") key: String?
    ): Deferred<Response<Author>>

    /**
     * Reuses the contents endpoint filtered by author_slug, without start or limit.
     */
    @GET("{language}/contents")
    fun getAuthorArticlesAsync(
        @Path("language") language: String?, @Query("key") key: String?,
        @Query("author_slug") authorSlug: String?
    ): Deferred<Response<ArrayList<News>>>


    @GET("{app_language}/tags")
    fun getTagsAsync(
        @Path("app_language") appLanguage: String?, @Query("key") key: String?, @Query(
            "keyword"
        ) keyword: String?
    ): Deferred<Response<ArrayList<Tag>>>

    /**
     * Same endpoint as getNewsByCatAsync, filtered by the tag query parameter instead.
     */
    @GET("{language}/contents")
    fun getNewsByTagAsync(
        @Path("language") language: String?,
        @Query("key") key: String?,
        @Query("tag") tag: String?,
        @Query("start") startIndex: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<ArrayList<News>>>

    /**
     * Search calls send the app language as the version query rather than as a path segment.
     */
    @GET("search")
    fun searchByAuthorAsync(
        @Query("key") key: String?,
        @Query("author_slug") authorSlug: String?,
        @Query("version") appLanguage: String?, @Query("limit") limit: Int
    ): Deferred<Response<SearchResultModel>>

    @GET("search")
    fun searchByTagsAsync(
        @Query("key") key: String?,
        @Query("tag") tag: String?,
        @Query("version") appLanguage: String?, @Query("limit") limit: Int
    ): Deferred<Response<SearchResultModel>>

    /**
     * Each optional filter left null is omitted, so only the supplied ones narrow the search.
     */
    @GET("search")
    fun searchByKeywordAsync(
        @Query("key") key: String?,
        @Query("version") appLanguage: String?,
        @Query("search") keyword: String?,
        @Query("s_date") startDate: String?,
        @Query("e_date") endDate: String?,
        @Query("cat_id") catId: String?,
        @Query("limit") limit: Int
    ): Deferred<Response<SearchResultModel>>

    /**
     * Every locationMap entry becomes its own query pair; a null map makes Retrofit fail the call.
     */
    @GET("search")
    fun searchByLocationAsync(
       @Query("key") key: String?,
        @Query("version") appLanguage: String?,
        @QueryMap locationMap: Map<String, String>?,
        @Query("limit") limit: Int
    ): Deferred<Response<SearchResultModel>>

}
