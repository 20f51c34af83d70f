/*
 * Loads a page of recent news for a language, passing startIndex and limit (defaults 0 and 20) and
 * the key to the Retrofit service.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.network.RetrofitService

class RecentRepository(private val apiService: RetrofitService) : BaseRepository() {

     suspend fun getRecentNews(appLanguage: String?, startIndex: Int = 0, limit: Int = 20,
                                       key : String? = "YOUR_API_KEY"): ArrayList<News>?{
        return try {
            safeApiCall(
                call = {apiService.getRecentContentAsync(appLanguage, key, startIndex, limit).await()},
                errorMessage = "Error from Server")
        }catch (e: Exception) {
            // Any exception from the awaited call yields null rather than propagating.
            null
        }
    }
}
