/*
 * Fetches home and special content through the Retrofit service. Each method awaits the request
 * inside the inherited safeApiCall and turns any thrown exception into null, so callers only need
 * a null check.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.HomeModel
import com.britevik.bangla.dataClasses.SpecialResModel
import com.britevik.bangla.network.RetrofitService

class HomeRepository(
    private val apiService: RetrofitService
) : BaseRepository() {

    suspend fun getHomeData(appLanguage: String?, key: String? = "YOUR_API_KEY"): HomeModel? {
        return try {
            safeApiCall(
                call = { apiService.getHomeContentAsync(appLanguage, key).await() },
                errorMessage = "Error from server"
            )
        } catch (e: Exception) {
            // Any exception escaping safeApiCall or await ends here, so callers get null instead
            // of a thrown error.
            null
        }
    }

    suspend fun getSpecialContent(appLanguage: String?, key: String? = "YOUR_API_KEY"): SpecialResModel? {
        return try {
            safeApiCall(
                call = { apiService.getSpecialContentAsync(appLanguage, key).await() },
                errorMessage = "Error from server"
            )
        } catch (e: Exception) {
            null
        }
    }

}
