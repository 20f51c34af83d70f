/*
 * Fetches a page of photo albums or one album's detail from the Retrofit service. Each deferred
 * call is awaited inside safeApiCall from BaseRepository. Any exception that escapes is caught and
 * returned as null, so callers must treat null as failure.
 */
package com.britevik.bangla.repositories

import com.britevik.bangla.dataClasses.AlbumDetail
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.network.RetrofitService

class PhotosAlbumRepository(private val apiService: RetrofitService) : BaseRepository() {


    /**
     * startIndex and limit page the album list, with limit defaulting to 20. Here the key goes
     * before the paging arguments, while getAlbumDetailAsync takes it after the id.
     */
    suspend fun getPhotosAlbum(startIndex: Int, limit: Int = 20, key : String? = "YOUR_API_KEY"
    ):ArrayList<PhotosAlbum>?{
        return try {
              safeApiCall(
                   call ={ apiService.getPhotosAlbumsAsync(key, startIndex, limit).await() },
                   errorMessage = "Error from Server")
        }catch (e:Exception){
            null
        }
    }

    suspend fun getAlbumDetail(albumId:Long, key: String? = "YOUR_API_KEY"):AlbumDetail?{
        return try {
            safeApiCall(
                call = {apiService.getAlbumDetailAsync(albumId, key).await()},
                errorMessage = "Error from Server")
        } catch (e: Exception) {
            null
        }
    }
}
