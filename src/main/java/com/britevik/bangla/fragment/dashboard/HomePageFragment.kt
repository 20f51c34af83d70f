/*
 * Hosts the dashboard's tab pager, whose tabs are chosen and ordered by the manage_home
 * preference. onCreate builds a default list of five tab fragments and the pager adapter.
 * onViewCreated wires the pager and the tab strip, then posts loadTabs, which rebuilds tabList in
 * the saved order whenever the stored value differs from the one last shown. A tab's data loads
 * when its page is selected, through loadDataFirstTime on the matching fragment type.
 */
package com.britevik.bangla.fragment.dashboard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.britevik.bangla.R
import com.britevik.bangla.adapter.HomeTabPagerAdapter
import com.britevik.bangla.adapterClasses.PageChangeListenerAdapter
import com.britevik.bangla.dataClasses.HomePagerTabModel
import com.britevik.bangla.databinding.FragmentHomePageBinding
import com.britevik.bangla.model.ManageHomeModel
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.utils.Global

private const val TAG = "HomePageFragment"

class HomePageFragment : Fragment() {

    /**
     * Created once in onCreate from tabList. loadTabs later edits tabList in place and then calls
     * notifyDataSetChanged.
     */
    private var homeTabPagerAdapter: HomeTabPagerAdapter? = null
    /**
     * onPageSelected looks up entries by pager position, so this list must stay in the pager's
     * order.
     */
    private var tabList: ArrayList<HomePagerTabModel>? = null
    private var helper: PreferenceHelper? = null
    /**
     * Saved tab settings, each with a title and an isSelected flag, used only inside loadTabs.
     */
    private var manageHomeList: MutableList<ManageHomeModel>? = null
    // The manage_home value that this instance last built its tabs from.
    private var shownTabs: String? = null
    private lateinit var binding: FragmentHomePageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = PreferenceHelper.getInstance(requireContext())
        manageHomeList = ArrayList()
        // The default tabs must exist before the adapter is built, because the adapter is handed
        // tabList!!.
        loadAllTabs()
        homeTabPagerAdapter =
            HomeTabPagerAdapter(childFragmentManager, tabList!!)
    }

    /**
     * Builds the tabs only while tabList is null, so repeated calls keep the existing fragment
     * instances. The add order is the default tab order.
     */
    private fun loadAllTabs() {
        if (tabList == null) {
            tabList = ArrayList()
            tabList?.add(HomePagerTabModel(getString(R.string.home), HomeFragment()))
            tabList?.add(HomePagerTabModel(getString(R.string.recent), RecentFragment()))
            tabList?.add(HomePagerTabModel(getString(R.string.popular), PopularFragment()))
            tabList?.add(HomePagerTabModel(getString(R.string.photos), PhotosAlbumsFragment()))
            tabList?.add(HomePagerTabModel(getString(R.string.videos), VideoFragment()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupListeners()
        // After the pager has restored its saved pages, so it rebuilds from the saved tabs.
        binding.homeViewPager.post { loadTabs() }
    }

    private fun setupListeners() {
        binding.homeViewPager.addOnPageChangeListener(object : PageChangeListenerAdapter() {
            override fun onPageSelected(position: Int) {
                // Each tab's data loads when its page is selected. The Home tab needs no call. The
                // tab's type decides, as the saved order can move any tab to any position.
                when (val fragment = tabList?.get(position)?.fragment) {
                    is RecentFragment -> fragment.loadDataFirstTime()
                    is PopularFragment -> fragment.loadDataFirstTime()
                    is PhotosAlbumsFragment -> fragment.loadDataFirstTime()
                    is VideoFragment -> fragment.loadDataFirstTime()
                }
            }
        })
    }

    private fun init() {
        // The tab strip takes its tabs from the pager's adapter, so the adapter is set first.
        binding.homeViewPager.setAdapter(homeTabPagerAdapter)
        binding.homeTabLayout.setupWithViewPager(binding.homeViewPager)
        // One less than the tab count keeps every other tab alive off screen; for example, 5 tabs
        // give a limit of 4. A null adapter gives 0.
        binding.homeViewPager.offscreenPageLimit =
            if (homeTabPagerAdapter?.count == null) 0 else homeTabPagerAdapter!!.getCount() - 1
    }

    /**
     * Rebuilds the tabs from the saved manage_home preference when it has changed.
     */
    private fun loadTabs() {
        // Cleared first so that a repeated call does not parse onto the previous entries.
        manageHomeList!!.clear()

        Log.d(
            TAG,
            "loadTabs: homeTabsData= " + helper!!.getStringValue("BriteVik.Preferences.manage_home", "")
        )
        val homeTabsData = helper!!.getStringValue("BriteVik.Preferences.manage_home", "")
        // Coming back with the same saved tabs keeps the tab fragments and the lists that they
        // hold.
        if (homeTabsData == shownTabs) return
        // Recorded before rebuilding. Because shownTabs starts null, the first call always
        // rebuilds, even for an empty value.
        shownTabs = homeTabsData
        // No saved layout. loadAllTabs leaves an existing tabList untouched, so this branch only
        // sets the adapter on the pager again.
        if (homeTabsData!!.isEmpty()) {
            Log.d(TAG, "loadTabs: load all tabs")
            loadAllTabs()
            binding.homeViewPager.setAdapter(homeTabPagerAdapter)
        } else {
            // A non-empty value replaces every tab with fresh fragment instances, in the saved
            // order.
            tabList!!.clear()
            manageHomeList!!.addAll(
                Global.convertStringToList(
                    helper!!.getStringValue("BriteVik.Preferences.manage_home", "") ?: ""
                )
            )
            Log.d(TAG, "loadTabs: manageHomeList =" + manageHomeList!!.size)
            // Saved in the language then in use, read in this one.
            Global.homeTabTitles(requireContext(), manageHomeList!!)
            // Only selected entries become tabs, each matched case-insensitively against the
            // current tab names; an entry matching none adds nothing. For example, saved Videos
            // (selected), Home (selected), Recent (not selected) gives tabs Videos then Home.
            for (model in manageHomeList!!) {
                if (model.isSelected) {
                    Log.d(TAG, "loadTabs: tabs" + model.title)

                    //load all enabled tabs
                    if (model.title.equals(getString(R.string.home), true)) {
                        tabList!!.add(
                            HomePagerTabModel(
                                getString(R.string.home),
                                HomeFragment()
                            )
                        )
                    }
                    if (model.title.equals(getString(R.string.recent), true)) {
                        tabList!!.add(
                            HomePagerTabModel(
                                getString(R.string.recent),
                                RecentFragment()
                            )
                        )
                    }
                    if (model.title.equals(getString(R.string.popular), true)) {
                        tabList!!.add(
                            HomePagerTabModel(
                                getString(R.string.popular),
                                PopularFragment()
                            )
                        )
                    }
                    if (model.title.equals(getString(R.string.photos), true)) {
                        tabList!!.add(
                            HomePagerTabModel(
                                getString(R.string.photos),
                                PhotosAlbumsFragment()
                            )
                        )
                    }
                    if (model.title.equals(getString(R.string.videos), true)) {
                        tabList!!.add(
                            HomePagerTabModel(
                                getString(R.string.videos),
                                VideoFragment()
                            )
                        )
                    }

                }
            }
            // Returns to the first tab, then notifies the adapter so the pager and tab strip pick
            // up the rebuilt list.
            binding.homeViewPager.setCurrentItem(0, true)
            binding.homeViewPager.getAdapter()!!.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomePageFragment {
            return HomePageFragment()
        }
    }
}
