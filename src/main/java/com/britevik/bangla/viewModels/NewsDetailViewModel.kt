/*
 * Holds the state of an article screen: a list of news, a selected position and content id, and
 * the last loaded detail, each published through read-only LiveData. The setters post their values
 * straight to observers. getNewsDetail checks connectivity first, then fetches on a background
 * dispatcher through the repository and posts progress and result. All fetches run as children of
 * one parent job, and onCleared cancels that job.
 */
package com.britevik.bangla.viewModels

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jago.app.network.APIFactory
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.NewsDetailModel
import com.britevik.bangla.repositories.NewsDetailRepository
import com.britevik.bangla.utils.Global

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val parentJob = Job()
    /**
     * The getter builds a new context on each read, but the scope reads it only once, at
     * construction. Work runs on Dispatchers.Default, so values must go out with postValue rather
     * than setValue.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)
    private val mContext: Context
        get() = getApplication<Application>().applicationContext

    private val newsDetailRepo = NewsDetailRepository(APIFactory.makeServiceAPi())

    /**
     * Keeps the last successful detail; a failed fetch leaves it in place.
     */
    private var newsDetail: NewsDetailModel? = null
    private var newsList = emptyList<News>()

    private val liveDataMessage = MutableLiveData<String>()
    private val liveDataProgress = MutableLiveData<Boolean>()
    private val liveDataNewsDetail = MutableLiveData<NewsDetailModel>()
    private val liveDataNewsList = MutableLiveData<ArrayList<News>>()
    private val liveDataPosition = MutableLiveData<Int>()
    private val liveDataSelectedContentId = MutableLiveData<Long>()

    val getMessageObserver: LiveData<String>
        get() = liveDataMessage

    val getProgressObserver: LiveData<Boolean>
        get() = liveDataProgress

    val getNewsDetailObserver: LiveData<NewsDetailModel>
        get() = liveDataNewsDetail

    val getNewsListObserver: LiveData<ArrayList<News>>
        get() = liveDataNewsList

    val getSelectedContentId: LiveData<Long>
        get() = liveDataSelectedContentId

    val getPositionObserver: LiveData<Int>
        get() = liveDataPosition

    val getNewsDetail: NewsDetailModel?
        get() = newsDetail

    /**
     * Mutable so the screen can end the progress itself, since getNewsDetail leaves that to it
     * after a successful fetch.
     */
    val getLiveDataProgress: MutableLiveData<Boolean>
        get() = liveDataProgress

    /**
     * The model keeps the same list instance it posts, so both refer to one object.
     */
    fun setNewsData(data: ArrayList<News>) {
        newsList = data
        liveDataNewsList.postValue(data)
    }

    fun setPosition(position: Int) {
        liveDataPosition.postValue(position)
    }

    fun setContentId(contentId: Long) {
        liveDataSelectedContentId.postValue(contentId)
    }

    /**
     * When offline, only the message is posted and progress is left untouched.
     */
    fun getNewsDetail(appLanguage: String, contentId: Long) {

        if (Global.isOnline(mContext).not()) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            liveDataProgress.postValue(true)
            // A null result keeps the previous newsDetail and only ends the progress; after a
            // detail, the article screen ends it once the detail is shown.
            newsDetailRepo.getNewsDetail(appLanguage, contentId)?.let {
                newsDetail = it
                liveDataNewsDetail.postValue(it)
            } ?: liveDataProgress.postValue(false)
        }
    }

    /**
     * Cancelling the parent job cancels any fetch still running in the scope.
     */
    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
