/*
 * Shows saved news rows from the local Room database in a RecyclerView, with a no-data label when
 * there are none. onCreate builds one list and hands it to the adapter, so both work on the same
 * contents, and it registers a callback that updates the empty label. Each time the view is
 * created, the list is cleared and the rows are read on a background thread. They are then posted
 * back to be added, followed by an adapter refresh.
 */
package com.britevik.bangla.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.SavedNewsListAdapter
import com.britevik.bangla.databinding.GlobalRecyclerLayoutBinding
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "SavedNewsFragment"

class SavedNewsFragment : Fragment() {

    /**
     * The adapter holds this same instance. Rows added here show up once notifyDataSetChanged
     * runs. It is non-null from onCreate onward.
     */
    private var newsTableList: ArrayList<NewsTable>? = null
    private var savedNewsListAdapter: SavedNewsListAdapter? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var binding: GlobalRecyclerLayoutBinding
    private val rootHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The analytics instance is fetched on an IO coroutine, so it may still be null just after
        // onCreate returns.
        GlobalScope.launch (Dispatchers.IO){  mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())}

        newsTableList = arrayListOf()
        savedNewsListAdapter = SavedNewsListAdapter(newsTableList!!)

        savedNewsListAdapter!!.onNewsClickListener(object :
            SavedNewsListAdapter.NewsClickInterface {

            // This reads the lateinit binding, so it must only run after onCreateView has set it;
            // an earlier call throws UninitializedPropertyAccessException.
            override fun isNewsListEmpty() {
                binding.tvNoData.visibility =
                    if (newsTableList!!.isEmpty()) View.VISIBLE else View.GONE
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        binding = GlobalRecyclerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.tvNoData.text = getString(R.string.noSavedNewsFound)
        val itemDecoration =
            DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL)
        binding.recyclerGlobal.addItemDecoration(itemDecoration)
        binding.recyclerGlobal.adapter = savedNewsListAdapter

        // The fragment and its list can outlive a destroyed view, so clearing first keeps a
        // recreated view from showing every row twice.
        newsTableList!!.clear()
        // Load saved news off the main thread, then refresh the list on the main thread
        AsyncTask.execute {
            val newsData =
                AppDatabase.getDatabase(lifecycleActivity).newsDao().getAllNewsData()
            Log.d(TAG, "run:${newsData.size}")
            // Neither the adapter's list nor views may be touched from the worker, so the rows, the
            // empty label and the adapter refresh are posted to the looper of the thread that
            // created the fragment.
            rootHandler.post {
                newsTableList!!.addAll(newsData)
                // Three loaded rows hide the label; zero rows show it.
                binding.tvNoData.visibility =
                    if (newsTableList!!.isEmpty()) View.VISIBLE else View.GONE
                savedNewsListAdapter?.notifyDataSetChanged()
            }
        }

    }

}
