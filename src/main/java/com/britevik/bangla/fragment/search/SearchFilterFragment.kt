/*
 * Drives a search filter screen with four tabs: keyword with category and dates, a division,
 * district and upazila location chain, author lookup, and topic tag lookup. Spinner adapters and
 * result lists are made once in onCreate and bound to each new view in initView, so the lists
 * outlive the view while the screen is rebuilt. Text watchers and spinner selections start network
 * requests that all report to onSuccessResponse, where the request code picks the list to refill
 * before its adapter is notified. The search button, or a tap on an author or tag row, validates
 * the inputs and packs them into a Bundle for SearchResultFragment.
 */
package com.britevik.bangla.fragment.search

import android.app.DatePickerDialog
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.fragment.lifecycleActivity
import com.britevik.bangla.adapter.AuthorSearchAdapter
import com.britevik.bangla.adapter.CatSpinAdapter
import com.britevik.bangla.adapter.DistrictSpinAdapter
import com.britevik.bangla.adapter.DivisionSpinAdapter
import com.britevik.bangla.adapter.TopicTagSearchAdapter
import com.britevik.bangla.adapter.UpazilasSpinAdapter
import com.britevik.bangla.adapterClasses.ItemSelectedAdapter
import com.britevik.bangla.adapterClasses.TabSelectedListenerAdapter
import com.britevik.bangla.adapterClasses.TextWatcherAdapter
import com.britevik.bangla.dataClasses.CategoryModel
import com.britevik.bangla.dataClasses.SubCategory
import com.britevik.bangla.dataClasses.Tag
import com.britevik.bangla.databinding.FragmentSearchFilterBinding
import com.britevik.bangla.model.AuthorsModel
import com.britevik.bangla.model.DistrictModel
import com.britevik.bangla.model.DivisionModel
import com.britevik.bangla.model.TagsModel
import com.britevik.bangla.model.UpazilasModel
import com.britevik.bangla.retrofit.RetrofitService
import com.britevik.bangla.retrofit.ServiceResponse
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.AuthorViewModel
import com.britevik.bangla.viewModels.CategoriesViewModel
import com.britevik.bangla.viewModels.TagViewModel
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as the reply target for every RetrofitService request it starts and as the click target for
 * both recycler adapters, which is why it implements all three interfaces.
 */
class SearchFilterFragment : Fragment(), ServiceResponse,
    AuthorSearchAdapter.AuthorClickInterface, TopicTagSearchAdapter.TagsClickInterface {

    /**
     * Assigned in onCreateView, so everything that reads it works only between view creation and
     * destruction.
     */
    private lateinit var binding: FragmentSearchFilterBinding
    /**
     * Backing rows for the four spinners and two recyclers; for each spinner list, index 0 holds a
     * localized "select" prompt, so position 0 means nothing is chosen and real rows start at 1.
     */
    private lateinit var categoryList: ArrayList<CategoryModel>
    private lateinit var divisionList: ArrayList<DivisionModel>
    private lateinit var districtList: ArrayList<DistrictModel>
    private lateinit var upazilasList: ArrayList<UpazilasModel>
    private lateinit var authorsList: ArrayList<AuthorsModel>
    private lateinit var topicTagsList: ArrayList<TagsModel>

    private lateinit var catSpinAdapter: CatSpinAdapter
    private lateinit var divisionSpinAdapter: DivisionSpinAdapter
    private lateinit var districtSpinAdapter: DistrictSpinAdapter
    private lateinit var upazilasSpinAdapter: UpazilasSpinAdapter
    private lateinit var authorSearchAdapter: AuthorSearchAdapter
    private lateinit var topicTagSearchAdapter: TopicTagSearchAdapter

    /**
     * Updated by the global layout listener from setGlobalRootListener and read before hiding the
     * keyboard, so it is false until the first layout pass.
     */
    private var isKeyboardVisible = false
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private val categoryViewModel : CategoriesViewModel by viewModels()
    private val authorViewModel : AuthorViewModel by viewModels()
    private val tagsViewModel : TagViewModel by viewModels()

    companion object{
        // Request codes sent with each RetrofitService call and echoed back to onSuccessResponse,
        // where each one picks the branch that parses the reply.
        private const val REQUEST_CATEGORY_LIST = 1
        private const val REQUEST_DIVISION_LIST = 2
        private const val REQUEST_DISTRICT_LIST = 3
        private const val REQUEST_UPAZILAS_LIST = 4
        private const val REQUEST_AUTHORS_LIST = 5
        private const val REQUEST_TOPIC_TAGS_LIST = 6
        // Passed to selectDate so the picker callback knows whether to fill the start or the end
        // date field.
        private const val START_DATE = 1
        private const val END_DATE = 2
        private const val API_KEY = "YOUR_API_KEY"

        // Tab indexes that must match the tab order in searchTabLayout; setSelectedTab and search
        // use them to choose which input group to show and which validation to run.
        const val POSITION_TAB_SEARCH = 0
        const val POSITION_TAB_LOCATION = 1
        const val POSITION_TAB_AUTHOR_WRITER = 2
        const val POSITION_TAB_TOPIC_TAGS = 3

        // Keys of the Bundle handed to SearchResultFragment, which reads its filters under these
        // names.
        const val KEY_SELECTED_TAB = "selected_tab"
        const val KEY_SEARCH_KEYWORD = "search_keyword"
        const val KEY_START_DATE = "start_date"
        const val KEY_END_DATE = "end_date"
        const val KEY_CAT_ID = "cat_id"
        const val KEY_CAT_NAME = "cat_name"
        const val KEY_SEARCH_TOPIC = "search_topic"
        const val KEY_LOCATION_ID_KEY = "location_id_key"
        const val KEY_LOCATION_ID = "location_id"
        const val KEY_AUTHOR_SLUG = "author_slug"
        const val KEY_TAGS = "tags"
        private const val TAG = "SearchFilterFragment"
    }

    /**
     * Keeps the current tab index under its own key so onViewCreated can show that tab again once
     * initView has reset the screen to the search tab.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Log.d(TAG, "onSaveInstanceState: position = ${binding.searchTabLayout.selectedTabPosition}")
        outState.putInt("seletedTabPosition",binding.searchTabLayout.selectedTabPosition)
    }

    /**
     * Lists and adapters are built here, not with the view, so that data already fetched is still
     * there when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GlobalScope.launch {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
        categoryList = ArrayList()
        divisionList = ArrayList()
        districtList = ArrayList()
        upazilasList = ArrayList()
        authorsList = ArrayList()
        topicTagsList = ArrayList()
        // Seeds each spinner list with its prompt row before any reply arrives, so a spinner bound
        // in initView always has a position 0 to select.
        categoryList.add(CategoryModel(catName = getString(R.string.selectCategory)))
        divisionList.add(DivisionModel(getString(R.string.selectDivision)))
        districtList.add(DistrictModel(getString(R.string.selectdistrict)))
        upazilasList.add(UpazilasModel(getString(R.string.selectUpazilas)))

        // Spinner adapters get the lists themselves; later clear, add and notifyDataSetChanged
        // calls on these lists are what refresh the spinners.
        catSpinAdapter = CatSpinAdapter(requireActivity(), android.R.layout.simple_list_item_1, categoryList)
        divisionSpinAdapter = DivisionSpinAdapter(requireActivity(), android.R.layout.simple_list_item_1, divisionList)
        districtSpinAdapter = DistrictSpinAdapter(requireActivity(), android.R.layout.simple_list_item_1, districtList)
        upazilasSpinAdapter = UpazilasSpinAdapter(requireActivity(),android.R.layout.simple_list_item_1, upazilasList)
        authorSearchAdapter = AuthorSearchAdapter(authorsList)
        topicTagSearchAdapter = TopicTagSearchAdapter(topicTagsList)
        // Registers this fragment for row taps, which end in onAuthorClick and onTagsClick.
        authorSearchAdapter.onAuthorClickListener(this)
        topicTagSearchAdapter.onTagsClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        Log.d(TAG, "onViewCreated: ")

        // initView has already selected the search tab and cleared every input, so the restored
        // position is applied afterwards; getInt returns 0, the search tab, when the key is
        // missing.
        if (savedInstanceState!=null){
            Log.d(TAG, "onViewCreated: selectedTabPosition = ${savedInstanceState.getInt("seletedTabPosition")}")
            val position = savedInstanceState.getInt("seletedTabPosition")
            if(position>=0){
                setSelectedTab(position)
            }
        }
    }

    /**
     * Adapters are attached before listeners and data requests so that replies and selections
     * always find a bound spinner. setSelectedTab(POSITION_TAB_SEARCH) also resets every input.
     */
    private fun initView(){
        binding.toolbarSearchFilter.title = getString(R.string.search)
        binding.spinCat.adapter = catSpinAdapter
        binding.spinDistrict.adapter = districtSpinAdapter
        binding.spinDivision.adapter = divisionSpinAdapter
        binding.spinUpzilas.adapter = upazilasSpinAdapter

        binding.recyclerTopicsTags.adapter = topicTagSearchAdapter
        binding.recyclerAuthors.adapter = authorSearchAdapter
        setClickListener()
        setupForSpinnerSelection()
        initTabs()
        // The category reply arrives through categoriesObserver, set up a few lines below, and not
        // through onSuccessResponse; divisions are fetched through RetrofitService.
        categoryViewModel.getCategories(Global.prefLang(requireContext()))
        getDivisionList()
        setupSearchByAuthor()
        setupSearchByTags()
        setGlobalRootListener()
        // Runs after setClickListener and setupForSpinnerSelection, so the resets it makes through
        // the hideClear methods reach listeners that are already in place.
        setSelectedTab(POSITION_TAB_SEARCH)
        setupCategoryObserver()
        setupAuthorObserver()
        setupTagsObserver()
        setupListeners()
    }

    private fun setupListeners() {
        // A tap on the toolbar acts as the back button for this screen.
        binding.toolbarSearchFilter.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupCategoryObserver(){
        // Resets to the prompt row first (the list outlives the view, and a new view gets the last
        // reply again), so index 0 stays the "select" entry and real categories start at 1.
        categoryViewModel.categoriesObserver.observe(viewLifecycleOwner){ response ->
            categoryList.clear()
            categoryList.add(CategoryModel(catName = getString(R.string.selectCategory)))
            categoryList.addAll(response)
            catSpinAdapter.notifyDataSetChanged()
        }
    }

    private fun setupAuthorObserver(){}

    private fun setupTagsObserver(){}

    /**
     * Author and tag lookups work the same way: an empty field clears the result list, and each
     * change that leaves more than two characters sends a new request.
     */
    private fun setupSearchByTags() {
        binding.etTopicTags.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                val tagTobeSearched = s.toString()
                // The clear icon follows the text, so it shows only while the field holds
                // something.
                binding.ivClearSearchByTopic.visibility = if (tagTobeSearched.isNotEmpty()) View.VISIBLE else View.GONE
                // Clearing the rows here hides stale matches at once, without waiting for a reply.
                if(tagTobeSearched.isEmpty()){
                    if (!topicTagsList.isNullOrEmpty()){
                        topicTagsList.clear()
                        topicTagSearchAdapter.notifyDataSetChanged()
                    }
                }
                // With "ab" typed nothing is sent; typing "abc" then "abcd" sends two requests,
                // and each reply clears and refills topicTagsList.
                if(tagTobeSearched.length > 2){
                    getTopicTags(tagTobeSearched)
                }
            }
        })
    }

    /**
     * Builds the tags URL from the language prefix in Global.prefLang, the key and the keyword,
     * then starts the call; the reply is handled under REQUEST_TOPIC_TAGS_LIST.
     */
    private fun getTopicTags(keyword: String) {
        // lifecycleActivity is checked because the request may start after the fragment has left
        // its activity.
        if(isKeyboardVisible && lifecycleActivity != null){
            Global.hideSoftKeyboard(requireActivity(),binding.root)
        }
        // Shown until the tags branch of onSuccessResponse, onErrorResponse or a row tap hides it
        // again.
        binding.progressBar.visibility = View.VISIBLE
        val url = Global.prefLang(requireContext())+"/tags?key="+ API_KEY +"&keyword=${keyword}"
        Log.d(TAG, "getTopicTags: Url = $url")
        val serviceCaller = RetrofitService(lifecycleActivity, url, 1,
            REQUEST_TOPIC_TAGS_LIST,this)
        serviceCaller.callService(false)
    }

    private fun setupSearchByAuthor() {
        binding.etSearchByAuthor.addTextChangedListener(object : TextWatcherAdapter(){
            override fun afterTextChanged(s: Editable) {
                val authorToBeSearched = s.toString()
                binding.ivClearAuthorSlug.visibility = if (authorToBeSearched.isNotEmpty()) View.VISIBLE else View.GONE
                if(authorToBeSearched.isEmpty()){
                    if (!authorsList.isNullOrEmpty()){
                        authorsList.clear()
                        authorSearchAdapter.notifyDataSetChanged()
                    }
                }
                if(authorToBeSearched.length > 2){
                    getAuthors(authorToBeSearched)
                }
            }
        })
        // The keyword field only toggles its clear icon here; its text is read when search runs.
        binding.etSearchKeyword.addTextChangedListener(object : TextWatcherAdapter(){
            override fun afterTextChanged(s: Editable) {
                binding.ivClearKeyword.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Mirrors getTopicTags for the authors endpoint; the reply refills authorsList under
     * REQUEST_AUTHORS_LIST.
     */
    private fun getAuthors(keyword: String) {
        if(isKeyboardVisible && lifecycleActivity != null){
            Global.hideSoftKeyboard(requireActivity(),binding.root)
        }
        binding.progressBar.visibility = View.VISIBLE
        val url = Global.prefLang(requireContext())+"/authors?key="+ API_KEY +"&keyword=${keyword}"
        Log.d(TAG, "getAuthors: Url=$url")
        val serviceCaller = RetrofitService(lifecycleActivity, url, 1,
            REQUEST_AUTHORS_LIST,this)
        serviceCaller.callService(false)
    }

    /**
     * Picking a tab switches the visible input group and, through setSelectedTab, clears every
     * input on every tab.
     */
    private fun initTabs() {
        binding.searchTabLayout.addOnTabSelectedListener(object : TabSelectedListenerAdapter(){
            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                // The search button appears only on the search and location tabs, since author and
                // tag rows start a search when tapped.
                binding.fabSearch.visibility = if(tab.position != POSITION_TAB_AUTHOR_WRITER && tab.position != POSITION_TAB_TOPIC_TAGS) View.VISIBLE else View.GONE
                setSelectedTab(tab.position)
            }
        })
    }

    /**
     * Selection listeners keep each spinner's clear icon in step with its choice and keep the
     * division, district and upazila chain consistent.
     */
    private fun setupForSpinnerSelection() {
        binding.spinCat.onItemSelectedListener = object :ItemSelectedAdapter(){
            override fun onItemSelected(parent: AdapterView<*>?,view: View?, position: Int, id: Long) {
                // Position 0 is the prompt row, so the clear icon shows only for a real category.
                binding.ivClearCat.visibility = if (position>0)View.VISIBLE else View.GONE
            }

        }

        binding.spinDivision.onItemSelectedListener = object : ItemSelectedAdapter(){
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.ivClearDivision.visibility = if (position>0) View.VISIBLE else View.GONE
                // Picking division 2 fetches districts for divisionList[2].division_id and moves
                // the district and upazila spinners back to their prompt rows until the reply
                // arrives.
                if(!divisionList.isNullOrEmpty() && position > 0){
                   getDistrictList(divisionList[position].division_id)
                    binding.spinDistrict.setSelection(0)
                    binding.spinUpzilas.setSelection(0)
                }else{
                    // Going back to the prompt row leaves only the district prompt, so no district
                    // from a previous division can still be chosen.
                    binding.spinDistrict.setSelection(0)
                    districtList.clear()
                    districtList.add(DistrictModel(getString(R.string.selectdistrict)))
                    districtSpinAdapter.notifyDataSetChanged()
                }
            }
        }

        // Works like the division listener one level down: a real district fetches its upazilas,
        // and the prompt row cuts the upazila list back to its prompt.
        binding.spinDistrict.onItemSelectedListener = object :ItemSelectedAdapter(){
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.ivClearDistrict.visibility = if (position>0) View.VISIBLE else View.GONE
                if(!divisionList.isNullOrEmpty() && position > 0){
                getUpazilasList(districtList[position].district_id)
                binding.spinUpzilas.setSelection(0)
                }else{
                    binding.spinUpzilas.setSelection(0)
                    upazilasList.clear()
                    upazilasList.add(UpazilasModel(getString(R.string.selectUpazilas)))
                    upazilasSpinAdapter.notifyDataSetChanged()
                }
            }

        }
        binding.spinUpzilas.onItemSelectedListener = object : ItemSelectedAdapter(){
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.ivClearUpzilas.visibility = if (position>0) View.VISIBLE else View.GONE
                // Logs the chosen upazila name; position 0 gives the prompt row's name.
                Log.d(TAG, "onItemSelected: Upzilas=${upazilasList[position].upazila_name}")
            }

        }
    }

    /**
     * Loaded once per initView; the reply rebuilds divisionList with the prompt row first.
     */
    private fun getDivisionList() {
        val url = Global.prefLang(requireContext())+"/divisions?key="+ API_KEY
        Log.d(TAG, "getDivisionList: Url=$url")
        val serviceCaller = RetrofitService(lifecycleActivity, url, 1, REQUEST_DIVISION_LIST,this)
        serviceCaller.callService(false)
    }

    /**
     * The division id goes in the URL path, so each division's districts come from their own
     * endpoint.
     */
    private fun getDistrictList(division_id:Long) {
        val url = Global.prefLang(requireContext())+"/districts/${division_id}?key="+ API_KEY
        Log.d(TAG, "getDistrictList: Url=" + url)
        val serviceCaller = RetrofitService(lifecycleActivity, url, 1, REQUEST_DISTRICT_LIST, this)
        serviceCaller.callService(false)
    }

    /**
     * Same pattern as getDistrictList, with the district id in the path and the reply handled
     * under REQUEST_UPAZILAS_LIST.
     */
    private fun getUpazilasList(district_id:Long) {
        val url = Global.prefLang(requireContext())+"/upazilas/${district_id}?key="+ API_KEY
        Log.d(TAG, "getUpazilasList: Url=$url")
        val serviceCaller = RetrofitService(lifecycleActivity, url, 1, REQUEST_UPAZILAS_LIST,this)
        serviceCaller.callService(true)
    }

    /**
     * Wires the search button, both date fields, a tap on the root that hides the keyboard, and
     * one clear icon per input.
     */
    private fun setClickListener() {
        binding.fabSearch.setOnClickListener {
            search()
        }

        binding.tvStartDate.setOnClickListener {
            selectDate(START_DATE)
        }

        binding.tvEndDate.setOnClickListener {
            selectDate(END_DATE)
        }

        binding.root.setOnClickListener {
            hideSoftKeyboard()
        }

        binding.ivClearKeyword.setOnClickListener {
            hideClearSearchKeyword()
        }

        binding.ivClearStartDate.setOnClickListener {
            hideClearStartDate()
        }

        binding.ivClearEndDate.setOnClickListener {
            hideClearEndDate()
        }

        binding.ivClearCat.setOnClickListener {
            hideClearCat()
        }
        binding.ivClearDistrict.setOnClickListener {
            hideClearDistrict()
        }
        binding.ivClearDivision.setOnClickListener {
            hideClearDivision()
        }
        binding.ivClearUpzilas.setOnClickListener {
            hideClearUpzilas()
        }
        binding.ivClearAuthorSlug.setOnClickListener {
            hideClearAuthorSlug()
        }

        binding.ivClearSearchByTopic.setOnClickListener {
            hideClearSearchByTopic()
        }
    }

    /**
     * Each hideClear method empties one input and hides its clear icon; setSelectedTab runs them
     * all.
     */
    fun hideClearSearchKeyword(){
        binding.etSearchKeyword.text.clear()
        binding.ivClearKeyword.visibility= View.GONE
    }

    fun hideClearStartDate(){
        binding.tvStartDate.setText(null)
        binding.ivClearStartDate.visibility= View.GONE
    }

    fun hideClearEndDate(){
        binding.tvEndDate.setText(null)
        binding.ivClearEndDate.visibility= View.GONE
    }

    fun hideClearCat(){
        // Moving a spinner back to position 0 fires its selection listener, which for division and
        // district also cuts the lists that depend on them back to their prompt rows.
        binding.spinCat.setSelection(0,true)
        binding.ivClearCat.visibility= View.GONE
    }

    fun hideClearDivision(){
        binding.spinDivision.setSelection(0,true)
        binding.ivClearDivision.visibility= View.GONE
    }

    fun hideClearDistrict(){
        binding.spinDistrict.setSelection(0,true)
        binding.ivClearDistrict.visibility= View.GONE
    }

    fun hideClearUpzilas(){
        binding.spinUpzilas.setSelection(0,true)
        binding.ivClearUpzilas.visibility= View.GONE
    }

    /**
     * Clearing this text fires the author watcher, which empties authorsList as well.
     */
    fun hideClearAuthorSlug(){
        binding.etSearchByAuthor.text.clear()
        binding.ivClearAuthorSlug.visibility= View.GONE
    }

    fun hideClearSearchByTopic(){
        binding.etTopicTags.text.clear()
        binding.ivClearSearchByTopic.visibility= View.GONE
    }

    /**
     * Allows a search when any of category, start date or end date is set, or when the keyword has
     * at least three characters after trimming.
     */
    private fun validateSearchTab() {
        val searchKeyword = binding.etSearchKeyword.text.toString().trim()
        val strStartDate = binding.tvStartDate.text.toString().trim()
        val strEndDate = binding.tvEndDate.text.toString().trim()
        // The spinner position indexes categoryList directly; the prompt row's catId is treated as
        // no category by the check below.
        val selectedcat_id = categoryList[binding.spinCat.selectedItemPosition].catId
        var canProceedSearch = true
        // With no category and no dates, a keyword of "ab" shows the three-character message, an
        // empty keyword shows the general one, and "abc" passes.
        if (selectedcat_id <= 0 && strStartDate.isEmpty() && strEndDate.isEmpty()) {
            if (searchKeyword.isEmpty() || searchKeyword.length < 3) {
                canProceedSearch = false
                if (searchKeyword.isNotEmpty() && searchKeyword.length < 3) {
                    Global.showSnackbar(binding.root, "Please enter  minimum 3 character to Search by Keyword")
                } else {
                    Global.showSnackbar(binding.root, "Please provide data to Search for")
                }
            }
        }
        if (canProceedSearch) {
            val bundle = Bundle()
            bundle.putInt(KEY_SELECTED_TAB, binding.searchTabLayout.selectedTabPosition)
            // Keywords shorter than three characters are sent as empty, so a category search with
            // "ab" typed goes out without a keyword.
            bundle.putString(KEY_SEARCH_KEYWORD, if (searchKeyword.length > 2) searchKeyword else "")
            bundle.putString(KEY_START_DATE, strStartDate)
            bundle.putString(KEY_END_DATE, strEndDate)
            bundle.putLong(KEY_CAT_ID, selectedcat_id)
            bundle.putString(KEY_CAT_NAME,categoryList[binding.spinCat.selectedItemPosition].catName)
            val resultFragment = SearchResultFragment()
            resultFragment.arguments = bundle
            Global.changeFragment(lifecycleActivity, resultFragment)
        }
    }

    /**
     * Sends the most specific level chosen: a division alone, a district without an upazila, or an
     * upazila.
     */
    private fun validateLocationTab() {
        // All three ids are read up front by spinner position; the prompt rows are at index 0, so
        // this works even when nothing is chosen.
        val divisionId: Long = divisionList[binding.spinDivision.selectedItemPosition].division_id
        val districtId: Long = districtList[binding.spinDistrict.selectedItemPosition].district_id
        val upazilaId: Long = upazilasList[binding.spinUpzilas.selectedItemPosition].upazila_id
        // Only when all three spinners are on their prompt rows does the search stop with a
        // message.
        if (binding.spinDivision.selectedItemPosition == 0) {
            if (binding.spinDistrict.selectedItemPosition == 0) {
                if (binding.spinUpzilas.selectedItemPosition == 0) {
                    Global.showSnackbar(lifecycleActivity, "Please select Values")
                    return
                }
            }
        }
        val bundle = Bundle()
        bundle.putInt(KEY_SELECTED_TAB, binding.searchTabLayout.selectedTabPosition)
        // Division 3 with district 0 sends the division name, the key name "division_id" and its
        // id, so the result screen knows which field to filter on.
        if (binding.spinDivision.selectedItemPosition > 0 && binding.spinDistrict.selectedItemPosition == 0) {
            bundle.putString(KEY_SEARCH_TOPIC, divisionList[binding.spinDivision.selectedItemPosition].division_name)
            bundle.putString(KEY_LOCATION_ID_KEY, "division_id")
            bundle.putLong(KEY_LOCATION_ID, divisionId)
        } else if (binding.spinDistrict.selectedItemPosition > 0 && binding.spinUpzilas.selectedItemPosition == 0) {
            bundle.putString(KEY_SEARCH_TOPIC, districtList[binding.spinDistrict.selectedItemPosition].district_name)
            bundle.putString(KEY_LOCATION_ID_KEY, "district_id")
            bundle.putLong(KEY_LOCATION_ID, districtId)
        } else if (binding.spinUpzilas.selectedItemPosition > 0) {
            bundle.putString(KEY_SEARCH_TOPIC, upazilasList[binding.spinUpzilas.selectedItemPosition].upazila_name)
            bundle.putString(KEY_LOCATION_ID_KEY, "upazila_id")
            bundle.putLong(KEY_LOCATION_ID, upazilaId)
        }
        val resultFragment = SearchResultFragment()
        resultFragment.arguments = bundle
        Global.changeFragment(lifecycleActivity, resultFragment)
    }

    /**
     * Author and tag tabs do nothing here, since their searches start from row taps in
     * onAuthorClick and onTagsClick.
     */
    fun search(){
        when(binding.searchTabLayout.selectedTabPosition){
            POSITION_TAB_SEARCH -> validateSearchTab()

            POSITION_TAB_LOCATION -> validateLocationTab()

            POSITION_TAB_AUTHOR_WRITER -> {}

            POSITION_TAB_TOPIC_TAGS -> {}
        }
    }

    /**
     * Uses the flag from setGlobalRootListener, so the hide request is made only while the
     * keyboard is up.
     */
    fun hideSoftKeyboard(){
        if(isKeyboardVisible){
            Global.hideSoftKeyboard(requireActivity(),binding.root)
        }
    }

    /**
     * Opens a picker set to today; the chosen date is written to the start or end field depending
     * on dateType.
     */
    fun selectDate(dateType:Int){
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireActivity(), { view, mYear: Int, mMonth: Int, mDay: Int ->
            if (dateType == START_DATE) {
                // DatePickerDialog gives a month from 0 to 11, so 1 is added; January, month 0, is
                // written as 1 in the day-month-year text.
                val selectedDate = "$mDay-${mMonth + 1}-$mYear"
                binding.tvStartDate.setText(selectedDate)
                binding.ivClearStartDate.visibility = if (binding.tvStartDate.text.isNotEmpty()) View.VISIBLE else View.GONE
            } else if (dateType == END_DATE) {
                val selectedDate = "$mDay-${mMonth + 1}-$mYear"
                binding.tvEndDate.setText(selectedDate)
                binding.ivClearEndDate.visibility = if (binding.tvEndDate.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }, year, month, day)
        datePickerDialog.show()
    }

    /**
     * Shows only the group for the given tab and the search button for the search and location
     * tabs, then clears every input on all tabs.
     */
    fun setSelectedTab(position: Int){
        binding.fabSearch.visibility = if (position == POSITION_TAB_SEARCH || position == POSITION_TAB_LOCATION) View.VISIBLE else View.GONE
        binding.groupSearch.visibility = if (position == POSITION_TAB_SEARCH) View.VISIBLE else View.GONE
        binding.groupLocation.visibility = if (position == POSITION_TAB_LOCATION) View.VISIBLE else View.GONE
        binding.groupAuthor.visibility = if (position == POSITION_TAB_AUTHOR_WRITER) View.VISIBLE else View.GONE
        binding.groupTopicTags.visibility = if (position == POSITION_TAB_TOPIC_TAGS) View.VISIBLE else View.GONE
        // Because every tab change runs these resets, values typed on one tab are gone once
        // another tab is picked.
        hideClearSearchKeyword()
        hideClearStartDate()
        hideClearEndDate()
        hideClearCat()
        hideClearDivision()
        hideClearDistrict()
        hideClearUpzilas()
        hideClearAuthorSlug()
        hideClearSearchByTopic()
    }
    /**
     * Handles every reply from RetrofitService; each block checks its own request code, so one
     * reply runs exactly one of these blocks.
     */
    override fun onSuccessResponse(response: String, requestCode: Int, responseCode: Int) {
        // Parses category JSON into CategoryModel objects with their tags attached, then refreshes
        // the category spinner.
        if (requestCode == REQUEST_CATEGORY_LIST) {
            Log.d(TAG, "Category Res: $response")
            try {
                val mainArray = JSONArray(response)
                if (mainArray.length() > 0) {
                    val size = mainArray.length()
                    if (size > 0) {
                        // optJSONObject returns null for an entry that is not an object, and the
                        // opt calls on it would then throw a NullPointerException, which this
                        // catch does not handle.
                        for (index in 0..size - 1) {
                            val objCat = mainArray.optJSONObject(index)
                            val catModel = CategoryModel(
                                objCat.optLong("cat_id"),
                                objCat.optString("cat_slug"),
                                objCat.optString("cat_name"),
                                objCat.optString("type")
                            )
                            val subcatList = ArrayList<SubCategory>()
                            // optJSONArray returns null when the key holds something other than an
                            // array; the has check covers only a missing key.
                            if (objCat.has("sub_categories") && objCat.optJSONArray("sub_categories").length() > 0) {
                                val subcatArray = objCat.optJSONArray("sub_categories")
                                val subCatSize = subcatArray.length()
                                if (subCatSize > 0) {
                                    for (subCatIndex in 0..subCatSize - 1) {
                                        val objSubCat = subcatArray.optJSONObject(subCatIndex)
                                        val subCatModel = SubCategory(objSubCat.optLong("subcat_id"), objSubCat.optString("subcat_name"), objSubCat.optString("subcat_slug"), objSubCat.optString("type"))
                                    }
                                }
                            }
                            // Every category gets a subcategory list, even an empty one, while
                            // tags are set only when the reply holds some.
                            catModel.subCategories = subcatList

                            val tagList = ArrayList<Tag>()
                            if (objCat.has("tags") && objCat.optJSONArray("tags").length() > 0) {
                                val tagArray = objCat.optJSONArray("tags")
                                val tagSize = tagArray.length()
                                if (tagSize > 0) {
                                    for (item in 0..tagSize - 1) {
                                        val objTag = tagArray.optJSONObject(item)
                                        val tagModel = Tag(objTag.optLong("tag_id"), objTag.optString("tag_name"), objTag.optString("tag_slug"), objTag.optString("type"))
                                        tagList.add(tagModel)
                                    }
                                }
                                catModel.tags = tagList
                            }
                        }
                    }
                    Log.d(TAG, "listSize" + categoryList.size)
                    // The check is always true here, since categoryList starts with its prompt
                    // row.
                    if (!categoryList.isNullOrEmpty()) {
                        catSpinAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Division, district and upazila replies follow one pattern: reset the list to its prompt
        // row, append one model per JSON object, then notify the spinner adapter.
        if (requestCode == REQUEST_DIVISION_LIST) {
            Log.d(TAG, "divisionListRes $response")
            try {
                // The reset comes before parsing, so a reply that is not valid JSON leaves only
                // the prompt row without notifying the adapter.
                divisionList.clear()
                divisionList.add(DivisionModel(getString(R.string.selectDivision)))
                val mainArray = JSONArray(response)
                if (mainArray.length() > 0) {
                    val size = mainArray.length()
                    if (size > 0) {
                        for (index in 0..size - 1) {
                            val divisionModel = DivisionModel()
                            val objDivision = mainArray.optJSONObject(index)
                            divisionModel.division_id = objDivision.optLong("division_id")
                            divisionModel.division_name = objDivision.optString("division_name")
                            divisionList.add(divisionModel)
                        }
                    }
                    if (!divisionList.isNullOrEmpty()) {
                        divisionSpinAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // A district reply replaces the whole list, so districts of an earlier division never
        // remain alongside the new ones.
        if (requestCode == REQUEST_DISTRICT_LIST) {
            Log.d(TAG, "districtListRes $response")
            try {
                districtList.clear()
                districtList.add(DistrictModel(getString(R.string.selectdistrict)))
                val mainArray = JSONArray(response)
                if (mainArray.length() > 0) {
                    val size = mainArray.length()
                    if (size > 0) {
                        for (index in 0..size - 1) {
                            val districtModel = DistrictModel()
                            val objDistrict = mainArray.optJSONObject(index)
                            districtModel.district_id = objDistrict.optLong("district_id")
                            districtModel.district_name = objDistrict.optString("district_name")
                            districtList.add(districtModel)
                        }
                    }
                    if (!districtList.isNullOrEmpty()){
                        districtSpinAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Upazila rows keep their id and name, which validateLocationTab reads by spinner
        // position.
        if (requestCode == REQUEST_UPAZILAS_LIST) {
            Log.d(TAG, "upazilaaListRes $response")
            try {
                upazilasList.clear()
                upazilasList.add(UpazilasModel(getString(R.string.selectUpazilas)))
                val mainArray = JSONArray(response)
                if (mainArray.length() > 0) {
                    val size = mainArray.length()
                    if (size > 0) {
                        for (index in 0..size - 1) {
                            val upazilasModel = UpazilasModel()
                            val objDistrict = mainArray.optJSONObject(index)
                            upazilasModel.upazila_id = objDistrict.optLong("upazila_id")
                            upazilasModel.upazila_name = objDistrict.optString("upazila_name")
                            upazilasList.add(upazilasModel)
                        }
                    }
                    if (!upazilasList.isNullOrEmpty()) {
                        upazilasSpinAdapter.notifyDataSetChanged()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // The author reply ends the progress bar and replaces authorsList; with an empty array the
        // list stays empty.
        if (requestCode == REQUEST_AUTHORS_LIST) {
            binding.progressBar.visibility = View.GONE
            Log.d(TAG, "authorListRes = $response")
            // Clearing before parsing makes each reply replace earlier matches, so the latest
            // reply to arrive is the one shown.
            authorsList.clear()

            try {
                val mainArray = JSONArray(response)
                val size = mainArray.length()
                if (size > 0) {
                    for (index in 0..size - 1) {
                        val objAuthors = mainArray.optJSONObject(index)
                        val authorModel = AuthorsModel()
                        authorModel.author_id = objAuthors.optLong("author_id")
                        authorModel.author_name = objAuthors.optString("author_name")
                        authorModel.author_slug = objAuthors.optString("author_slug")
                        authorModel.img_path = objAuthors.optString("img_path")
                        authorsList.add(authorModel)
                    }
                }

                // The adapter is notified only when rows were added; an empty reply clears the
                // list without a notify call here.
                if (!authorsList.isNullOrEmpty()) {
                    authorSearchAdapter.notifyDataSetChanged()
                }
            }catch (exception:JSONException){
                exception.printStackTrace()
            }
        }

        // Mirrors the author branch for tags, keeping the slug that onTagsClick passes to the
        // result screen.
        if (requestCode == REQUEST_TOPIC_TAGS_LIST){
            Log.d(TAG, "TopicTagsRes = $response")
            binding.progressBar.visibility = View.GONE
            topicTagsList.clear()

            try {
                val mainArray = JSONArray(response)
                val size = mainArray.length()
                if (size > 0) {
                    for (index in 0..size - 1) {
                        val objTags = mainArray.optJSONObject(index)
                        val tagsModel = TagsModel()
                        tagsModel.tag_id = objTags.optLong("tag_id")
                        tagsModel.tag_name = objTags.optString("tag_name")
                        tagsModel.tag_slug = objTags.optString("tag_slug")
                        tagsModel.imgPath = objTags.optString("img_path")
                        topicTagsList.add(tagsModel)
                    }
                }

                if (!topicTagsList.isNullOrEmpty()) {
                    topicTagSearchAdapter.notifyDataSetChanged()
                }
            }catch (exception:JSONException){
                exception.printStackTrace()
            }
        }
    }

    /**
     * A failed request only ends the progress bar; lists and spinners keep what they held.
     */
    override fun onErrorResponse(
        response: String,
        requestCode: Int,
        responsecode: Int
    ) {
        if(binding.progressBar.visibility == View.VISIBLE){
            binding.progressBar.visibility = View.GONE
        }
    }

    fun setGlobalRootListener(){
        // The soft keyboard counts as visible when it hides more than a quarter of the root view's height
        binding.root.getViewTreeObserver().addOnGlobalLayoutListener(OnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r)
            // With a root height of 2000 and a visible frame of 1200, the difference is 800, above
            // 500, so the keyboard counts as visible; with 1900 visible the difference is 100 and
            // it does not.
            val heightDiff: Double = (binding.root.getRootView().getHeight() - (r.bottom - r.top)).toDouble()
            isKeyboardVisible = heightDiff > binding.root.getRootView().getHeight() * 0.25
        })
    }

    /**
     * Opens results for the tapped author's slug on the author tab, after hiding any progress bar
     * left by a pending lookup.
     */
    override fun onAuthorClick(position: Int) {
        if(binding.progressBar.visibility == View.VISIBLE){
            binding.progressBar.visibility = View.GONE
        }
        val bundle =Bundle()
        bundle.putInt(KEY_SELECTED_TAB,POSITION_TAB_AUTHOR_WRITER)
        // Position is read against authorsList, which each author reply refills before the adapter
        // is notified.
        bundle.putString(KEY_AUTHOR_SLUG,authorsList[position].author_slug)
        val resultFragment = SearchResultFragment()
        resultFragment.arguments = bundle
        Global.changeFragment(lifecycleActivity,resultFragment)
    }

    /**
     * Same as onAuthorClick for topic tags, passing the tag slug under KEY_TAGS.
     */
    override fun onTagsClick(position: Int) {
        if(binding.progressBar.visibility == View.VISIBLE){
            binding.progressBar.visibility = View.GONE
        }
        val bundle =Bundle()
        bundle.putInt(KEY_SELECTED_TAB, POSITION_TAB_TOPIC_TAGS)
        bundle.putString(KEY_TAGS,topicTagsList[position].tag_slug)
        val resultFragment = SearchResultFragment()
        resultFragment.arguments = bundle
        Global.changeFragment(lifecycleActivity,resultFragment)
    }
}
