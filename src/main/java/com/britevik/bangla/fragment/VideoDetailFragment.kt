/*
 * Shows one video's detail screen. The content id from the arguments goes to VideoViewModel, and
 * each detail it emits fills the title, category, time and HTML description. The same detail
 * chooses between a YouTube player view and a WebView that hosts a Facebook embed. The toolbar
 * star toggles whether the video is stored in the local Room database: inserts and deletes run on
 * IO coroutines, and the icon and toast updates return to the main thread. Observers are
 * registered in initView before the delayed request in onViewCreated, and mVideoDetail keeps the
 * last detail for the share and favourite actions.
 */
package com.britevik.bangla.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.VideoDetailResModel
import com.britevik.bangla.databinding.FragmentVideoDetailBinding
import com.britevik.bangla.interface_.IMainActivity
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.dao.VideoDao
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.VideoViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Meant to be created through newInstance so that its arguments carry the content id; with null
 * arguments the delayed block in onViewCreated does nothing and no detail is ever requested.
 */
class VideoDetailFragment : Fragment() {
    /**
     * Scoped to this fragment by viewModels(), so each fragment instance gets its own
     * VideoViewModel.
     */
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Set in onAttach and cleared in onDetach; while it is null the toolbar back button does
     * nothing.
     */
    private var mIMainActivity: IMainActivity? = null

    /**
     * Last detail emitted by the view model; until the first emission it is null, so share passes
     * a null link and the star click does nothing.
     */
    private var mVideoDetail: VideoDetailResModel? = null

    /**
     * Set when the YouTube player reports ready, so that onPause can pause it; it stays null for
     * Facebook videos.
     */
    private var mYouTubePlayer: YouTubePlayer? = null

    /**
     * Assigned in onCreateView and public so the package helpers showSavedState and
     * saveVideoToDevice can reach the toolbar menu; reading it before assignment throws.
     */
    lateinit var binding: FragmentVideoDetailBinding

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * saveVideoToDevice posts its icon and toast updates through it from an IO coroutine.
     */
    val rootHandler = Handler()

    /**
     * Filled asynchronously by the IO coroutine in onCreate, so it is null until that coroutine
     * has run.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /*--------- Google analytics initialization begin -------*/

        GlobalScope.launch(Dispatchers.IO) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(
                requireActivity()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVideoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView registers the observers, so they exist before the delayed request below can
        // emit.
        initView()

        // After 500 ms, and only when arguments are present, the saved state is checked and the
        // detail is requested for the content id.
        Handler(Looper.getMainLooper()).postDelayed({
            arguments?.let {
                GlobalScope.launch(Dispatchers.IO) {
                    // showSavedState queries Room, so it runs on IO and itself switches to Main to
                    // fill the star.
                    showSavedState(this@VideoDetailFragment, it)
                }
                Log.d(TAG, "onViewCreated: content_id ${it.getLong(KEY_CONTENT_ID)}")
                // The detail arrives through getVideoDetailObserver and the loading state through
                // getProgressObserver, both set up in setupObservers.
                videoViewModel.getVideoDetail(it.getLong(KEY_CONTENT_ID))

            }
        }, 500)

        setupListeners()
    }

    private fun setupListeners() {

        binding.toolbarVideoDetail.setNavigationOnClickListener {
            // Does nothing while detached, because mIMainActivity is then null.
            mIMainActivity?.myFragmentManager?.popBackStack()
        }

        // Returns true for the favourite and share items and false for any other id, which leaves
        // that item to the default handling.
        binding.toolbarVideoDetail.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_favourite -> {
                    // Saves or deletes depending on the star icon currently shown.
                    saveToDevice(menuItem)
                    return@setOnMenuItemClickListener true
                }

                R.id.menu_share -> {
                    // Before the detail has loaded, mVideoDetail is null and the link passed here
                    // is null as well.
                    lifecycleActivity?.let {
                        Global.shareWithOtherApps(it, mVideoDetail?.link)
                    }
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }
    }

    private fun initView() {
        // The scale is given in percent; 1, together with the wide viewport and overview mode off,
        // asks for the lowest initial zoom the WebView allows.
        binding.webView.setInitialScale(1)
        binding.webView.getSettings().setLoadWithOverviewMode(false)
        binding.webView.getSettings().setUseWideViewPort(true)

        // JavaScript and a chrome client are needed by the Facebook embed page, which loads its
        // SDK through a script tag.
        binding.webView.setWebChromeClient(WebChromeClient())
        // enabling Java scripts
        binding.webView.getSettings().setJavaScriptEnabled(true)

        /*---- Top Google Ad Manager Banner Ad initialization begin ---*/

        // Creating Ad view and loading ad
        val adRequest = AdManagerAdRequest.Builder().build()
        // The advertisement label becomes visible only when onAdLoaded fires; if no ad loads, it
        // keeps the visibility set in the layout.
        binding.llPublisherAdViewNewsDetailTop.publisherAdViewNewsDetailTop.loadAd(adRequest)
        binding.llPublisherAdViewNewsDetailTop.publisherAdViewNewsDetailTop.adListener =
            object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.llPublisherAdViewNewsDetailTop.tvAdvertisementDetailTop.visibility = View.VISIBLE
                }
            }

        /*-------- Google Ad Manager Banner Ad initialization end ----*/

        binding.webView.setWebViewClient(object : WebViewClient() {
            // Every navigation is loaded inside this same WebView, and returning true cancels the
            // default handling; a null URL therefore loads nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        })

        setupObservers()
    }

    private fun setupObservers() {

        // Each message from the view model is shown as a snackbar on the root view.
        videoViewModel.getMessageObserver.observe(viewLifecycleOwner) { message ->
            Global.showSnackbar(binding.root, message)
        }

        videoViewModel.getProgressObserver.observe(viewLifecycleOwner) {
            Log.d(TAG, "setupObservers: progress observer = $it")
            // On true the shimmer is started and then shown; on false it is hidden and then
            // stopped.
            if (it) {
                binding.shimmerVideoDetail.rootShimmer.startShimmer()
                binding.shimmerVideoDetail.root.visibility = View.VISIBLE
            } else {
                binding.shimmerVideoDetail.root.visibility = View.GONE
                binding.shimmerVideoDetail.rootShimmer.stopShimmer()
            }
        }

        // Each emission replaces mVideoDetail, rewrites the texts and sets up the player again for
        // that detail's id and type.
        videoViewModel.getVideoDetailObserver.observe(viewLifecycleOwner) { videoDetail ->
            mVideoDetail = videoDetail
            binding.tvVideoDetailHeadline.text = videoDetail.videoTitle
            binding.tvCat.text = videoDetail.category.categoryName
            // The time label is built from the formatCatTime string with fullTime as its argument.
            binding.tvTime.text =
                requireActivity().getString(R.string.formatCatTime, videoDetail.fullTime)
            // On API 24 and above fromHtml takes flags, and
            // FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH separates paragraphs with a single line
            // break; older versions use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvVideoDetailDescription.text = Html.fromHtml(
                    videoDetail.description,
                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                )
            } else {
                binding.tvVideoDetailDescription.text = Html.fromHtml(videoDetail.description)
            }
            setupVideoPlayer(videoDetail.videoId, videoDetail.videoType)
        }

    }

    /**
     * Does nothing until a detail has loaded. The current state is inferred from the icon rather
     * than from the database, so the icon that showSavedState or the last save or delete left
     * behind decides the action.
     */
    private fun saveToDevice(item: MenuItem) {
        mVideoDetail?.let { videoDetails ->
            val starState: Drawable.ConstantState? = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_star
            )?.constantState
            // Drawables loaded from the same resource share one ConstantState, so equality means
            // the star is the unfilled ic_star and the video gets saved; any other icon, or a null
            // starState, leads to the delete branch.
            if (starState != null && starState == item.icon.constantState) {
                // The insert runs on IO, and saveVideoToDevice posts its UI result back through
                // rootHandler.
                GlobalScope.launch(Dispatchers.IO) {
                    saveVideoToDevice(
                        videoDetails,
                        this@VideoDetailFragment,
                        item
                    )
                }
            } else {
                // in case of checked state
                GlobalScope.launch(Dispatchers.IO) {
                    // The database is opened with the fragment's current activity as its context.
                    val dao: VideoDao =
                        AppDatabase.getDatabase(lifecycleActivity).videoDao()
                    // If the detail was cleared before this runs, nothing is deleted and
                    // showDeleteResult is never called.
                    val id: Long = mVideoDetail?.id ?: return@launch
                    val deleted: Int = dao.delete(id)
                    // showDeleteResult gets the count from dao.delete, which is 0 when no row had
                    // this id. It is posted to the main thread because it works on the menu item.
                    GlobalScope.launch(Dispatchers.Main) {
                        showDeleteResult(item, deleted, this@VideoDetailFragment)
                    }
                }
            }
        }
    }

    /**
     * Example: "youtube" shows only the player view, "facebook" shows only the WebView, and any
     * other value, including a different letter case, hides both and loads nothing.
     */
    private fun setupVideoPlayer(videoId: String, videoType: String) {
        Log.d(
            TAG,
            "setupVideoPlayer: " +
                    "video id=$videoId  " +
                    "videoType=$videoType"
        )

        binding.youtubePlayerView.visibility =
            if (videoType == VIDEO_TYPE_YOUTUBE) View.VISIBLE else View.GONE
        binding.webView.visibility =
            if (videoType == VIDEO_TYPE_FACEBOOK) View.VISIBLE else View.GONE

        if (videoType == VIDEO_TYPE_YOUTUBE) {
            // As a lifecycle observer, the player view receives the fragment's lifecycle events.
            lifecycle.addObserver(binding.youtubePlayerView)
            binding.youtubePlayerView.addYouTubePlayerListener(object :
                AbstractYouTubePlayerListener() {

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    mYouTubePlayer = youTubePlayer
                    // loadOrCueVideo starts playback from 0 seconds when the lifecycle is resumed
                    // and only cues the video otherwise; the pause() right after it keeps the
                    // video still until the user starts it.
                    youTubePlayer.loadOrCueVideo(
                        lifecycle, videoId, 0f
                    )
                    youTubePlayer.pause()
                }

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                    super.onError(youTubePlayer, error)

                    // Errors are only logged, and the player view stays visible.
                    Log.d(TAG, "onError: ")
                }
            }
            )
        } else if (videoType == VIDEO_TYPE_FACEBOOK) {
            // The HTML contains characters such as '#' that loadData would treat as URL syntax, so
            // it is passed Base64-encoded with the encoding "base64".
            val webData = getWebData(videoId)
            val base64: String = Base64.encodeToString(webData.toByteArray(), Base64.NO_PADDING)
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadData(base64, "text/html", "base64");
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause:")
        // Null before onReady and for Facebook videos, in which case nothing is paused.
        mYouTubePlayer?.let {
            Log.d(TAG, "onPause: Not null")
            it.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        // Frees the YouTube player view; onDestroy runs after onDestroyView, so this uses the
        // binding from the last onCreateView.
        binding.youtubePlayerView.release()
    }

    companion object {
        private const val TAG = "VideoDetailFragment"
        /**
         * Compared with videoType by exact, case-sensitive equality.
         */
        private const val VIDEO_TYPE_YOUTUBE = "youtube"
        private const val VIDEO_TYPE_FACEBOOK = "facebook"

        /**
         * Stores contentId in the arguments under KEY_CONTENT_ID; onViewCreated reads it back with
         * getLong.
         */
        fun newInstance(contentId: Long): VideoDetailFragment {
            return VideoDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_CONTENT_ID, contentId)
                }
            }
        }

        /**
         * Builds a page that loads the Facebook JavaScript SDK with XFBML parsing and an fb-video
         * element whose data-href uses videoId as the facebook.com path; for example,
         * "page/videos/1" becomes that path followed by a slash.
         */
        fun getWebData(videoId: String) = """<html>
<head>
  <title>Your Website Title</title> 
</head>
<body>

  <!-- Load Facebook SDK for JavaScript -->
  <div id="fb-root"></div>
  <script async defer src="https://connect.facebook.net/en_US/sdk.js#xfbml=1&version=v3.2"></script>

  <!-- Your embedded video player code -->
  <div class="fb-video" data-href="https://www.facebook.com/$videoId/" data-width="" data-show-text="false">
    <div class="fb-xfbml-parse-ignore">
      <blockquote cite="https://www.facebook.com/$videoId/">
        <a href="https://www.facebook.com/facebook/videos/10153231379946729/">How to Share With Just Friends</a>
        <p>How to share with just friends.</p>
        Posted by <a href="https://www.facebook.com/facebook/">Facebook</a> on Friday, December 5, 2014
      </blockquote>
    </div>
  </div>

</body>
</html>"""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity does not implement IMainActivity.
        mIMainActivity = context as IMainActivity
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity it was detached from.
        mIMainActivity = null
    }

    /**
     * Escapes each slash as %2F and appends the id to an already percent-encoded facebook.com href
     * inside a Facebook video plugin iframe; for example, "page/videos/1" becomes
     * "page%2Fvideos%2F1".
     */
    private fun getVideoSource(videoId: String): String {

        val modifiedVideoString: String = videoId.replace("/", "%2F")
        Log.d(TAG, "getVideoSource: videoId$modifiedVideoString")
        return "<html><body>" +
                "<iframe src=\"https://www.facebook.com/plugins/video.php?href=https%3A%2F%2Fwww.facebook.com%2F" +
                "$modifiedVideoString" +
                "&show_text=false&width=735&appId=YOUR_FACEBOOK_APP_ID&height=735\" " +
                "width=\"100%\" height=\"1000\" style=\"border:none;overflow:hidden\" " +
                "scrolling=\"no\" frameborder=\"0\" allowTransparency=\"true\" " +
                "allow=\"encrypted-media\" allowFullScreen=\"false\"></iframe>" +
                "</body></html>"
    }

    /**
     * Returns a fixed page that ignores any video id. It injects the Facebook SDK script only if
     * no element with the facebook-jssdk id exists yet, initialises the SDK in fbAsyncInit and
     * keeps the player instance that the xfbml.ready event reports for a video.
     */
    fun loadVideo() = """<html>
<head>
  <title>Your Website Title</title>
</head>
<body>

  <!-- Load Facebook SDK for JavaScript -->
  <div id="fb-root"></div>
  <script>
    window.fbAsyncInit = function() {
      FB.init({
        appId      : '{your-app-id}',
        xfbml      : true,
        version    : 'v2.5'
      });

      // Get Embedded Video Player API Instance
      var my_video_player;
      FB.Event.subscribe('xfbml.ready', function(msg) {
        if (msg.type === 'video') {
          my_video_player = msg.instance;
        }
      });
    };

    (function(d, s, id){
       var js, fjs = d.getElementsByTagName(s)[0];
       if (d.getElementById(id)) {return;}
       js = d.createElement(s); js.id = id;
       js.src = "//connect.facebook.net/en_US/sdk.js";
       fjs.parentNode.insertBefore(js, fjs);
     }(document, 'script', 'facebook-jssdk'));
  </script>

  <!-- Your embedded video player code -->
  <div  
    class="fb-video" 
    data-href="https://www.facebook.com/facebook/videos/10153231379946729/" 
    data-width="500" 
    data-allowfullscreen="true"></div>

</body>
</html>"""

}

/**
 * showSavedState reads this key through the literal "key_video_id", so the two values must stay
 * equal.
 */
private const val KEY_CONTENT_ID = "key_video_id"
