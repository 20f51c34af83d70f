/*
 * MainActivity hosts the news screens in one fragment container, with a side drawer and a
 * collapsing toolbar. onCreate applies the saved font style and language before inflating, shows
 * the home page and asks the categories view model to load categories. onResume wires the click
 * listeners and observes the categories, which fill both the drawer's expandable list and
 * categoryList, the list that group and child clicks index into. Each back stack change switches
 * between drawer mode, on the home page, and back arrow mode, elsewhere. A language or theme
 * change restarts the activity so onCreate applies the new settings.
 */
package com.britevik.bangla.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.google.android.gms.ads.MobileAds
import com.google.android.material.appbar.AppBarLayout
import com.britevik.bangla.R
import com.britevik.bangla.adapter.SideNavExpandableAdapter
import com.britevik.bangla.dataClasses.CategoryModel
import com.britevik.bangla.databinding.ActivityMainBinding
import com.britevik.bangla.fragment.ManageHomeFragment
import com.britevik.bangla.fragment.NewsListFragment
import com.britevik.bangla.fragment.SavedItemsFragment
import com.britevik.bangla.fragment.SettingsFragment
import com.britevik.bangla.fragment.dashboard.HomePageFragment
import com.britevik.bangla.fragment.search.SearchFilterFragment
import com.britevik.bangla.interface_.IMainActivity
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.utils.Global
import com.britevik.bangla.utils.LocaleHelper
import com.britevik.bangla.viewModels.CategoriesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity(), ExpandableListView.OnGroupClickListener,
        ExpandableListView.OnChildClickListener, IMainActivity {

    lateinit var binding: ActivityMainBinding
    private lateinit var helper: PreferenceHelper
    private var mToggle: ActionBarDrawerToggle? = null
    private var mFragmentManager: FragmentManager? = null
    private val categoryViewModel: CategoriesViewModel by viewModels()

    var expandableAdapter: SideNavExpandableAdapter? = null
    var categoryList: ArrayList<CategoryModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        helper = PreferenceHelper.getInstance(this)

        Log.d("MainActivity", "onCreate: ${helper.fontStyle}")

        // When no font style is stored, onCreate returns here, so no content view is set and
        // nothing below runs.
        theme.applyStyle(helper.fontStyle?.resId ?: return, true)
        // A missing or null language preference falls back to "bn".
        LocaleHelper.setLocale(applicationContext, helper.getStringValue(
            PrefKeys.KEY_PREF_APP_LANGUAGE, "bn") ?: "bn")
        setContentView(binding.root)

        // Ads start up off the main thread, and the callback only logs the initialization status.
        GlobalScope.launch(Dispatchers.IO) {
            MobileAds.initialize(this@MainActivity) {
                Log.d("MainActivity", "onCreate: Ads initializations $it")
            }
        }

        Global.changeFragment(this, HomePageFragment.newInstance())

        mFragmentManager = supportFragmentManager

        // Filled in once the categories arrive from the view model
        categoryList = ArrayList()
        initView()
    }

    private fun initView() {
        setupToolbar()

        binding.collapsingToolbar.tvManageHome.text = getString(R.string.manageHome)
        binding.collapsingToolbar.tvSavedItems.text = getString(R.string.savedItems)
        binding.collapsingToolbar.tvSettings.text = getString(R.string.settings)

        val hiddenView = binding.collapsingToolbar.llHiddenView
        // The hidden layout is shown only when the stored flag is true; with no stored flag it
        // stays hidden.
        hiddenView.visibility = if (!helper.getBooleanValue(
                PrefKeys.KEY_PREF_SHOW_MANAGE_HOME_LAYOUT, false)) View.GONE else View.VISIBLE

        // Results do not come back from this call; they arrive through categoriesObserver, which
        // setupObserver subscribes to in onResume.
        categoryViewModel.getCategories(Global.prefLang(this))
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttached(newBase))
    }

    override fun onResume() {
        super.onResume()
        setClickListeners()
        setupObserver()
    }

    private fun setupObserver() {
        with(categoryViewModel){
            // Each emission replaces categoryList and builds a new adapter from the same list, so
            // drawer positions match the indices used in onGroupClick and onChildClick.
            categoriesObserver.observe(this@MainActivity) {
                GlobalScope.launch(Dispatchers.IO) {
                    categoryList = it
                    // Fill the side drawer with the loaded categories
                    withContext(Dispatchers.Main) {
                        expandableAdapter = SideNavExpandableAdapter(it)
                        binding.sideDrawer.sideNavExpandedList.setAdapter(expandableAdapter)
                    }
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.sideDrawer.sideNavExpandedList.setOnGroupClickListener(this)
        binding.sideDrawer.sideNavExpandedList.setOnChildClickListener(this)

        binding.collapsingToolbar.llManageHome.setOnClickListener {
            Global.changeFragment(this, ManageHomeFragment())
        }

        binding.collapsingToolbar.llSavedItems.setOnClickListener {
            Global.changeFragment(this, SavedItemsFragment())
        }
        binding.collapsingToolbar.llSettings.setOnClickListener {
            Global.changeFragment(this, SettingsFragment())
        }
        binding.sideDrawer.ivDrawerClose.setOnClickListener {
            binding.navDrawer.closeDrawer(GravityCompat.START)
        }
        binding.sideDrawer.ivDrawerSettings.setOnClickListener {
            Global.changeFragment(this, SettingsFragment())
        }

        // After every back stack change, the fragment now in main_container decides the mode:
        // HomePageFragment enables the drawer, and any other fragment locks it and shows a back
        // arrow.
        mFragmentManager?.addOnBackStackChangedListener {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.main_container)
            Log.d("MainActivity", "setClickListeners: Main current fragment $currentFragment")
            setNavigationDrawerState(currentFragment is HomePageFragment)
        }
    }

    private fun setupToolbar() {
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState makes the
        // icon match the drawer's current open or closed state.
        mToggle = ActionBarDrawerToggle(
            this, binding.navDrawer, binding.collapsingToolbar.toolbar,
            R.string.drawer_open, R.string.drawer_close
        )
        binding.navDrawer.addDrawerListener(mToggle!!)
        mToggle!!.syncState()

        // The listener returns true only for the search and app items; any other item returns
        // false and is left to default handling.
        binding.collapsingToolbar.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_search) {
                Global.changeFragment(this, SearchFilterFragment())
                return@setOnMenuItemClickListener true
            }
            if (menuItem.itemId == R.id.menu_app) {
                // The app item flips the hidden layout and expands or collapses the app bar with
                // it, then stores the choice so initView restores the same state on the next
                // start.
                if (binding.collapsingToolbar.llHiddenView.visibility == View.GONE)
                {
                    binding.collapsingToolbar.appBarLayout.setExpanded(true, true)
                    binding.collapsingToolbar.llHiddenView.visibility = View.VISIBLE
                    helper.setBooleanValue(PrefKeys.KEY_PREF_SHOW_MANAGE_HOME_LAYOUT, true)
                } else {
                    binding.collapsingToolbar.appBarLayout.setExpanded(false, true)
                    binding.collapsingToolbar.llHiddenView.visibility = View.GONE
                    helper.setBooleanValue(PrefKeys.KEY_PREF_SHOW_MANAGE_HOME_LAYOUT, false)
                }
                return@setOnMenuItemClickListener true
            }
            false
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.main_container)
        // On the home page, back finishes the activity rather than popping the back stack.
        if(currentFragment is HomePageFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun showProgress(show: Boolean) {

    }

    /**
     * This is called from the back stack listener, and it needs setupToolbar to have created
     * mToggle first.
     */
    fun setNavigationDrawerState(isEnable: Boolean) {
        if (isEnable) {
            binding.navDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            mToggle!!.isDrawerIndicatorEnabled = true
            binding.collapsingToolbar.root.visibility = View.VISIBLE
            val mParams = binding.mainContainer.layoutParams as CoordinatorLayout.LayoutParams
            // ScrollingViewBehavior places the container below the app bar and scrolls it with the
            // bar while the toolbar is shown.
            mParams.behavior = AppBarLayout.ScrollingViewBehavior(binding.mainContainer.context, null)
            mToggle!!.syncState()

        } else {
            // Locked closed, the drawer cannot be swiped open while a non-home fragment is shown.
            binding.navDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mToggle!!.isDrawerIndicatorEnabled = false
            mToggle!!.setHomeAsUpIndicator(R.drawable.ic_back_24)
            binding.collapsingToolbar.root.visibility = View.GONE
            val mParams = binding.mainContainer.layoutParams as CoordinatorLayout.LayoutParams
            // With the toolbar gone, the behavior is removed so the container is no longer offset
            // below the app bar.
            mParams.behavior = null
            mToggle!!.syncState()
            // The back arrow goes through onBackPressed, so it follows the same home page check as
            // the system back button.
            mToggle!!.setToolbarNavigationClickListener {
                onBackPressed()
            }
        }
    }

    //Catch what so ever category was clicked and navigate appropriately
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        // The group position indexes categoryList, which holds the same data the adapter was built
        // from. Returning true marks the click as handled, so the list does not expand or collapse
        // the group on its own.
        Global.changeFragment(this, NewsListFragment.newInstance(
            categoryList!![groupPosition].catName,
            categoryList!![groupPosition].catId))
        return true
    }

    //The same for the sub category
    override fun onChildClick(parent: ExpandableListView, v: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        Global.changeFragment(this, NewsListFragment.newInstance(
            categoryList!![groupPosition].subCategories[childPosition].subCategoryName,
            categoryList!![groupPosition].subCategories[childPosition].subCategoryId, true))
        // Collapse the group once one of its sub categories is picked
        if (parent.isGroupExpanded(groupPosition)) {
            parent.collapseGroup(groupPosition)
        }
        // Returning false leaves the click unconsumed, so the list still runs its default child
        // click handling.
        return false
    }

    /**
     * Recreates the activity whenever lang preferences get changed
     */
    private fun recreateActivity() {
        // A fresh start runs onCreate again, which reapplies the stored font style and language.
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
    }

    override fun onLanguageChange(lang: String) {
        // The new locale is set before the restart so the recreated activity's resources use it.
        LocaleHelper.setLocale(this, lang)
        recreateActivity()
    }

    /**Changes the style of the activity whenever the style gets changed**/
    override fun changeTheme() = recreateActivity()

    /**
     * These members satisfy IMainActivity, giving fragments the activity's preference helper,
     * context and fragment manager.
     */
    override val preferences: PreferenceHelper get() = helper

    override val appContext: Context get() = this

    override val myFragmentManager: FragmentManager get() = supportFragmentManager
}
