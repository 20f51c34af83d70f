/*
 * Loads pages of photo albums and the detail of one album from a repository, keeps the loaded data
 * in lists on the view model, and hands it to observers through LiveData. Each request first
 * checks connectivity; offline, only a message string is posted. Work runs in coroutines on the
 * main thread under one parent job, which is cancelled when the view model is cleared. Album pages
 * grow photosAlbumList across calls, while the LiveData carries only the newest page mixed with ad
 * placeholders.
 */
package com.britevik.bangla.viewModels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jago.app.network.APIFactory
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.AdMobModel
import com.britevik.bangla.dataClasses.AlbumDetail
import com.britevik.bangla.dataClasses.Photo
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.repositories.PhotosAlbumRepository
import com.britevik.bangla.utils.Global

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhotosAlbumsViewModel(application: Application) : AndroidViewModel(application) {
    private val parentJob = Job()
    /**
     * The context getter reads parentJob, so parentJob must be declared first; cancelling it stops
     * every coroutine launched here.
     */
    private val scope = CoroutineScope(coroutineContext)
    private val mContext : Context get() = getApplication<Application>().applicationContext
    private val photosAlbumRepo : PhotosAlbumRepository =
        PhotosAlbumRepository(
            APIFactory.makeServiceAPi()
        )
    /**
     * Accumulates every album page loaded since the last reload; its size is what each page
     * request sends.
     */
    private val photosAlbumList = ArrayList<PhotosAlbum>()
    private val photos = ArrayList<Photo>()

    private val liveDataMessage =  MutableLiveData<String>()
    private val liveDataPhotosAlbums =  MutableLiveData<ArrayList<Any>>()
    private val liveDataSelectedAlbum =  MutableLiveData<PhotosAlbum>()
    private val liveDataAlbumDetail =  MutableLiveData<AlbumDetail>()
    private val liveDataProgress =  MutableLiveData<Boolean>()

    // The main thread, which reads the list too, so it changes on one thread; the requests
    // suspend rather than block it.
    private val coroutineContext : CoroutineContext get() = parentJob+Dispatchers.Main

    /**
     * Returns the live list itself, so callers see later pages and clears as they happen.
     */
    val getPhotosAlbumList: ArrayList<PhotosAlbum>
        get() {
            return photosAlbumList
        }

    val getPhotos: ArrayList<Photo>
        get() {
            return photos
        }

    val getProgressObserver : LiveData<Boolean>
        get() {
            return liveDataProgress
        }

    val getPhotosAlbumObserver : LiveData<ArrayList<Any>>
        get() {
            return liveDataPhotosAlbums
        }

    val getMessageObserver : LiveData<String>
        get() {
            return liveDataMessage
        }

    val getAlbumDetailObserver : LiveData<AlbumDetail>
        get() {
            return liveDataAlbumDetail
        }

    val getSelectedAlbumObserver : LiveData<PhotosAlbum>
        get() {
            return liveDataSelectedAlbum
        }

    /**
     * postValue delivers later on the main thread; if two values are posted before delivery,
     * observers get only the last.
     */
    fun setSelectedAlbum(photoAlbum: PhotosAlbum) {
        liveDataSelectedAlbum.postValue(photoAlbum)
    }

    fun getPhotosAlbum(reload: Boolean = false) {
        if (Global.isOnline(mContext)) {
            scope.launch {
                if (reload) {
                    // Cleared before the request, so the size sent below is 0 and the next page
                    // starts over.
                    photosAlbumList.clear()
                }
                // A null result changes nothing and posts nothing, and the list keeps its old
                // albums.
                photosAlbumRepo.getPhotosAlbum(photosAlbumList.size)?.let {
                    val data = ArrayList<Any>()
                    //add publisher ad to start
                    if (photosAlbumList.isEmpty()) {
                        data.add(PublisherAdModel())
                    }
                    photosAlbumList.addAll(it)
                    //add admob after every tenth album
                    it.forEachIndexed { index, album ->
                        data.add(album)
                        // The index restarts at 0 for each page, so with 25 albums ads follow
                        // indexes 10 and 20, giving 1 + 25 + 2 = 28 items on a first page.
                        if (index > 0 && index % 10 == 0) {
                            data.add(AdMobModel())
                        }
                    }
                    // Only this page's items are posted, so the observer must append them.
                    liveDataPhotosAlbums.postValue(data)
                }
            }
        } else {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
        }
    }

    fun getAlbumDetail(albumId: Long) {
        if (Global.isOnline(mContext)) {
            scope.launch {
                // Progress is set to false after the request even when the result is null.
                liveDataProgress.postValue(true)
                photosAlbumRepo.getAlbumDetail(albumId)?.let {
                    // Photos are replaced only when a detail arrives, so a failed request keeps
                    // the previous album's photos.
                    photos.clear()
                    photos.addAll(it.photos)
                    liveDataAlbumDetail.postValue(it)
                }
                liveDataProgress.postValue(false)
            }
        } else {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any request still running.
        parentJob.cancel()
    }
}
