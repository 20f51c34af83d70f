/*
 * Fetches the special news and the sectioned home feed for a language and publishes them through
 * LiveData for a screen to observe. Each fetch checks connectivity, then launches a
 * main-dispatcher coroutine under parentJob, which onCleared cancels. getHomeContent flattens the
 * response's sections in a fixed order into one mixed list of News, Ad and Header items for an
 * adapter. Alongside it, it builds a News-only list that getSelectedTopContentIndex searches.
 * getSpecialContent keeps specialDataList matching the last special response for
 * getSelectedSpecialIndex.
 */
package com.britevik.bangla.viewModels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdSize
import com.jago.app.network.APIFactory
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.Ad
import com.britevik.bangla.dataClasses.Header
import com.britevik.bangla.dataClasses.HomeModel
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.SpecialResModel
import com.britevik.bangla.repositories.HomeRepository
import com.britevik.bangla.utils.Global
import com.britevik.bangla.utils.ViewType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    private val parentJob = Job()
    /**
     * parentJob is declared above this line because initializers run in order and
     * getCoroutineContext reads it.
     */
    private val scope = CoroutineScope(getCoroutineContext())
    private val homeRepo = HomeRepository(APIFactory.makeServiceAPi())

    private var homeModel: HomeModel? = null

    /**
     * Holds the data list of the last non-null special response.
     */
    private val specialDataList = arrayListOf<News>()
    /**
     * Holds only the News items of the home feed, in feed order, without the Ad and Header entries
     * that the adapter list carries.
     */
    private val topContents = arrayListOf<News>()

    private fun getMContext(): Context {
        return getApplication<Application>().applicationContext
    }

    private fun getCoroutineContext(): CoroutineContext {
        // Work runs on the main thread, which reads the lists too, so they change on one thread
        // only; the requests suspend rather than block it.
        return parentJob + Dispatchers.Main
    }

    private val liveDataProgress = MutableLiveData<Boolean>()
    private val liveDataMessage = MutableLiveData<String>()
    private val liveDataSpecialRes: MutableLiveData<SpecialResModel> = MutableLiveData()
    /**
     * Carries the mixed adapter list built by getHomeContent, whose items are News, Ad or Header
     * objects.
     */
    private val liveDataTopContent = MutableLiveData<ArrayList<Any>>()

    //******* OBSERVERS ********/
    val getProgressObserver: LiveData<Boolean>
        get() = liveDataProgress
    val getMessageObserver: LiveData<String>
        get() = liveDataMessage
    val getSpecialContentObserver: LiveData<SpecialResModel>
        get() = liveDataSpecialRes
    val getTopContentObserver: LiveData<ArrayList<Any>>
        get() = liveDataTopContent

    /**
     * Returns the list itself, not a copy, and getSpecialContent clears and refills it when a
     * response comes.
     */
    val getSpecialNews: ArrayList<News>
        get() = specialDataList

    /**
     * Returns the list itself, not a copy, and getHomeContent clears and refills it when a response
     * comes.
     */
    val getTopContents: ArrayList<News>
        get() = topContents

    //******** METHODS ********/
    fun getSpecialContent(appLanguage: String = Global.prefLang(getMContext())) {
        // When offline, only the message is posted: no progress value is set and no request
        // starts.
        if (!Global.isOnline(getMContext())) {
            liveDataMessage.postValue(getMContext().getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            // The progress indicator is turned on before the suspending request and turned off
            // after it.
            liveDataProgress.postValue(true)
            // The list is replaced only when a response comes, so a null response keeps the items
            // on screen and their indices.
            homeRepo.getSpecialContent(appLanguage)?.let {
                specialDataList.clear()
                // addAll copies the response's elements into the list that getSpecialNews hands
                // out, so holders of that reference see the new items.
                specialDataList.addAll(it.data)
                liveDataSpecialRes.postValue(it)
            }
            // False is posted whether or not a response came.
            liveDataProgress.postValue(false)
        }
    }

    /**
     * When no language is passed, the default reads the saved preference again on every call.
     */
    fun getHomeContent(appLanguage: String = Global.prefLang(getMContext())) {
        if (!Global.isOnline(getMContext())) {
            liveDataMessage.postValue(getMContext().getString(R.string.messageInternetConnection))
            return
        }

        scope.launch {
            // homeModel keeps the latest non-null response. The list is cleared only then, so after
            // a null response it still matches the last posted adapter list.
            homeRepo.getHomeData(appLanguage)?.let { model ->
                homeModel = model
                topContents.clear()
                // The adapter list is a new object on each response, so the list posted earlier is
                // never changed afterwards.
                val dataAndAdsList = arrayListOf<Any>()

                // The first item of every section is shown with view type 3
                model.top?.contents?.let {
                    // An empty or null top section adds nothing, and unlike later sections it
                    // never gets an Ad or a Header.
                    if (it.isNotEmpty()) {
                        // This changes the News object itself. The same instance goes into both
                        // lists, so both see the new view type.
                        it[0].viewType = ViewType.TYPE_IMAGE
                        dataAndAdsList.addAll(it)
                        topContents.addAll(it)
                    }
                }

                model.national?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE
                            // Each later section is laid out as Ad, then Header, then its items.
                            // For example, 2 top items and 3 national items give [t0, t1, Ad,
                            // Header, n0, n1, n2], 7 entries, while topContents holds 5.
                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_National_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            // The Header takes the section's catId and name, not values from its
                            // items.
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            // Only News items are added here, so an item's index in topContents is
                            // lower than its adapter position by the number of Ad and Header
                            // entries before it.
                            topContents.addAll(contents)
                        }
                    }
                }

                // Sports repeats the national pattern. A null section, null contents or empty
                // contents adds no ad, no header and no items.
                model.sports?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE
                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_Sports_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // Sections are appended in this code order, whatever order the response gives
                // them, and each one has its own ad unit path.
                model.politics?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE
                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_Politics_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // International follows the same Ad, Header, items layout, placed after politics.
                model.international?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE

                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_International_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // Country is appended after international, with its first item set to the image
                // view type.
                model.country?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE

                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_Country_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // Entertainment follows country and uses the same skip rule for null or empty
                // contents.
                model.entertainment?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE

                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_Entertainment_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // Lifestyle comes after entertainment, with its own Ad before its Header.
                model.lifestyle?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE
                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_Lifestyle_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // Feature is the second to last section appended.
                model.feature?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE

                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_Feature_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // Opinion is the last section, so its items close both the adapter list and
                // topContents.
                model.opinion?.let {
                    it.contents?.let { contents ->
                        if (contents.isNotEmpty()) {
                            contents[0].viewType = ViewType.TYPE_IMAGE

                            dataAndAdsList.add(
                                Ad(
                                    "/YOUR_AD_NETWORK_CODE/News_Apps_Home_Opinion_Top",
                                    AdSize.MEDIUM_RECTANGLE
                                )
                            )
                            dataAndAdsList.add(Header(it.catId, it.name))
                            dataAndAdsList.addAll(contents)

                            topContents.addAll(contents)
                        }
                    }
                }

                // The list is posted once, after every section is added, so observers never get a
                // partly built feed.
                liveDataTopContent.postValue(dataAndAdsList)
            }

            // False is posted even after a null response.
            liveDataProgress.postValue(false)
        }
    }

    fun getSelectedSpecialIndex(news: News): Int {
        // indexOf returns the first element equal to news, or -1 when none is. The index refers to
        // the items of the last special response.
        return specialDataList.indexOf(news)
    }

    fun getSelectedTopContentIndex(news: News): Int {
        // The result is a position in the News-only list, not the adapter position. In the example
        // above, n0 gives 2 here but sits at 4 in the adapter list.
        return topContents.indexOf(news)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling parentJob cancels every coroutine launched in scope, including a fetch that
        // is still suspended.
        parentJob.cancel()
    }
}
