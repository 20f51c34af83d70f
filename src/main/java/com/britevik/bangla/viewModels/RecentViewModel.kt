/*
 * Loads recent news page by page and publishes each new page mixed with ad placeholders.
 * getRecentNews checks connectivity, then launches a coroutine that fetches from RecentRepository,
 * appends the results to recentNewsList and posts the new page through liveDataNews.
 * recentNewsList holds every item loaded so far and serves as the paging offset and as the lookup
 * for getSelectedIndex.
 */
package com.britevik.bangla.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jago.app.network.APIFactory
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.AdMobModel
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.repositories.RecentRepository
import com.britevik.bangla.utils.Global
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RecentViewModel(application: Application) : AndroidViewModel(application) {

    private val parentJob = Job()
    /**
     * Relies on parentJob being declared first, because the coroutineContext getter reads it while
     * this scope is built.
     */
    private val scope = CoroutineScope(coroutineContext)

    private val mContext get() = getApplication<Application>().applicationContext

    // The main thread, which reads the list too, so it changes on one thread; the requests
    // suspend rather than block it.
    private val coroutineContext: CoroutineContext get() = parentJob + Dispatchers.Main

    internal val recentRepo = RecentRepository(APIFactory.makeServiceAPi())
    internal val recentNewsList = ArrayList<News>()

    /* Live data */
    private val liveDataMessage = MutableLiveData<String>()
    private val liveDataProcess = MutableLiveData<Boolean>()
    internal val liveDataNews = MutableLiveData<ArrayList<Any>>()


    /*
    * Methods
    */

    val getProgressObserver: LiveData<Boolean>
        get() = liveDataProcess

    val getMessageObserver: LiveData<String>
        get() = liveDataMessage


    val getRecentNewsObserver: LiveData<ArrayList<Any>>
        get() = liveDataNews

    val getNewsList: ArrayList<News>
        get() = recentNewsList

    /**
     * When offline, only a message is posted and no request starts. With reload set, the list is
     * cleared inside the coroutine before the request, so the offset passed below restarts at
     * zero.
     */
    fun getRecentNews(reload: Boolean = false, appLanguage: String = Global.prefLang(mContext)) {
        if (!Global.isOnline(mContext)) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            if (reload) {
                recentNewsList.clear()
            }
            // The second argument is the number of items already held, e.g. 20 after a first page
            // of 20. A null result posts nothing, not even a message.
            val nList = recentRepo.getRecentNews(appLanguage, recentNewsList.size)
            if (nList != null) {
                val newsList = ArrayList<Any>()

                // The publisher ad leads only the first page, or the first page after a reload.
                if (recentNewsList.isEmpty()) {
                    newsList.add(PublisherAdModel())
                }
                recentNewsList.addAll(nList)

                // An AdMob placeholder follows the elements at index 10, 20 and so on, so a page
                // of 25 gets ads after its 11th and 21st item. Indexes restart with each page, and
                // only this page is posted, not the whole list.
                for ((index, element) in nList.withIndex()) {
                    newsList.add(element)
                    if (index > 0 && index % 10 == 0) {
                        newsList.add(AdMobModel())
                    }
                }
                liveDataNews.postValue(newsList)
            }
        }
    }

    /**
     * Matches with equals on News and returns -1 when the item is not held.
     */
    fun getSelectedIndex(news: News) = recentNewsList.indexOf(news)

}
