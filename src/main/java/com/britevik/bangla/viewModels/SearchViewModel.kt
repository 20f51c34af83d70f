/*
 * Runs keyword, location, author and tag searches through SearchRepository and reports their state
 * through three LiveData streams: progress, messages and the result. Each search method checks
 * connectivity first, then launches a coroutine on a background dispatcher that turns progress on,
 * requests with the saved language, stores and posts a non-null result, and turns progress off.
 * The latest result is also kept in mSearchResult for direct reads, and all searches share
 * parentJob, which onCleared cancels.
 */
package com.britevik.bangla.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jago.app.network.APIFactory
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.SearchResultModel
import com.britevik.bangla.repositories.SearchRepository
import com.britevik.bangla.utils.Global
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    private val parentJob = Job()
    private val scope = CoroutineScope(coroutineContext)

    private val mContext get() = getApplication<Application>()
    /**
     * Requests run on the Default dispatcher, off the main thread, which is why every LiveData
     * update here uses postValue. mSearchResult is written from these worker threads too.
     */
    private val coroutineContext: CoroutineContext get() = parentJob + Dispatchers.Default

    private val searchRepo = SearchRepository(APIFactory.makeServiceAPi())

    private val liveDataSearchResult = MutableLiveData<SearchResultModel>()
    private val liveDataProgress = MutableLiveData<Boolean>()
    private val liveDataMessage = MutableLiveData<String>()

    /**
     * Holds the last non-null result from any of the four searches. A failed request leaves the
     * earlier result in place.
     */
    private var mSearchResult: SearchResultModel? = null

    val getSearchResult: SearchResultModel? get() = mSearchResult

    val getProgressObserver: LiveData<Boolean>
        get() = liveDataProgress

    val getMessageObserver: LiveData<String>
        get() = liveDataMessage

    val getSearchResultObserver: LiveData<SearchResultModel>
        get() = liveDataSearchResult

    /**
     * When offline, the message is posted and nothing is launched, so the progress observer never
     * changes for that call.
     */
    fun getSearchByKeyword(
        keyword: String,
        startDate: String,
        endDate: String,
        catId: String
    ) {
        if (!Global.isOnline(mContext)) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            liveDataProgress.postValue(true)
            val model = searchRepo.getSearchByKeyword(
                keyword,
                startDate,
                endDate,
                catId,
                Global.prefLang(mContext)
            )
            // A null model posts nothing to the result observer, yet progress still returns to
            // false below, so the progress indicator clears even when the search fails.
            if (model != null) {
                mSearchResult = model
                liveDataSearchResult.postValue(model)
            }
            liveDataProgress.postValue(false)
        }
    }

    /**
     * Follows the same pattern as the keyword search. The map is handed to the repository as
     * given, together with the saved language.
     */
    fun getSearchByLocation(locationMap: Map<String, String>) {
        if (!Global.isOnline(mContext)) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            liveDataProgress.postValue(true)
            val model = searchRepo.getSearchByLocation(locationMap, Global.prefLang(mContext))
            if (model != null) {
                mSearchResult = model
                liveDataSearchResult.postValue(model)
            }
            liveDataProgress.postValue(false)
        }
    }

    fun getSearchByAuthor(authorSlug: String) {
        if (!Global.isOnline(mContext)) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            liveDataProgress.postValue(true)
            val model = searchRepo.getSearchByAuthor(authorSlug, Global.prefLang(mContext))
            if (model != null) {
                mSearchResult = model
                liveDataSearchResult.postValue(model)
            }
            liveDataProgress.postValue(false)
        }
    }

    fun getSearchByTag(tag: String) {
        if (!Global.isOnline(mContext)) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            liveDataProgress.postValue(true)
            val model = searchRepo.getSearchByTag(tag, Global.prefLang(mContext))
            if (model != null) {
                mSearchResult = model
                liveDataSearchResult.postValue(model)
            }
            liveDataProgress.postValue(false)
        }
    }

    /**
     * Cancelling parentJob cancels every search still running in scope, because each was launched
     * as a child of that job.
     */
    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
