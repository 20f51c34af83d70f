/*
 * Loads the category list for one language and exposes it as LiveData. getCategories checks
 * connectivity first; when offline it posts a string-resource message and starts no request.
 * Otherwise it launches a coroutine on the Default dispatcher that asks the repository and posts
 * the result. Every coroutine runs under parentJob, which onCleared cancels.
 */
package com.britevik.bangla.viewModels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jago.app.network.APIFactory
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.CategoryModel
import com.britevik.bangla.repositories.CategoriesRepository
import com.britevik.bangla.utils.Global
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CategoriesViewModel(application: Application) : AndroidViewModel(application) {
    private val parentJob = Job()
    /**
     * parentJob must stay declared above this line, because property initializers run in order and
     * getCoroutineContext reads parentJob here.
     */
    private val scope = CoroutineScope(getCoroutineContext())
    private val categoryRepo = CategoriesRepository(APIFactory.makeServiceAPi())

    private fun getMContext(): Context {
        return getApplication<Application>().applicationContext
    }

    private fun getCoroutineContext(): CoroutineContext {
        return parentJob + Dispatchers.Default
    }

    private val liveDataCategories: MutableLiveData<ArrayList<CategoryModel>> = MutableLiveData()
    private val liveDataMessage = MutableLiveData<String>()

    //******* OBSERVERS ********/
    val categoriesObserver: LiveData<ArrayList<CategoryModel>>
        get() = liveDataCategories
    val getMessageObserver: LiveData<String>
        get() = liveDataMessage

    //******** METHODS ********/
    fun getCategories(appLanguage: String) {
        if (!Global.isOnline(getMContext())) {
            liveDataMessage.postValue(getMContext().getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            // A null result posts nothing, not even a message, so observers keep the last list.
            // postValue is needed because this block runs off the main thread.
            categoryRepo.getCategories(appLanguage)?.let {
                liveDataCategories.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
