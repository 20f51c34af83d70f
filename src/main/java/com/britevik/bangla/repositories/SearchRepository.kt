/*
 * Wraps four search requests of RetrofitService so that each one returns a SearchResultModel or
 * null. Each method builds a deferred call, awaits it inside BaseRepository's safeApiCall with a
 * fixed error message, and turns any exception into null. The only state is the service, so the
 * methods can be called in any order.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.SearchResultModel
import com.britevik.bangla.network.RetrofitService

class SearchRepository (private val apiService: RetrofitService) : BaseRepository() {


    /**
     * All filters are nullable and are passed through unchanged, and limit defaults to 20 results.
     */
    suspend fun getSearchByKeyword(
        keyword: String?,
        startDate: String?,
        endDate: String?,
        catId: String?,
        appLanguage: String?,

        key: String? = "YOUR_API_KEY",
        limit: Int = 20
    ): SearchResultModel? = try {
        // The service takes key and appLanguage first, so the arguments go in a different order
        // from this method's parameters.
        safeApiCall(
            call = { apiService.searchByKeywordAsync(key, appLanguage, keyword, startDate,endDate, catId, limit).await()},
            errorMessage = "Error from server"
        )
    } catch (e: Exception) {
        // Any failure of the request yields no result
        null
    }


    suspend fun getSearchByLocation(
        locationMap: Map<String, String>?,
        appLanguage: String?,

        key: String? = "YOUR_API_KEY",
        limit: Int = 20
    ): SearchResultModel? = try {
        safeApiCall(
            call = { apiService.searchByLocationAsync(key, appLanguage, locationMap, limit).await()},
            errorMessage = "Error from server"
        )
    } catch (e: Exception) {
        // The catch takes any Exception, so a cancelled coroutine also returns null here.
        null
    }


    suspend fun getSearchByAuthor(
        authorSlug: String?,
        appLanguage: String?,

        key: String? = "YOUR_API_KEY",
        limit: Int = 20
    ): SearchResultModel? = try {
        // Unlike the keyword and location calls, the slug goes before appLanguage.
        safeApiCall(
            call = { apiService.searchByAuthorAsync(key, authorSlug, appLanguage, limit).await()},
            errorMessage = "Error from server"
        )
    } catch (e: Exception) {
        null
    }


    suspend fun getSearchByTag(
        tag: String?,
        appLanguage: String?,

        key: String? = "YOUR_API_KEY",
        limit: Int = 20
    ): SearchResultModel? = try {
        safeApiCall(
            call = { apiService.searchByTagsAsync(key, tag, appLanguage, limit).await()},
            errorMessage = "Error from server"
        )
    } catch (e: Exception) {
        null
    }
}
