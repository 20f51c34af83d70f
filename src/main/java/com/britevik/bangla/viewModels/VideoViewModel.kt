/*
 * Loads pages of videos and single video details through VideoRepository and exposes them, along
 * with progress and error messages, as LiveData. When offline, requests are refused with a
 * connectivity message. Otherwise they run on coroutines tied to parentJob, which onCleared
 * cancels. Fetched videos accumulate in videos, whose size is the paging offset. Each posted list
 * holds only the new page, with a publisher ad at the top of a first page and AdMob placeholders
 * after batch indices 10, 20 and so on. A selected position is kept in memory for callers to set
 * and read back.
 */
package com.britevik.bangla.viewModels

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jago.app.network.APIFactory
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.AdMobModel
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.dataClasses.VideoDetailResModel
import com.britevik.bangla.repositories.VideoRepository
import com.britevik.bangla.utils.Global
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class VideoViewModel(application: Application) : AndroidViewModel(application) {
    private val parentJob: CompletableJob = Job()
    private val scope = CoroutineScope(getCoroutineContext())
    internal val videoRepo: VideoRepository = VideoRepository(APIFactory.makeServiceAPi())
    /**
     * Holds all videos received since the last reload. Its size is the offset for the next page,
     * and getSelectedIndex searches it.
     */
    internal val videos: ArrayList<Video> = ArrayList()

    private val liveDataMessage: MutableLiveData<String> = MutableLiveData()
    private val liveDataProgress: MutableLiveData<Boolean> = MutableLiveData()
    internal val liveDataVideos: MutableLiveData<ArrayList<Any>> = MutableLiveData()

    private val liveDataVideoDetail: MutableLiveData<VideoDetailResModel> =
        MutableLiveData()

    /**
     * Stays 0 until setSelectedPosition is called. It is only stored here and is never checked
     * against the size of videos.
     */
    private var mSelectedPosition: Int = 0
    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
        Log.d("TAG", "setSelectedPosition: $position   $mSelectedPosition")
    }

    fun getSelectedPosition(): Int = mSelectedPosition

    private fun getMContext(): Context = getApplication<Application>().applicationContext

    private fun getCoroutineContext(): CoroutineContext {
        // The main thread, which reads the list too, so it changes on one thread; the requests
        // suspend rather than block it.
        return parentJob + Dispatchers.Main
    }

    val getProgressObserver: LiveData<Boolean> get() = liveDataProgress
    val getMessageObserver: LiveData<String> get() = liveDataMessage
    val getVideosObserver: LiveData<ArrayList<Any>> get() = liveDataVideos
    val getVideosList: ArrayList<Video> get() = videos
    val getVideoDetailObserver: LiveData<VideoDetailResModel> get() =
        liveDataVideoDetail


    /**
     * Passing isReload as true clears the accumulated videos first, so the request starts at
     * offset zero and the page gets the publisher ad.
     */
    fun getVideos(isReload: Boolean = false) {
        if (!Global.isOnline(getMContext())) {
            liveDataMessage.postValue(getMContext().getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {

            if (isReload)
                videos.clear()

            // The lambda's videos parameter shadows the field, so the field is reached below
            // through this@VideoViewModel. A null result posts nothing.
            videoRepo.getVideos(videos.size)?.let { videos ->
                val list = ArrayList<Any>()

                // Checked before addAll, so only a page fetched into an empty list begins with a
                // PublisherAdModel.
                if (this@VideoViewModel.videos.isEmpty())
                    list.add(PublisherAdModel())


                this@VideoViewModel.videos.addAll(videos)
                // For a first page of 12 videos the list is the publisher ad, videos 0 to 10, an
                // AdMobModel, then video 11. Index 0 never gets an ad.
                videos.forEachIndexed { index, element ->
                    list.add(element)
                    //AdMob Showing
                    if (index > 0 && index % 10 == 0)
                        list.add(AdMobModel())
                }
                // Posts only this page and its ads, not the whole accumulated videos list.
                liveDataVideos.postValue(list)

            }
        }
    }

    fun getVideoDetail(videoid: Long) {
        if (!Global.isOnline(getMContext())) {
            liveDataMessage.postValue(getMContext().getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            // Progress goes true before the request and false once it returns, on both the detail
            // path and the error path.
            liveDataProgress.postValue(true)
            // A null detail posts the generic error message and leaves the detail LiveData
            // unchanged.
            videoRepo.getVideoDetail(videoid)?.let {
                liveDataVideoDetail.postValue(it)

            } ?: liveDataMessage.postValue(getMContext().getString(R.string.somethingWentWrong))

            liveDataProgress.postValue(false)
        }
    }

    /**
     * Looks up the position by equals in videos, which holds no ad entries, and returns -1 when
     * the video is absent.
     */
    fun getSelectedIndex(video: Video) = videos.indexOf(video)

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops every coroutine launched in scope, so none posts after
        // the model is cleared.
        parentJob.cancel()
    }
}
