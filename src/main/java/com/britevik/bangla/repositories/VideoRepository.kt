/*
 * Loads paged video lists and single video details through the Retrofit service, each awaited
 * inside the inherited safeApiCall; a thrown exception is swallowed and returned as null.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.dataClasses.VideoDetailResModel
import com.britevik.bangla.network.RetrofitService

class VideoRepository(private val apiService: RetrofitService) : BaseRepository() {
    /**
     * Requests up to limit videos, twenty by default, beginning at start.
     */
    suspend fun getVideos(
        start: Int, limit: Int = 20,
        key: String = "YOUR_API_KEY"
    ): ArrayList<Video>? {
        try {
            return safeApiCall(
                call = { apiService.getVideosAsync(key, start, limit).await() },
                errorMessage = "error from server"
            )
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Unlike the list call, the service takes the video id before the key.
     */
    suspend fun getVideoDetail(
        videoId: Long,
        key: String = "YOUR_API_KEY"
    ): VideoDetailResModel? {
        try {
            return safeApiCall(
                call = { apiService.getVideoDetailAsync(videoId, key).await() },
                errorMessage = "Error from server"
            )
        } catch (e: Exception) {
            return null
        }
    }
}
