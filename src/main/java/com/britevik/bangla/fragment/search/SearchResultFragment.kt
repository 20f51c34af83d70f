/*
 * Shows search results as three tabs (news, photos and videos), all filled from one search request
 * chosen from the fragment arguments. onCreate builds the three adapters once and makes this
 * fragment their click listener. onCreateView inflates the binding, starts a keyword, location,
 * author or tag search on the SearchViewModel, and sets up the toolbar, footer ad and tabs.
 * onViewCreated then observes the view model: progress drives the shimmer, messages become
 * snackbars, and each result refills every adapter. setupSelectedTab is the one place that swaps
 * the shared RecyclerView's adapter and empty-state text, and item clicks open the matching detail
 * fragment.
 */
package com.britevik.bangla.fragment.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.fragment.lifecycleActivity
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.adapter.PhotosAlbumsAdapter
import com.britevik.bangla.adapter.VideoAdapter
import com.britevik.bangla.adapterClasses.TabSelectedListenerAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.databinding.FragmentSearchResultBinding
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.fragment.PhotosAlbumsDetailFragment
import com.britevik.bangla.fragment.VideoDetailFragment
import com.britevik.bangla.model.SearchModel
import com.britevik.bangla.model.VideoModel
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.PhotosAlbumsViewModel
import com.britevik.bangla.viewModels.SearchViewModel

class SearchResultFragment : Fragment(), NewsListAdapter.NewsClickInterface,
    PhotosAlbumsAdapter.AlbumClickInterface, VideoAdapter.VideoClickInterface {

    /**
     * Adapters are created in onCreate rather than with the view, so they survive view recreation;
     * the result observer refills them each time.
     */
    private var newsAdapter: NewsListAdapter? = null
    private var photosAlbumsAdapter: PhotosAlbumsAdapter? = null
    private var videoAdapter: VideoAdapter? = null

    private lateinit var binding: FragmentSearchResultBinding
    private var newsList: ArrayList<News>? = null
    private var photosList: ArrayList<PhotosAlbum>? = null
    private var videoList: ArrayList<VideoModel>? = null
    /**
     * Holds the fragment arguments; getSearchedData reads it through a local val so the nullable
     * var can be smart-cast.
     */
    private var bundle: Bundle? = null
    /**
     * Scoped to this fragment, so each search screen gets its own search state; the albums model
     * below is scoped to the activity and shared beyond this fragment.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    private val photosAlbumsViewModel: PhotosAlbumsViewModel by activityViewModels()
    private var searchModel: SearchModel? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        // requireActivity would throw without an attached activity, so the keyboard is hidden only
        // when lifecycleActivity is present.
        if (lifecycleActivity != null)
            Global.hideSoftKeyboard(requireActivity())
        bundle = arguments
        newsAdapter = NewsListAdapter()
        newsAdapter?.onNewsClickListener(this)
        photosAlbumsAdapter = PhotosAlbumsAdapter()
        photosAlbumsAdapter!!.onAlbumClickListener(this)
        videoAdapter = VideoAdapter()
        videoAdapter!!.onVideoClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed for onPrepareOptionsMenu and onOptionsItemSelected to be called, which handle the
        // toolbar's up arrow.
        setHasOptionsMenu(true)
        mFirebaseAnalytics.setCurrentScreen(
            requireActivity(),
            SearchResultFragment::class.java.simpleName, null
        )
        // The binding must exist before getSearchedData, which writes the topic title into it.
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        getSearchedData()
        initView()
        return binding.root
    }

    private fun initView() {
        setupToolbar()

        val adRequest = AdManagerAdRequest.Builder().build()
        binding.publisherAdViewCommonFooter.publisherAdViewCommonFooter.loadAd(adRequest)

        binding.searchTabLayout.addTab(binding.searchTabLayout.newTab().setText(getString(R.string.news)))
        binding.searchTabLayout.addTab(binding.searchTabLayout.newTab().setText(getString(R.string.photos)))
        binding.searchTabLayout.addTab(binding.searchTabLayout.newTab().setText(getString(R.string.videos)))

        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not reach it; the list gets its adapter when the first result arrives and calls
        // setupSelectedTab.
        binding.searchTabLayout.addOnTabSelectedListener(object :
            TabSelectedListenerAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setupSelectedTab(tab.position)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
    }


    /**
     * Uses viewLifecycleOwner, which exists only once onCreateView has returned, so this runs from
     * onViewCreated and the observers stop with the view.
     */
    private fun setupObserver() {
        searchViewModel.getMessageObserver.observe(viewLifecycleOwner) { message ->
            Global.showSnackbar(
                binding.root,
                message
            )
        }
        // The shimmer placeholder is both animated and shown only while loading, and is removed
        // from layout (GONE) afterwards.
        searchViewModel.getProgressObserver.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.shimmerSearchResult.rootShimmer.startShimmer()
            } else {
                binding.shimmerSearchResult.rootShimmer.stopShimmer()
            }
            binding.shimmerSearchResult.rootShimmer.visibility =
                if (loading) View.VISIBLE else View.GONE
        }
        searchViewModel.getSearchResultObserver.observe(viewLifecycleOwner) { searchModel ->
            Log.d(TAG, "setupObserver: ${searchModel.news.size}")
            // Clearing first means a repeated result replaces the lists rather than appending to
            // them.
            newsAdapter?.clear()
            photosAlbumsAdapter?.clear()
            videoAdapter?.clear()
            newsAdapter?.addAllNews(searchModel.news)
            photosAlbumsAdapter?.addAllPhotos(searchModel.photos)
            Log.d(TAG, "setupObserver: ")
            videoAdapter?.addAll(searchModel.videos)
            // Every result refills all three adapters, then the list and its empty-state text follow
            // the highlighted tab.
            setupSelectedTab(binding.searchTabLayout.selectedTabPosition)
        }
    }

    private fun getSearchedData() {
        val bundle = bundle
        if (bundle != null) {
            // Without a selected-tab key no request is sent and the topic title keeps its layout
            // value.
            if (bundle.keySet().contains(SearchFilterFragment.KEY_SELECTED_TAB)) {
                var selectedTopic = " "
                // 0: keyword, 1: location, 2: author, 3: tag
                when (bundle.getInt(SearchFilterFragment.KEY_SELECTED_TAB)) {
                    SearchFilterFragment.POSITION_TAB_SEARCH -> {
                        val keyword = bundle.getString(SearchFilterFragment.KEY_SEARCH_KEYWORD, "")
                        val startDate = bundle.getString(SearchFilterFragment.KEY_START_DATE, "")
                        val endDate = bundle.getString(SearchFilterFragment.KEY_END_DATE, "")
                        // A category id of 0 means no category and is sent as an empty string; for
                        // example id 12 is sent as "12".
                        val categoryId =
                            if (bundle.getLong(SearchFilterFragment.KEY_CAT_ID) == 0L) "" else bundle.getLong(SearchFilterFragment.KEY_CAT_ID)
                                .toString()
                        if (bundle.getLong(SearchFilterFragment.KEY_CAT_ID) != 0L)
                            selectedTopic = bundle.getString(SearchFilterFragment.KEY_CAT_NAME, "")
                        // A non-empty keyword outranks the category name as the title: with
                        // category "Sports" and keyword "cricket" the title is "cricket".
                        if (keyword.isNotEmpty())
                            selectedTopic = keyword
                        this.searchViewModel.getSearchByKeyword(keyword, startDate, endDate, categoryId)
                    }
                    SearchFilterFragment.POSITION_TAB_LOCATION -> {
                        selectedTopic = bundle.getString(SearchFilterFragment.KEY_SEARCH_TOPIC, "")
                        val locationType = bundle.getString(SearchFilterFragment.KEY_LOCATION_ID_KEY, "")
                        // As with categories, a location id of 0 is sent as an empty string.
                        val locationId = if (bundle.getLong(SearchFilterFragment.KEY_LOCATION_ID) == 0L) "" else bundle.getLong(SearchFilterFragment.KEY_LOCATION_ID).toString()

                        // The request gets a single entry keyed by the location type, for example
                        // type "district" with id 7 gives {"district" = "7"}.
                        val locationHashMap: MutableMap<String, String> = HashMap()
                        locationHashMap[locationType] = locationId

                        this.searchViewModel.getSearchByLocation(locationHashMap)
                    }
                    SearchFilterFragment.POSITION_TAB_AUTHOR_WRITER -> {
                        val authorSlug = bundle.getString(SearchFilterFragment.KEY_AUTHOR_SLUG, "")
                        selectedTopic = authorSlug
                        this.searchViewModel.getSearchByAuthor(authorSlug)
                    }
                    SearchFilterFragment.POSITION_TAB_TOPIC_TAGS -> {
                        val tag = bundle.getString(SearchFilterFragment.KEY_TAGS,"")
                        selectedTopic = tag
                        this.searchViewModel.getSearchByTag(tag)
                    }
                }
                // An empty topic, such as an author search with no slug, falls back to the fixed
                // "Search Results" label.
                binding.tvSearchedTopic.text = if(selectedTopic.isEmpty()) "Search Results" else selectedTopic
            }
        }
    }

    private fun setupToolbar() {
        // Everything below needs the host activity, so the toolbar is left untouched when it is
        // absent.
        if (lifecycleActivity == null) return
        (lifecycleActivity as MainActivity?)?.setNavigationDrawerState(false)
        (lifecycleActivity as AppCompatActivity?)!!.setSupportActionBar(binding.toolbarSearch)
        val actionBar = (lifecycleActivity as AppCompatActivity?)!!.supportActionBar
        if (actionBar != null) {
            // The title is blanked because the searched topic is shown in tvSearchedTopic instead.
            actionBar.title = ""
            actionBar.setHomeAsUpIndicator(resources.getDrawable(R.drawable.ic_arrow_back_red_24dp))
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item, including any added by the activity, so the toolbar shows only
        // the up arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as the back button; returning true marks the click as handled even
        // without an activity.
        if (item.itemId == android.R.id.home) {
            Log.d(TAG, "onBackPressed: ")
            if (lifecycleActivity != null) requireActivity().onBackPressed()
            return true
        }
        return false
    }

    /**
     * Positions 0, 1 and 2 match the order in which initView adds the news, photos and videos
     * tabs; any other position changes nothing.
     */
    fun setupSelectedTab(position: Int) {
        when (position) {
            0 -> {
                Log.d(TAG, "onTabSelected: 0")
                binding.tvNoData.text = getString(R.string.noRelatedNewsFound)
                // The empty-state text shows only when a result exists and its list is empty; with
                // no result yet (null) it stays hidden.
                binding.tvNoData.visibility =
                    if (searchViewModel.getSearchResult?.news?.isEmpty() == true) View.VISIBLE else View.GONE
                // All three tabs share one RecyclerView, so switching tabs only swaps its adapter,
                // which keeps each adapter's items.
                binding.recyclerNewsSearch.adapter = newsAdapter
            }
            1 -> {
                Log.d(TAG, "onTabSelected: 1")
                binding.tvNoData.text = getString(R.string.noRelatedPhotosFound)
                binding.tvNoData.visibility =
                    if (searchViewModel.getSearchResult?.photos?.isEmpty() == true) View.VISIBLE else View.GONE
                binding.recyclerNewsSearch.adapter = photosAlbumsAdapter
            }
            2 -> {
                Log.d(TAG, "onTabSelected: 2")
                binding.tvNoData.text = getString(R.string.noRelatedVideosFound)
                binding.tvNoData.visibility =
                    if (searchViewModel.getSearchResult?.videos?.isEmpty() == true) View.VISIBLE else View.GONE
                binding.recyclerNewsSearch.adapter = videoAdapter
            }
        }
    }

    /**
     * Opens the article by its content id through Global.changeFragment on the host activity.
     */
    override fun onNewsItemClick(news: News) {
        Global.changeFragment(
            lifecycleActivity,
            NewsDetailFragment.newInstance(news.contentId)
        )
    }

    /**
     * The video detail screen receives only the video id.
     */
    override fun onVideoClick(video: Video) {
        Global.changeFragment(
            lifecycleActivity,
            VideoDetailFragment.newInstance(video.id)
        )
    }

    override fun onAlbumClick(photosAlbum: PhotosAlbum) {
        // The album is stored in the activity-scoped view model before navigating, so the choice
        // outlives this fragment being replaced.
        photosAlbumsViewModel.setSelectedAlbum(photosAlbum)
        // Unlike the news and video clicks, this passes requireContext(), which throws if the
        // fragment is detached.
        Global.changeFragment(
            requireContext(),
            PhotosAlbumsDetailFragment.newInstance(photosAlbum.albumId)
        )
    }

    companion object {
        private const val TAG = "SearchResultFragment"
    }

}
