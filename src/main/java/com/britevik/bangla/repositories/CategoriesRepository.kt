/*
 * Loads the category list for a language, giving null when the response is unsuccessful or the
 * call throws.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.CategoryModel
import com.britevik.bangla.network.RetrofitService

import java.util.ArrayList

class CategoriesRepository(private val apiService: RetrofitService) : BaseRepository() {

    suspend fun getCategories(appLanguage: String, key: String = "YOUR_API_KEY"): ArrayList<CategoryModel>? {
        return try {
            safeApiCall(
                call = { apiService.getCategoriesAsync(appLanguage, key).await() },
                errorMessage = "error from Server"
            )
        } catch (error: Exception){
            // Failures that safeApiCall lets through end up as the same null as an error response.
            null
        }
    }
}
