/*
 * Shows one news article chosen by content id. onViewCreated reads the id from the arguments and
 * checks the local favourites table to set the star icon. After a short delay it asks
 * NewsDetailViewModel for the detail. The view model's observers then drive the screen: a progress
 * flag toggles the shimmer, and the detail fills the WebView, header texts, lists, video area and
 * the plain-text copy used for speech. Toolbar actions toggle the favourite row in the Room
 * database, read the article aloud through TextToSpeech, or share its link, while background work
 * posts its results back through Handlers before touching views.
 */
package com.britevik.bangla.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.CatTopContentAdapter
import com.britevik.bangla.adapter.RelatedTopicsAdapter
import com.britevik.bangla.adapter.TagsAdapter
import com.britevik.bangla.adapter.TimelineAdapter
import com.britevik.bangla.dataClasses.NewsDetailModel
import com.britevik.bangla.databinding.FragmentNewsDetailBinding
import com.britevik.bangla.interface_.IMainActivity
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.NewsDetailViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.jsoup.Jsoup

class NewsDetailFragment : Fragment(), View.OnClickListener,
    NewsDetailPager.OnPageScroll {
    /**
     * Scoped to this fragment, so the loaded detail stays available to the share, favourite and
     * author actions, which read it back through getNewsDetail.
     */
    private val newsDetailViewModel by viewModels<NewsDetailViewModel>()
    private var helper : PreferenceHelper? = null
    var mYouTubePlayer : YouTubePlayer? = null
    private var tts: TextToSpeech? = null
    /**
     * Bound to the looper of the thread that constructs the fragment; background database work in
     * onViewCreated and saveToDevice posts its icon and toast updates through it.
     */
    private val insertedItemHandler = Handler()
    /**
     * Used by SpeechProgressListener to move icon updates from speech callbacks onto this looper.
     */
    val rootHandler: Handler = Handler()
    private var mFirebaseAnalytics : FirebaseAnalytics? = null
    lateinit var binding: FragmentNewsDetailBinding
    private var mIMainActivity: IMainActivity? = null
    /**
     * Plain-text version of the article body, filled by the detail observer and spoken by
     * feedDataToSpeech; it is empty until a detail arrives.
     */
    private var mSpeechData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics and the speech engine are set up on an IO thread, so tts stays null until this
        // coroutine runs, while helper is assigned before onCreate returns, which initView relies
        // on.
        GlobalScope.launch(Dispatchers.IO) {
            mFirebaseAnalytics= FirebaseAnalytics.getInstance(requireActivity())
            initTTS()
        }
        helper = PreferenceHelper.getInstance(requireActivity())
    }

    private fun initTTS() {
        // A language is set only once the engine reports SUCCESS; on any other status no language
        // is chosen.
        tts = TextToSpeech(lifecycleActivity) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // Bengali when the app language is Bengali, English otherwise
                val result = tts!!.setLanguage(
                    if (Global.prefLang(requireContext()) == "bn") Locale("bn", "IN") else Locale.ENGLISH)
                // Missing or unsupported language data is only logged; nothing here disables the
                // speaker action.
                if ( result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.d(TAG, "onInit: language not supported")
                }else{
                    Log.d(TAG, "onInit: laungauge supported")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsDetailBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        // Without arguments no lookup or request is made and the screen keeps its initial views.
        arguments?.let { bundle ->
            GlobalScope.launch(Dispatchers.IO) {
                // The favourites lookup runs on IO because Room rejects queries on the main thread
                // by default.
                val contentAvailable = AppDatabase.getDatabase(lifecycleActivity).newsDao()
                    .isContentAvailable(bundle.getLong(KEY_CONTENT_ID))
                // Only the filled star is set here; when no row exists the menu item keeps its
                // current icon, which saveToDevice later compares against ic_star.
                insertedItemHandler.post {
                    val favMenuItem = binding.toolbarNewsDetail.menu.findItem(R.id.menu_favourite)
                    if (contentAvailable && favMenuItem!=null){
                        Log.d(TAG, "run: isContentAvailable true")
                        favMenuItem.setIcon(R.drawable.ic_star_filled_24dp)
                    }
                }
                Log.d(TAG, "onViewCreated: " + bundle.getLong(KEY_CONTENT_ID ) + " " )
                // The request waits 400 ms on the main looper and is dropped if the host has
                // detached by then, because mIMainActivity is cleared in onDetach.
                Handler(Looper.getMainLooper()).postDelayed({
                    val context = mIMainActivity?.appContext ?: return@postDelayed
                    newsDetailViewModel.getNewsDetail(Global.prefLang(context),bundle.getLong(KEY_CONTENT_ID ))
                },400)
            }
        }
        // Views are configured and observers registered synchronously, before the delayed request
        // can deliver any data.
        initView()
        setupObserver()
    }

    private fun initView() {
        setupTextSize()
        setClickListener()
        // Registers this fragment as the pager's scroll callback; onScroll below does nothing.
        NewsDetailPager.callback = this
        // Each of the three ad slots requests an ad immediately; their advertisement labels become
        // visible only in the listeners below, once an ad has actually loaded.
        binding.publisherAdViewCommonFooter.publisherAdViewCommonFooter.loadAd(
            AdManagerAdRequest.Builder().build())
        binding.llPublisherAdViewNewsDetailTop.publisherAdViewNewsDetailTop
            .loadAd(AdManagerAdRequest.Builder().build())

        binding.llPublisherAdViewNewsBelowBanner.publisherAdViewNewsBelowBanner.loadAd(
            AdManagerAdRequest.Builder().build())

        // Night mode comes from the stored preference string; any value other than NIGHT_MODE_YES
        // gives a white background.
        binding.detailWebView.setBackgroundColor(if(helper!!.getStringValue(PREF_NIGHT, SettingsFragment.NIGHT_MODE_NO) == SettingsFragment.NIGHT_MODE_YES)
            Color.BLACK else Color.WHITE)
        binding.detailWebView.webViewClient =  object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // Text colour is applied only after the page finishes, because the body element must
            // exist for the script to style it; the colour matches the background chosen above,
            // and the lifecycleActivity check skips it once detached.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (lifecycleActivity != null) {
                    if(helper!!.getStringValue(PREF_NIGHT, SettingsFragment.NIGHT_MODE_NO) == SettingsFragment.NIGHT_MODE_YES) {
                        binding.detailWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
                    }else{
                        binding.detailWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"black\");")
                    }
                }
            }
        }
        binding.llPublisherAdViewNewsBelowBanner.publisherAdViewNewsBelowBanner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.llPublisherAdViewNewsBelowBanner.tvAdvertisementBelowBanner.visibility = View.VISIBLE
            }
        }
        binding.llPublisherAdViewNewsDetailTop.publisherAdViewNewsDetailTop.adListener =object:AdListener(){
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.llPublisherAdViewNewsDetailTop.tvAdvertisementDetailTop.visibility = View.VISIBLE
            }
        }
        // Both WebViews run scripts; detailWebView needs this for the colour script above and the
        // widgets script the observer adds.
        binding.webView.settings.javaScriptEnabled = true
        binding.detailWebView.settings.javaScriptEnabled = true
        binding.detailWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // LOAD_NO_CACHE sends every resource request of the article view to the network instead of
        // the cache.
        binding.detailWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

    }

    // Set webview Text size
    private fun setupTextSize() {
        // Maps the stored font style name to a WebView zoom percentage, for example "Large" gives
        // 110; a null helper, a null style or any other name falls through to 75.
        when (helper?.fontStyle?.name) {
            "Medium" -> binding.detailWebView.settings.textZoom = 95
            "Large" -> binding.detailWebView.settings.textZoom = 110
            "XLarge" -> binding.detailWebView.settings.textZoom = 120
            else -> binding.detailWebView.settings.textZoom = 75
        }
    }

    // Set click listener
    @SuppressLint("ClickableViewAccessibility")
    private fun setClickListener() {
        binding.tvAuthorName.setOnClickListener(this)
        // While the related-topics list can still scroll forward, a move asks the parent not to
        // intercept, so the list keeps the swipe. Once it cannot scroll, the parent may intercept
        // again and the listener removes itself. If the list is too short to scroll at all, the
        // first touch removes it.
        val horizontalTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val action = e.action
                if (binding.recyclerRelatedTopics.canScrollHorizontally(2)) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    if (action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    binding.recyclerRelatedTopics.removeOnItemTouchListener(this)
                    return true
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
        binding.recyclerRelatedTopics.addOnItemTouchListener(horizontalTouchListener)

        binding.toolbarNewsDetail.setNavigationOnClickListener { v: View? -> requireActivity().onBackPressed() }
        // Every branch falls through to false, so each menu click is reported as not handled.
        binding.toolbarNewsDetail.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_favourite -> {
                    saveToDevice(item)
                }
                R.id.menu_speaker -> {
                    Log.d(TAG, "onMenuItemClick: menu speaker")
                    feedDataToSpeech(item)
                }
                R.id.menu_share -> {
                    // An empty link gives the toast; otherwise the link, which is null while no
                    // detail has loaded, is handed to the share helper.
                    if (newsDetailViewModel.getNewsDetail?.link?.isEmpty() == true) {
                        Toast.makeText(lifecycleActivity,"Sorry link Not available" , Toast.LENGTH_SHORT).show()
                    } else if (lifecycleActivity != null) {
                            Global.shareWithOtherApps(lifecycleActivity, newsDetailViewModel.getNewsDetail?.link)
                    }
                }
                android.R.id.home -> if (lifecycleActivity != null) {
                    requireActivity().onBackPressed()
                }
            }
            false
        }
    }

    // setup Observer
    private fun setupObserver() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on each onViewCreated.
        newsDetailViewModel.getMessageObserver.observe(viewLifecycleOwner) { message  ->
            Global.showSnackbar(binding.root,message)
        }
        newsDetailViewModel.getProgressObserver.observe(viewLifecycleOwner) { progress: Boolean ->
            if (progress) {
                // Shimmer changes are dispatched to the main thread even though LiveData observers
                // already run there, so they take effect on a later main-loop pass.
                GlobalScope.launch(Dispatchers.Main) { showNewsDetailShimmer() }
            } else {
                GlobalScope.launch(Dispatchers.Main) { hideNewsDetailShimmer() }
            }
        }
        newsDetailViewModel.getNewsDetailObserver.observe(viewLifecycleOwner) { newsDetail  ->
            val doc = Jsoup.parse(newsDetail.contentDetails)
            val element = doc.head().appendElement("script")
            element.attr("type", "text/javascript").attr("src", "https://platform.twitter.com/widgets.js")
            binding.detailWebView.loadDataWithBaseURL("https://twitter.com", doc.toString(), "text/html", "UTF-8", null)
            binding.tvCatTopContent.text = getString(R.string.catTopContent, newsDetail.category.categoryName)
            binding.tvNewsTitle.text = newsDetail.contentHeading
            // Each optional section header is hidden when its list is empty, for example no
            // related content hides llRelatedTopicHeader while its list still gets an empty
            // adapter.
            binding.llRelatedTopicHeader.visibility = if (newsDetail.relatedContent.isEmpty()) View.GONE else View.VISIBLE
            binding.timelineHeader.root.visibility = if (newsDetail.timeLineContent.isEmpty()) View.GONE else View.VISIBLE
            binding.llCatTopContent.visibility = if (newsDetail.popularContent.isEmpty()) View.GONE else View.VISIBLE
            // Only the first author is shown; with no authors the name is blank and ivAuthor is
            // not reloaded.
            binding.tvAuthorName.text = if (newsDetail.authors.isEmpty()) "" else newsDetail.authors[0].authorName
            binding.tvCategory.text = newsDetail.category.categoryName
            binding.tvTime.text = " | " + newsDetail.fullTime
            binding.tvCategory.setOnClickListener { Global.changeFragment(requireActivity(), NewsListFragment.newInstance(newsDetail.category.categoryName, newsDetail.category.categoryId)) }
            Glide.with(requireActivity()).load(newsDetail.imgPath).placeholder(R.drawable.img_default).into(binding.ivNewsDetailBanner)
            if (!newsDetail.authors.isEmpty()) {
                Glide.with(requireActivity()).load(
                    newsDetail.authors[0].imgPath).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(binding.ivAuthor)
            }
            // The flagged Html.fromHtml exists from API 24 and older devices use the one-argument
            // form; the spoken text is the same conversion turned into a plain string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvNewsParagraph.text = Html.fromHtml(newsDetail.contentDetails, Html.FROM_HTML_MODE_LEGACY)
                mSpeechData = Html.fromHtml(newsDetail.contentDetails, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                binding.tvNewsParagraph.text = Html.fromHtml(newsDetail.contentDetails)
                mSpeechData = Html.fromHtml(newsDetail.contentDetails).toString()
            }
            // Removes every ">>" pair from the spoken text, for example "Read more >>" becomes
            // "Read more ".
            mSpeechData = mSpeechData.replace(">>", "")
            Log.d(TAG, "setupObserver  mSpeechData \n:$mSpeechData")
            val tagsAdapter = TagsAdapter(newsDetail.tags)
            binding.rvTags.adapter = tagsAdapter
            val timelineAdapter = TimelineAdapter(newsDetail.timeLineContent)
            binding.rvTimeline.adapter = timelineAdapter
            val relatedTopicsAdapter = RelatedTopicsAdapter(newsDetail.relatedContent)
            binding.recyclerRelatedTopics.adapter = relatedTopicsAdapter
            val catTopContentAdapter = CatTopContentAdapter(newsDetail.popularContent)
            binding.recyclerCatTopContent.adapter = catTopContentAdapter
            setupVideoPlayer(newsDetail)
            // Progress is cleared only after all views are bound, and because it is posted the
            // observer above sees it on a later main-loop pass.
            newsDetailViewModel.getLiveDataProgress.postValue(false)
        }
    }

    private fun setupVideoPlayer(newsDetail: NewsDetailModel?) {
        Log.d(TAG, "setupVideoPlayer: " + newsDetail + " //")
        // A null detail leaves the video area as laid out.
        if (newsDetail == null) return
        // Visibility follows videoType: "youtube" shows only the player, "facebook" only webView,
        // and an empty type only the banner image. Any other non-empty type hides all three.
        binding.webView.visibility = if (newsDetail.videoType == VIDEO_TYPE_FACEBOOK) View.VISIBLE else View.GONE
        binding.videoPlayerNewsDetail.visibility = if (newsDetail.videoType == VIDEO_TYPE_YOUTUBE) View.VISIBLE else View.GONE
        binding.ivNewsDetailBanner.visibility = if (newsDetail.videoType.length > 0) View.GONE else View.VISIBLE
        Log.d(TAG, "setupVideoPlayer: video_id " + newsDetail.videoId + " -------  video type=" + newsDetail.videoType)
        if (newsDetail.videoType == VIDEO_TYPE_YOUTUBE) {
            // Each YouTube detail adds the player view as a lifecycle observer and attaches a new
            // ready listener, and VideoReadyListener loads the video once the player is ready.
            lifecycle.addObserver(binding.videoPlayerNewsDetail)
            binding.videoPlayerNewsDetail.addYouTubePlayerListener(VideoReadyListener(newsDetail,this))
        } else if (newsDetail.videoType == VIDEO_TYPE_FACEBOOK) {
            // The Facebook video is shown as HTML that VideoDetailFragment.getWebData builds from
            // its id.
            binding.webView.loadData(VideoDetailFragment.getWebData(newsDetail.videoId), "text/html", "utf-8")
        } else {
            binding.videoPlayerNewsDetail.visibility = View.GONE
            binding.webView.visibility = View.GONE
        }
        // The full-screen listener is attached for every video type, even when the player is
        // hidden, and its callbacks pass each change back to the player view's own enter and exit
        // calls.
        binding.videoPlayerNewsDetail.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                Log.d(TAG, "onYouTubePlayerEnterFullScreen: ")
                binding.videoPlayerNewsDetail.enterFullScreen()
            }

            override fun onYouTubePlayerExitFullScreen() {
                Log.d(TAG, "onYouTubePlayerExitFullScreen: ")
                binding.videoPlayerNewsDetail.exitFullScreen()
            }
        })
    }

    // Save data on device
    private fun saveToDevice(item: MenuItem) {
        // The saved state is read from the menu icon itself. If it shares ic_star's constant state
        // the article counts as unsaved and is inserted; any other icon counts as saved and the
        // row is deleted.
        val unselectedMenu = resources.getDrawable(R.drawable.ic_star).constantState
        val selectedMenu = item.icon.constantState
        if (unselectedMenu != null && unselectedMenu == selectedMenu) {
            AsyncTask.execute {
                val newsTable = NewsTable()
                // Without a loaded detail the row is keyed by -1, the same fallback the delete
                // branch uses.
                newsTable.contentId = if (newsDetailViewModel.getNewsDetail != null) newsDetailViewModel.getNewsDetail!!.contentId else -1
                newsTable.contentHeading = newsDetailViewModel.getNewsDetail?.contentHeading
                newsTable.time = newsDetailViewModel.getNewsDetail?.time
                newsTable.link = newsDetailViewModel.getNewsDetail?.link
                newsTable.imgPath = newsDetailViewModel.getNewsDetail?.imgPath
                newsTable.catName = newsDetailViewModel.getNewsDetail?.category?.categoryName

                // Room's insert returns the new row id; a value above 0 fills the star and shows
                // the toast, anything else puts the outline back.
                val insertedItemId = AppDatabase.getDatabase(lifecycleActivity).newsDao().insert(newsTable)
                Log.d(TAG, "saveToDevice: insertedItemId=$insertedItemId")
                insertedItemHandler.post {
                    item.setIcon(
                        if (insertedItemId > 0) R.drawable.ic_star_filled_24dp else R.drawable.ic_star
                    )
                    if (insertedItemId > 0) {
                        Toast.makeText(lifecycleActivity, getString(R.string.saved), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            AsyncTask.execute {
                // Deletes by content id; a count above 0 restores the outline star and shows the
                // toast, while zero leaves the star filled.
                val deletedItemCount = AppDatabase.getDatabase(lifecycleActivity).newsDao()
                    .delete(if (newsDetailViewModel.getNewsDetail != null) newsDetailViewModel.getNewsDetail!!.contentId else -1)
                Log.d(TAG, "saveToDevice: deletedItemCount= $deletedItemCount")
                insertedItemHandler.post {
                    item.setIcon(
                        if (deletedItemCount > 0) R.drawable.ic_star else R.drawable.ic_star_filled_24dp
                    )
                    if (deletedItemCount > 0) {
                        Toast.makeText(lifecycleActivity, getString(R.string.deletedSuccessfully), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    // speaker
    private fun feedDataToSpeech(item: MenuItem) {
        // Stays -1 if no speak call runs; after the loop it holds only the last slice's result,
        // and that alone decides the icon.
        var result = -1
        // Every slice shares this one id, and SpeechProgressListener is built with the same id, so its
        // callbacks are tied to this fragment's speech.
        val utteranceId = hashCode().toString()
        val selectedMenu = item.icon.constantState
        val unselectedMenu =
            requireContext().let { ContextCompat.getDrawable(it, R.drawable.ic_volume_up)?.constantState }
        // The speaker icon doubles as play/stop state: the volume icon starts speech, while any
        // other icon, such as the pause icon set below, stops the engine if it is still speaking.
        if (selectedMenu == unselectedMenu) {
            Log.d(TAG, "feedDataToSpeech: State 1 and 2 are equal")
            Log.d(TAG, "feedDataToSpeech: " + mSpeechData)
            Log.d(TAG, "feedDataToSpeech: DataLength = " + mSpeechData.length)
            // Text longer than the engine limit is queued in 3000-character slices with QUEUE_ADD,
            // for example 7000 characters become slices 0–3000, 3000–6000 and 6000–7000, spoken in
            // order. Shorter text uses QUEUE_FLUSH, which drops anything queued before.
            if (mSpeechData.length > TextToSpeech.getMaxSpeechInputLength()) {
                Log.d(TAG, "feedDataToSpeech: length is large")
                var i = 0
                val maxCharInRequest = 3000
                while (i < mSpeechData.length) {
                    val end = Math.min(mSpeechData.length, i + maxCharInRequest)
                    val tokens = mSpeechData.substring(i, end)
                    Log.d(TAG, "feedDataToSpeech: tokens" + tokens.length)
                    result = tts!!.speak(
                        tokens,
                        TextToSpeech.QUEUE_ADD,
                        null,
                        utteranceId
                    )
                    i += maxCharInRequest
                }
            } else {
                Log.d(TAG, "feedDataToSpeech: normal length")
                result = tts!!.speak(mSpeechData, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
            }
            Log.d(TAG, "speak status $result")
            // The pause icon appears only when the last request was accepted; otherwise the volume
            // icon stays.
            item.setIcon(
                if (result == TextToSpeech.SUCCESS) R.drawable.ic_pause_24dp else R.drawable.ic_volume_up)
            if (result == TextToSpeech.ERROR) {
                Log.d(TAG,"feedDataToSpeech: Error converting text to speach")
            }
        } else {
            if (tts!!.isSpeaking) {
                item.setIcon(R.drawable.ic_volume_up)
                tts!!.stop()
            }
        }
        // The progress listener is replaced on every tap, in both the start and stop paths.
        tts!!.setOnUtteranceProgressListener(SpeechProgressListener(utteranceId,this))
    }

    /**
     * Leaving the screen stops speech, resets the speaker icon and pauses the YouTube player once
     * it has become ready; nothing resumes speech on return.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        if (tts != null) {
            if (tts!!.isSpeaking) {
                tts!!.stop()
                binding.toolbarNewsDetail.menu.findItem(R.id.menu_speaker).setIcon(R.drawable.ic_volume_up)
            }
        }
        if(mYouTubePlayer != null) {
            mYouTubePlayer!!.pause()
        }
    }

    /**
     * The speech engine lives as long as the fragment, not its view, matching its creation in
     * onCreate.
     */
    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        // Passing true also clears the WebView's disk cache, and the back history is dropped as
        // well.
        binding.detailWebView.clearCache(true)
        binding.detailWebView.clearHistory()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvAuthorName->{
               // Opens the author screen with the first author's slug; a null author list or a
               // null slug gives an empty slug.
               Global.changeFragment(requireActivity(),
                    AuthorDetailFragment.newInstance(
                       if(newsDetailViewModel.getNewsDetail?.authors == null) "" else
                           (newsDetailViewModel.getNewsDetail?.authors?.get(0)?.authorSlug?:"")))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IMainActivity, because any other host makes this cast
        // throw; the delayed request in onViewCreated takes its context from this reference.
        mIMainActivity = context as IMainActivity
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing it makes a still-pending delayed request from onViewCreated return without
        // loading.
        mIMainActivity = null
    }

    companion object {
        private const val TAG = "NewsDetailFragment"
        private const val KEY_CONTENT_ID = "key_content_id"
        private const val PREF_NIGHT = "BriteVik.Preferences.night_mode"

        // newInstance constructor for creating fragment with arguments
        fun newInstance(contentId: Long): NewsDetailFragment {
            // The id is stored under KEY_CONTENT_ID, which onViewCreated reads back for both the
            // favourites check and the detail request.
            val fragment = NewsDetailFragment()
            val args = Bundle()
            args.putLong(KEY_CONTENT_ID, contentId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Interface to notify page scrolling has started
     */
    override fun onScroll() {
    }
}

private const val TAG = "NewsDetailFragment"


private const val KEY_CONTENT_ID = "key_content_id"


/**
 * Compared exactly against videoType in setupVideoPlayer, so any other spelling or case counts as
 * an unknown type.
 */
private const val VIDEO_TYPE_YOUTUBE = "youtube"


private const val VIDEO_TYPE_FACEBOOK = "facebook"
