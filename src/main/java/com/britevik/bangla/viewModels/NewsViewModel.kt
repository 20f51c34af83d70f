/*
 * Loads news for a category page by page and turns each page into a mixed list of news and ad
 * placeholders for the list screen. getNewsByCat uses the number of items already loaded as the
 * offset, so repeated calls walk forward through the pages until reload clears the list. Each
 * posted list holds only the newest page plus its ads. All the accumulated news stays in newsList,
 * where getSelectedIndex finds an item's position.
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
import com.britevik.bangla.repositories.NewsRepository
import com.britevik.bangla.utils.Global

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsViewModel(application: Application) : AndroidViewModel(application) {

    private val parentJob = Job()
    // The main thread, which reads the list too, so it changes on one thread; the requests
    // suspend rather than block it.
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    private val scope = CoroutineScope(coroutineContext)
    private val mContext: Context
        get() = getApplication<Application>().applicationContext

    private val newsRepo = NewsRepository(APIFactory.makeServiceAPi())
    /**
     * Accumulates every loaded page; its size is the offset for the next request.
     */
    private val newsList = ArrayList<News>()

    private val liveDataMessage = MutableLiveData<String>()
    private val liveDataProcess = MutableLiveData<Boolean>()
    private val liveDataNews = MutableLiveData<ArrayList<Any>>()

    val getProgressObserver: LiveData<Boolean>
        get() = liveDataProcess

    val getMessageObserver: LiveData<String>
        get() = liveDataMessage

    val getNewsObserver: LiveData<ArrayList<Any>>
        get() = liveDataNews

    val getNewsList: ArrayList<News>
        get() = newsList

    fun getNewsByCat(catId: Map<String, Long>, reload: Boolean = false, appLanguage: String = Global.prefLang(mContext)) {

        if (Global.isOnline(mContext).not()) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            // Clearing happens before the size is read, so a reload requests offset 0.
            if (reload) newsList.clear()

            val resultList = newsRepo.getNewsByCat(catId, appLanguage, newsList.size)

            // A null result posts nothing and keeps the list unchanged.
            if (resultList != null) {
                // An empty page posts an empty list, which marks the end of the data; newsList is
                // unchanged.
                if (resultList.isEmpty()) {
                    liveDataNews.postValue(ArrayList())
                    return@launch
                }

                val items = ArrayList<Any>()
                // A publisher ad heads the first page only
                if (newsList.isEmpty()) items.add(PublisherAdModel())

                newsList.addAll(resultList)
                // The index is counted within the page, so ad spacing restarts on each page. For
                // example, a first page of 25 gives: publisher ad, items 0–10, AdMob, items 11–20,
                // AdMob, items 21–24, which is 28 entries.
                resultList.forEachIndexed { index, news ->
                    items.add(news)
                    // An AdMob slot follows every item whose index is a nonzero multiple of ten
                    if (index > 0 && index % 10 == 0) items.add(AdMobModel())
                }
                liveDataNews.postValue(items)
            }
        }
    }

    /**
     * Uses equals, so it returns -1 if the item is absent and the first match if it appears twice.
     */
    fun getSelectedIndex(news: News) = newsList.indexOf(news)

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
