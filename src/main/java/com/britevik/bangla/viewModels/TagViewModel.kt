/*
 * Loads tag-filtered news pages and tag suggestions through TagRepository and publishes them as
 * LiveData for the UI. Each request first checks connectivity and, when offline, posts a message
 * instead of loading. Otherwise it runs in a coroutine scope tied to parentJob, which onCleared
 * cancels. Pages accumulate in newsList, whose size is the offset for the next request, while each
 * posted list carries only the new page with ad placeholders mixed in.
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
import com.britevik.bangla.dataClasses.Tag
import com.britevik.bangla.repositories.TagRepository
import com.britevik.bangla.utils.Global
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TagViewModel(application: Application) : AndroidViewModel(application) {
    private val parentJob: CompletableJob = Job()
    private val scope = CoroutineScope(getCoroutineContext())
    internal val tagsRepo: TagRepository = TagRepository(APIFactory.makeServiceAPi())
    /**
     * Holds every news item received since the last reload, in arrival order. Its size is the next
     * page offset, and getSelectedIndex searches it.
     */
    internal val newsList: ArrayList<News> = ArrayList()

    private val liveDataMessage: MutableLiveData<String> = MutableLiveData()
    private val liveDataProcess: MutableLiveData<Boolean> = MutableLiveData()
    internal val liveDataNews: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    private val liveDataTags: MutableLiveData<ArrayList<Tag>> = MutableLiveData()
    private fun getMContext(): Context = getApplication<Application>().applicationContext

    private fun getCoroutineContext(): CoroutineContext {
        return parentJob + Dispatchers.Default
    }

    val getProgressObserver: LiveData<Boolean> get() = liveDataProcess
    val getMessageObserver: LiveData<String> get() = liveDataMessage
    val getNewsObserver: LiveData<ArrayList<Any>> get() = liveDataNews

    val getNewsList: ArrayList<News> get() = newsList
    val getTagsObserver: LiveData<ArrayList<Tag>> get() = liveDataTags


    /**
     * appLanguage defaults to the stored preference. Passing reload as true starts again from
     * offset zero.
     */
    fun getNewsByTag(tag: String, reload: Boolean = false, appLanguage: String = Global.prefLang(getMContext())) {
        if (!Global.isOnline(getMContext())) {
            liveDataMessage.postValue(getMContext().getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {

            if (reload)
                // Clearing before the request makes the offset zero and makes the later empty-list
                // check true, so this page gets the leading publisher ad.
                newsList.clear()

            // A null result posts nothing, so observers keep their previous value.
            tagsRepo.getNewsByTag(tag, appLanguage, newsList.size)?.let { _newsList ->
                val list = ArrayList<Any>()
                // Checked before addAll, so only the first page since a reload starts with a
                // PublisherAdModel.
                if (newsList.isEmpty())
                    list.add(PublisherAdModel())
                newsList.addAll(_newsList)
                // Adds an AdMobModel after the items at batch indices 10, 20 and so on. For a
                // first page of 25 items the list is the publisher ad, items 0 to 10, an ad, items
                // 11 to 20, an ad, then items 21 to 24, 28 entries in all.
                _newsList.forEachIndexed { index, news ->
                    list.add(news)

                    //AdMob Showing
                    if (index > 0 && index % 10 == 0)
                        list.add(AdMobModel())
                }

                // Posts only this page and its ads, not the whole newsList. postValue is needed
                // because the coroutine runs on Dispatchers.Default, off the main thread.
                liveDataNews.postValue(list)

            }
        }
    }

    /**
     * Looks up the position by equals in newsList, which holds no ad entries, and returns -1 when
     * the item is absent.
     */
    fun getSelectedIndex(news: News) = newsList.indexOf(news)

    fun getTags(keyword: String) {
        if (!Global.isOnline(getMContext())) {
            liveDataMessage.postValue(getMContext().getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            // Uses the stored language preference. A null result posts nothing.
            tagsRepo.getTags(keyword, Global.prefLang(getMContext()))?.let {
                liveDataTags.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job stops every coroutine started in scope, so none posts after
        // the model is cleared.
        parentJob.cancel()
    }
}
