/*
 * Fetches tag-filtered news pages and keyword tag lists through the Retrofit service, wrapping
 * each awaited request in the inherited safeApiCall; any exception raised there becomes a null
 * result.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.Tag
import com.britevik.bangla.network.RetrofitService

class TagRepository(private val apiService: RetrofitService) : BaseRepository() {
    /**
     * Pages from startIndex, twenty items per call unless limit is given; the service takes
     * language and key before tag, so argument order differs from this signature.
     */
    suspend fun getNewsByTag(tag: String, appLanguage: String,
                             startIndex: Int, limit: Int = 20,
                             key: String = "YOUR_API_KEY"): ArrayList<News>?{
        try {
             return safeApiCall(
                 call = {apiService.getNewsByTagAsync(appLanguage, key, tag, startIndex, limit).await()},
                 errorMessage = "Error from Server"
             )
        }catch (e:Exception){
            return null
        }
    }
    suspend fun getTags(keyword:String, appLanguage: String,
                             key: String = "YOUR_API_KEY"): ArrayList<Tag>?{
        try {
            return safeApiCall(
                call = {apiService.getTagsAsync(appLanguage, key, keyword).await()},
                errorMessage = "Error from serverl"
            )
        }catch (e:Exception){
            return null
        }
    }
}
