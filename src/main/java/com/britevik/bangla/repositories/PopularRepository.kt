/*
 * Loads popular news for a language by awaiting the Retrofit call inside safeApiCall, and returns
 * null instead of throwing when any exception escapes.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.network.RetrofitService

class PopularRepository(private val apiService: RetrofitService) : BaseRepository() {

   suspend fun getPopularNews(appLanguage: String?, key : String? = "YOUR_API_KEY"
    ): ArrayList<News>? {
        return try {
            safeApiCall(
                 call = { apiService.getPopularNewsAsync(appLanguage, key).await()},
                 errorMessage ="Error from Server")
            }catch (e: Exception) {
            null
        }
    }
}
