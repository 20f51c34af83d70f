/*
 * Loads one news item's detail by content id, awaiting the service call inside the inherited
 * safeApiCall and returning null if anything throws.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.NewsDetailModel
import com.britevik.bangla.network.RetrofitService

class NewsDetailRepository(
    private val apiService: RetrofitService
) : BaseRepository() {

    suspend fun getNewsDetail(appLanguage: String?, contentId: Long, key: String? = "YOUR_API_KEY"): NewsDetailModel? {
        return try {
            safeApiCall(
                call = { apiService.getNewsDetailAsync(appLanguage, contentId, key)
                    .await() },
                errorMessage = "Error from Server"
            )
        } catch (e: Exception) {
            // Callers receive the same null whatever exception was thrown.
            null
        }
    }

}
