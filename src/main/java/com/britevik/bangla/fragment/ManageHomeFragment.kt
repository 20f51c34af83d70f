/*
 * Lets the user reorder home-screen tabs by dragging and toggle which ones are selected, then
 * stores the result as a string preference. onCreate builds the list from either the five defaults
 * or the saved string and hands it to the adapter, which reports taps back through onClick. An
 * ItemTouchHelper built on that adapter handles dragging. The adapter must exist before
 * onCreateView, because initView attaches it to both the touch helper and the RecyclerView. In
 * this fragment the list is written back to preferences only when the up arrow is pressed.
 */
package com.britevik.bangla.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.customDragDrop.ItemMoveCallback
import com.britevik.bangla.activity.MainActivity
import com.britevik.bangla.adapter.ManageHomeAdapter
import com.britevik.bangla.customDragDrop.StartDragListener
import com.britevik.bangla.model.ManageHomeModel
import com.britevik.bangla.preference.PrefKeys
import com.britevik.bangla.preference.PreferenceHelper
import com.britevik.bangla.utils.Global

class ManageHomeFragment : Fragment(), StartDragListener, ManageHomeAdapter.ManageHomeClickInterface {
    private lateinit var helper: PreferenceHelper
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var manageHomeAdapter: ManageHomeAdapter
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Holds the tab entries in display order; this is the list that is serialized on exit and that
     * onClick flips.
     */
    private var manageHomeList: MutableList<ManageHomeModel> = ArrayList()
    private var recyclerManageHome: RecyclerView? = null
    private var toolbarManageHome: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        mFirebaseAnalytics.setCurrentScreen(
            requireActivity(),
            ManageHomeFragment::class.java.simpleName,
            null
        )
        helper = PreferenceHelper.getInstance(requireContext())
        manageHomeList = ArrayList()
        // A missing or empty saved value means no order has been stored yet, so the defaults are
        // used.
        if (helper.getStringValue(PrefKeys.KEY_PREF_MANAGE_HOME, "").isNullOrEmpty()) {
            feedData()
        } else {
            manageHomeList.addAll(
                Global.convertStringToList(
                    helper.getStringValue(
                        PrefKeys.KEY_PREF_MANAGE_HOME,
                        ""
                    ) ?: ""
                )
            )
            // Shown in the language in use, whichever one they were saved in.
            Global.homeTabTitles(requireContext(), manageHomeList)
        }
        // The fragment acts as both the drag-start listener and the click handler for the adapter.
        manageHomeAdapter = ManageHomeAdapter(manageHomeList, this)
        manageHomeAdapter.onManageClickListener(this)
    }

    /**
     * Fills the list with five tabs in the default order home, recent, popular, photos, videos;
     * clearing first stops a repeated call from adding duplicates.
     */
    private fun feedData() {
        manageHomeList.clear()
        manageHomeList.add(ManageHomeModel(getString(R.string.home)))
        manageHomeList.add(ManageHomeModel(getString(R.string.recent)))
        manageHomeList.add(ManageHomeModel(getString(R.string.popular)))
        manageHomeList.add(ManageHomeModel(getString(R.string.photos)))
        manageHomeList.add(ManageHomeModel(getString(R.string.videos)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed so this fragment receives onOptionsItemSelected, including the up-arrow press
        // handled there.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_manage_home, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        setupToolbar(view)
        recyclerManageHome = view.findViewById(R.id.recyclerManageHome)
        recyclerManageHome?.layoutManager = LinearLayoutManager(lifecycleActivity)
        // ItemMoveCallback wraps the adapter, so drag gestures on the RecyclerView are handled
        // through that adapter.
        touchHelper = ItemTouchHelper(ItemMoveCallback(manageHomeAdapter))
        touchHelper!!.attachToRecyclerView(recyclerManageHome)
        recyclerManageHome?.adapter = manageHomeAdapter
    }

    private fun setupToolbar(view: View) {
        toolbarManageHome = view.findViewById(R.id.toolbar_manage_home)
        // Makes the toolbar the support action bar with a back-arrow home icon and turns the
        // drawer off; both casts assume a MainActivity host.
        if (lifecycleActivity != null) {
            (lifecycleActivity as MainActivity?)!!.setNavigationDrawerState(false)
            (lifecycleActivity as AppCompatActivity?)!!.setSupportActionBar(
                toolbarManageHome
            )
            val actionBar = (lifecycleActivity as AppCompatActivity?)!!.supportActionBar
            if (actionBar != null) {
                actionBar.title = getString(R.string.manageHomeScreen)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_red_24dp)
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing removes every menu item, so no action items show on this toolbar.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home                -> {
                if (lifecycleActivity != null) {
                    // This is the only save path, so the list is serialized before navigating
                    // back.
                    helper.setStringValue(
                        PrefKeys.KEY_PREF_MANAGE_HOME,
                        Global.convertObjToString(manageHomeList)
                    )
                    requireActivity().onBackPressed()
                }
                return true
            }
        }
        // Any other item is left for the activity or other handlers.
        return false
    }


    override fun onClick(position: Int) {
        // The first two entries cannot be toggled
        if (position <= 1) {
            return
        }
        // For example, a tap at position 2 flips that entry's isSelected, and then only that row
        // is rebound.
        manageHomeList[position].isSelected = !manageHomeList[position].isSelected
        manageHomeAdapter.notifyItemChanged(position)
    }
}
