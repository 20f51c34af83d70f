/*
 * Shows the videos saved in the local Room database as a recycler list, with a "no data" message
 * when that list is empty. onCreate builds one list and one adapter for the fragment. Each
 * onCreateView inflates the layout and reloads that list. The database read runs on a background
 * thread, and the rows are posted through a Handler before the adapter is notified. When the
 * adapter reports a row click, the detail screen opens for that video's id.
 */
package com.britevik.bangla.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.SavedVideosAdapter
import com.britevik.bangla.databinding.GlobalRecyclerLayoutBinding
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.Video
import com.britevik.bangla.utils.Global
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SavedVideoFragment : Fragment() {
    private var _binding: GlobalRecyclerLayoutBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private var savedVideoList: ArrayList<Video>? = null
    private var savedVideosAdapter: SavedVideosAdapter? = null
    /**
     * A Handler made with no argument binds to the looper of the thread that constructs the
     * fragment.
     */
    private val rootHandler = Handler()

    // analytics
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        GlobalScope.launch(Dispatchers.IO) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }

        // init
        savedVideoList = ArrayList()
        // The list and the adapter are created once, so they outlive view recreation, and initView
        // refills the list each time.
        savedVideosAdapter = SavedVideosAdapter(savedVideoList!!)
        savedVideosAdapter!!.onSavedVideoClickListener(object : SavedVideosAdapter.SavedVideoInterface {
            override fun onRowClick(position: Int) {
                Global.changeFragment(lifecycleActivity, VideoDetailFragment.newInstance(savedVideoList!![position].id))
            }

            // The adapter calls this, and it reads binding, so a view must exist when it runs.
            override fun isVideoListEmpty() {
                binding.tvNoData.visibility =
                    if (savedVideoList!!.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = GlobalRecyclerLayoutBinding.inflate(inflater, container, false)
        val view = binding.root
        initView()
        return view
    }

   private fun initView() {
       // Clearing first stops a recreated view from showing each saved video twice once the reload
       // appends to the list.
       savedVideoList!!.clear()
       binding.tvNoData.text = getString(R.string.noSavedVideosFound)
       binding.recyclerGlobal.adapter = savedVideosAdapter
       // load saved videos off the main thread, then refresh the list on the main thread
       AsyncTask.execute {
           val videoData = AppDatabase.getDatabase(lifecycleActivity).videoDao().allData
           // The adapter's list and views may only be touched on the main thread, hence posting back.
           rootHandler.post {
               savedVideoList!!.addAll(videoData)
               binding.tvNoData.visibility =
                   if (savedVideoList!!.isEmpty()) View.VISIBLE else View.GONE
               if (savedVideosAdapter != null) savedVideosAdapter!!.notifyDataSetChanged()
           }
       }
   }
}
