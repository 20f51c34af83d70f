/*
 * Pages through news for a category map, passing startIndex and limit (default 20) to the service,
 * awaiting the result within safeApiCall and yielding null on any thrown exception.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.network.RetrofitService

class NewsRepository(
    private val apiService: RetrofitService
) : BaseRepository() {

    suspend fun getNewsByCat(
        catId: Map<String, Long>?,
        appLanguage: String?,
        startIndex: Int,
        limit: Int = 20,
        key: String? = "YOUR_API_KEY"
    ): ArrayList<News>? {
        return try {
            // Arguments go in the service's order (language, key, categories, start, limit), which
            // differs from this method's parameter order.
            safeApiCall(
                call = {
                    apiService.getNewsByCatAsync(
                        appLanguage,
                        key,
                        catId,
                        startIndex,
                        limit
                    ).await()
                },
                errorMessage = "Error from Server"
            )
        } catch (e: Exception) {
            null
        }
    }

}
