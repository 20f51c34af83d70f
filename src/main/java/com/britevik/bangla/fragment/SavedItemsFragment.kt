/*
 * Shows saved news, photos and videos as three tabs and can clear all of them at once. onCreate
 * builds the tab list and a pager adapter on the child fragment manager; onViewCreated attaches it
 * to the pager and tabs from the view binding, loads a footer ad and wires the toolbar. The delete
 * menu item reads the three Room tables on a background thread, then on the main thread either
 * toasts that nothing is saved or asks for confirmation. Confirming deletes all three tables in
 * the background, then refreshes the pager and shows a toast.
 */
package com.britevik.bangla.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.SavedItemPagerAdapter
import com.britevik.bangla.databinding.FragmentSavedItemsBinding
import com.britevik.bangla.model.SavedItemPagerModel
import com.britevik.bangla.room.AppDatabase

class SavedItemsFragment : Fragment() {

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var binding: FragmentSavedItemsBinding? = null
    /**
     * The order items are added sets the tab order: news, photos, videos.
     */
    private var fragmentList: MutableList<SavedItemPagerModel>? = null
    private var pagerAdapter: SavedItemPagerAdapter? = null

    /**
     * Built with the looper of the thread that constructs the fragment; the database callbacks
     * post through it to touch views and show toasts.
     */
    private val mainHandler = Handler()

    companion object {
        private const val TAG = "SavedItemsFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        // view pager adapter initialized
        fragmentList = ArrayList()
        fragmentList?.add(SavedItemPagerModel(getString(R.string.news), SavedNewsFragment()))
        fragmentList?.add(SavedItemPagerModel(getString(R.string.photos), SavedPhotosFragment()))
        fragmentList?.add(SavedItemPagerModel(getString(R.string.videos), SavedVideoFragment()))

        // Built once per fragment instance, so a view recreated from the back stack reuses the
        // same adapter and page fragments; the child manager ties those pages to this fragment's
        // lifecycle.
        pagerAdapter = SavedItemPagerAdapter(childFragmentManager, fragmentList!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        // Placed in onCreateView, so the screen is logged each time the view is rebuilt, not only
        // when the fragment is first created.
        mFirebaseAnalytics!!.setCurrentScreen(
            requireActivity(),
            SavedItemsFragment::class.java.simpleName, null
        )
        binding = FragmentSavedItemsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ad Manager banner
        val adRequest = AdManagerAdRequest.Builder().build()
        binding!!.publisherAdViewCommonFooter.root.loadAd(adRequest)

        binding!!.savedItemViewPager.adapter = pagerAdapter
        // Creates one tab per adapter page and keeps tab selection and swiping in step.
        binding!!.savedItemTab.setupWithViewPager(binding!!.savedItemViewPager)

        binding!!.toolbarSavedItems.setNavigationOnClickListener { _: View? -> requireActivity().onBackPressed() }
        binding!!.toolbarSavedItems.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.menu_delete) {
                // Room refuses queries on the main thread by default, so the reads happen here and
                // only the result check is posted back.
                AsyncTask.execute {
                    // Retrieve news, photo gallery & video
                    val newsDataList = AppDatabase.getDatabase(requireActivity()).newsDao().allNewsData
                    val photoGalleryDataList = AppDatabase.getDatabase(requireActivity()).photosDao().allData
                    val videoDataList = AppDatabase.getDatabase(requireActivity()).videoDao().allData
                    mainHandler.post {
                        // The dialog appears when any table has rows; for example zero news, two
                        // photos and zero videos still asks for confirmation, while three empty
                        // tables only toast.
                        if (newsDataList.isEmpty() && photoGalleryDataList.isEmpty() && videoDataList.isEmpty()) {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.nothingToDelete),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            showDeletedAllDataAlert()
                        }
                    }
                }
                return@setOnMenuItemClickListener true
            }
            // Any item other than menu_delete is left unhandled.
            false
        }

    }

    private fun showDeletedAllDataAlert() {
        AlertDialog.Builder(requireActivity(), R.style.MaterialAlertDialogStyle)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.deletedAllSavedDataMessage))
            .setPositiveButton(getString(R.string.delete)) { _: DialogInterface?, _: Int ->
                // The message still shows if the user has left this screen before the tables are
                // cleared, so it takes the application's context, not this fragment's.
                val appContext = requireActivity().applicationContext
                // The three tables are cleared one after another in this order on a background
                // thread.
                AsyncTask.execute {
                    AppDatabase.getDatabase(appContext).newsDao().deleteAllData()
                    AppDatabase.getDatabase(appContext).photosDao().deleteAllData()
                    AppDatabase.getDatabase(appContext).videoDao().deleteAllData()

                    mainHandler.post {
                        // Tells the pager its adapter's data changed so it re-evaluates its pages
                        // after the tables are emptied.
                        if (binding!!.savedItemViewPager.adapter != null) {
                            binding!!.savedItemViewPager.adapter!!.notifyDataSetChanged()
                        }
                        // Posted after all three deletes return, so the success toast never
                        // appears before the tables are cleared.
                        Toast.makeText(appContext, appContext.getString(R.string.allSavedItemDeletedSuccessfully), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }
}
