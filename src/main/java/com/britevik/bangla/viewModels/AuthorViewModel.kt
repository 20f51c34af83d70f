/*
 * Loads an author's profile, that author's articles and an author search from AuthorRepository,
 * and exposes the results through LiveData. Each fetch first checks connectivity and posts a
 * string-resource message when offline. It then launches on scope, which onCleared cancels. The
 * progress flag is shared between calls: getAuthorDetail raises it and leaves it up on success for
 * getAuthorArticles to lower, while getAuthors raises and lowers it itself. Articles are kept
 * twice: as a plain list for index lookups, and as a mixed list with ad placeholders for display.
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
import com.britevik.bangla.dataClasses.Author
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.repositories.AuthorRepository
import com.britevik.bangla.utils.Global
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthorViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Read through the application each time, so the view model never holds an Activity context.
     */
    private val mContext: Context get() = getApplication<Application>().applicationContext

    private val parentJob = Job()
    /**
     * Every coroutine started in scope is a child of parentJob and runs on the main thread, which
     * reads articles too; the requests suspend rather than block it.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main
    private val scope = CoroutineScope(coroutineContext)
    private val authorRepo: AuthorRepository = AuthorRepository(APIFactory.makeServiceAPi())

    /**
     * Holds only the articles, with no ad entries, so positions from getSelectedIndex follow this
     * list rather than the displayed one.
     */
    private val articles = ArrayList<News>()
    val getArticles: ArrayList<News>
        get() = articles

    /**
     * A mixed list of News, AdMobModel and PublisherAdModel entries, built in getAuthorArticles.
     */
    private val liveDataArticles = MutableLiveData<ArrayList<Any>>()
    val getArticlesObserver: LiveData<ArrayList<Any>>
        get() = liveDataArticles

    private val liveDataAuthor = MutableLiveData<Author>()
    val getAuthorObserver: LiveData<Author>
        get() = liveDataAuthor

    private val liveDataMessage = MutableLiveData<String>()
    val getMessageObserver: LiveData<String>
        get() = liveDataMessage

    private val liveDataProgress = MutableLiveData<Boolean>()
    val getProgressObserver: LiveData<Boolean>
        get() = liveDataProgress

    fun getAuthorDetail(language: String, authorSlug: String) {

        if (!Global.isOnline(mContext)) {
            // postValue works from any thread, but only the last value posted before the main
            // thread runs is delivered.
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        // This check comes after the connectivity check, so being offline takes precedence. An
        // empty slug posts the server-error message and sends no request.
        if (authorSlug.isEmpty()){
            liveDataMessage.postValue(mContext.getString(R.string.messageServerError))
            return
        }

        scope.launch {
            liveDataProgress.postValue(true)
            val retAuthor = authorRepo.getAuthorDetail(language, authorSlug)
            // A null result posts no author, so observers keep the previous one, and ends the
            // progress here; after an author, getAuthorArticles ends it.
            if (retAuthor!= null) {
                liveDataAuthor.postValue(retAuthor)
            } else {
                liveDataProgress.postValue(false)
            }
        }
    }

    fun getAuthorArticles(authorSlug: String, appLanguage: String = Global.prefLang(mContext)) {

        if (!Global.isOnline(mContext)) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            val retArticles = authorRepo.getAuthorArticles(authorSlug, appLanguage)
            // Cleared only when articles come, so a failed fetch keeps the last ones.
            if (retArticles!= null) {
                articles.clear()
                articles.addAll(retArticles)
                // An AdMobModel goes before the articles at indexes 0, 10, 20 and so on. For
                // example, 25 articles give 28 entries: ad, 10 articles, ad, 10 articles, ad, 5
                // articles.
                val retAdArr = arrayListOf<Any>()
                retArticles.forEachIndexed { index, article ->
                    if (articles.isEmpty()) {
                        retAdArr.add(PublisherAdModel())
                    }
                    if (index % 10 == 0) {
                        retAdArr.add(AdMobModel())
                    }
                    retAdArr.add(article)
                }
                liveDataArticles.postValue(retAdArr)
            }
            // Ends the progress that getAuthorDetail started, so the author page's shimmer hides.
            liveDataProgress.postValue(false)
        }

    }

    /**
     * Matches by News equality and returns -1 when the article is not in the last loaded list.
     * With duplicates, it returns the first match.
     */
    fun getSelectedIndex(news: News) = articles.indexOf(news)


    private val liveDataAuthors = MutableLiveData<ArrayList<Author>>()
    val getAuthorsObserver: LiveData<ArrayList<Author>>
        get() = liveDataAuthors

    fun getAuthors(keyWord: String, appLanguage: String = Global.prefLang(mContext)) {

        if (!Global.isOnline(mContext)) {
            liveDataMessage.postValue(mContext.getString(R.string.messageInternetConnection))
            return
        }
        scope.launch {
            liveDataProgress.postValue(true)
            // A null result leaves the previous author list in place, and the progress flag is
            // still lowered.
            authorRepo.getAuthors(keyWord, appLanguage)?.let {
                liveDataAuthors.postValue(it)
            }
            liveDataProgress.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started from scope, so none of them posts after the view model
        // is gone.
        parentJob.cancel()
    }
}
