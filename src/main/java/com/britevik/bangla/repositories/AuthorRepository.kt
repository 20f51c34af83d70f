/*
 * Fetches author details, an author's articles and an author search from the network service. Each
 * method awaits the deferred response inside safeApiCall. That yields the body on success and null
 * on an unsuccessful response. Any exception thrown while calling or awaiting is caught here and
 * also becomes null, so callers only ever see a value or null.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.Author
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.network.RetrofitService

import java.util.ArrayList

class AuthorRepository(private val apiService: RetrofitService) : BaseRepository() {

    suspend fun getAuthorDetail(language: String, authorSlug: String, key: String = "YOUR_API_KEY"): Author?{
        return try {
            safeApiCall(
                call = { apiService.getAuthorDetailAsync(language, authorSlug, key).await() },
                errorMessage = "Error from Server"
            )
        } catch (error: Exception) {
            null
        }
    }

    suspend fun getAuthorArticles(authorSlug: String, appLanguage: String, key: String = "YOUR_API_KEY"): ArrayList<News>?{
        return try {
            safeApiCall(
                call = { apiService.getAuthorArticlesAsync(appLanguage, key, authorSlug).await() },
                errorMessage = "Error from Server"
            )
        } catch (error: Exception) {
            null
        }
    }

    suspend fun getAuthors(keyword: String, appLanguage: String, key: String = "YOUR_API_KEY"): ArrayList<Author>? {
        return try {
            safeApiCall(
                call = { apiService.getAuthorsAsync(appLanguage, key, keyword).await() },
                errorMessage = "Error from server"
            )
        } catch (error: Exception) {
            null
        }
    }
}
