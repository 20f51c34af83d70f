/*
 * Fetches popular news for a language, keeps it in popularList and posts it to observers through
 * LiveData with ad placeholders mixed in. Each call first checks connectivity and, when offline,
 * posts only a message. Otherwise it runs a coroutine on the main thread and posts a progress
 * flag, true before the request and false after it. Unlike paging, every successful result
 * replaces the whole list.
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
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.repositories.PopularRepository
import com.britevik.bangla.utils.Global

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PopularViewModel(application: Application) : AndroidViewModel(application) {
    private val parentJob = Job()
    private val scope = CoroutineScope(coroutineContext)
    private val mContext : Context get() = getApplication<Application>().applicationContext
    private val popularRepo : PopularRepository = PopularRepository(
        APIFactory.makeServiceAPi()
    )
    /**
     * Holds only news items; ads appear only in the posted data.
     */
    private val popularList = ArrayList<News>()

    private val liveDataProgress = MutableLiveData<Boolean>()
    private val liveDataMessage = MutableLiveData<String>()
    private val liveDataPopularNews =  MutableLiveData<ArrayList<Any>>()

    // The main thread, which reads popularList too; the request suspends rather than blocks it.
    private val coroutineContext : CoroutineContext get() = parentJob+Dispatchers.Main

    val getProgressObserver: LiveData<Boolean>
        get() {
            return liveDataProgress
        }

    val getMessageObserver : LiveData<String>
        get() {
            return liveDataMessage
        }

    val getPopularNewsObserver: LiveData<ArrayList<Any>>
        get() {
            return liveDataPopularNews
        }

    val getPopularList: ArrayList<News>
        get() {
            return popularList
        }

    /**
     * Gives the position in popularList, not in the posted data with its ads; -1 when the item is
     * absent.
     */
    fun getSelectedIndex(news: News):Int {
        return popularList.indexOf(news)
    }

    /**
     * The default language is read from preferences at each call, not once.
     */
    fun getPopularNews(appLanguage: String = Global.prefLang(mContext)) {
        if (Global.isOnline(mContext)) {
            scope.launch {
                liveDataProgress.postValue(true)
                // Cleared once a result comes, so a null result keeps the list, and the list is
                // always empty at the check below: every result starts with a publisher ad.
                popularRepo.getPopularNews(appLanguage)?.let {
                    popularList.clear()
                    val data = ArrayList<Any>()
                    //add publisher ad to start
                    if (popularList.isEmpty()) {
                        data.add(PublisherAdModel())
                    }
                    popularList.addAll(it)
                    //add admob after every tenth news item
                    it.forEachIndexed { index, news ->
                        data.add(news)
                        // With 12 items, one ad follows index 10, and the posted list has 1 + 12 +
                        // 1 = 14 entries.
                        if (index > 0 && index % 10 == 0) {
                            data.add(AdMobModel())
                        }
                    }
                    // Observers get the full replaced list, so they should replace their data
                    // rather than append.
                    liveDataPopularNews.postValue(data)
                }
                liveDataProgress.postValue(false)
            }
        } else {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
        }
    }
}
