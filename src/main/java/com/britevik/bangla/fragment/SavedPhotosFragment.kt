package com.britevik.bangla.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.SavedPhotosAdapter
import com.britevik.bangla.dataClasses.Category
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.databinding.GlobalRecyclerLayoutBinding
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.Photos
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.PhotosAlbumsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SavedPhotosFragment : Fragment() {

    private var savedPhotosList: ArrayList<Photos>? = null
    private var savedPhotosAdapter: SavedPhotosAdapter? = null
    private lateinit var binding: GlobalRecyclerLayoutBinding
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * This view model is scoped to the host activity, so other fragments of that activity share
     * it.
     */
    private val photosAlbumsViewModel: PhotosAlbumsViewModel by activityViewModels()
    private val rootHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        GlobalScope.launch (Dispatchers.IO){  mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())}

        savedPhotosList = arrayListOf()
        // The adapter shares this list instance, so rows change only through clear and addAll on
        // it.
        savedPhotosAdapter = SavedPhotosAdapter(savedPhotosList!!)
        savedPhotosAdapter!!.onSavedPhotoClickListener(object :
            SavedPhotosAdapter.SavedPhotosInterface {

            // position indexes savedPhotosList, so it must follow the adapter's row order. The
            // album of the clicked photo is opened; it is stored as the selected album first, as
            // PhotosAlbumsDetailFragment shares and saves the selected album.
            override fun onRowClick(position: Int) {
                val photos = savedPhotosList!![position]
                photosAlbumsViewModel.setSelectedAlbum(PhotosAlbum(photos.albumId, 0, photos.albumName, photos.imgPath,
                    arrayListOf(), "", photos.time, Category(categoryName = photos.catName), photos.link))
                Global.changeFragment(
                    lifecycleActivity,
                    PhotosAlbumsDetailFragment.newInstance(savedPhotosList!![position].albumId)
                )
            }

            override fun isPhotosListEmpty() {
                binding.tvNoData.visibility =
                    if (savedPhotosList!!.isEmpty()) View.VISIBLE else View.GONE
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GlobalRecyclerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // The list survives view recreation, so it is emptied first. Without this, addAll would
        // duplicate every row.
        savedPhotosList!!.clear()
        binding.tvNoData.text = getString(R.string.noSavedPhotosFound)
        binding.recyclerGlobal.adapter = savedPhotosAdapter

        // Load saved photos off the main thread, then refresh the list on the main thread
        AsyncTask.execute {

            val photosData =
                AppDatabase.getDatabase(lifecycleActivity).photosDao().getAllData()
            // Neither the adapter's list nor views may be touched from the worker, so the rows, the
            // empty label and the adapter refresh run on the handler's thread.
            rootHandler.post {
                savedPhotosList!!.addAll(photosData)
                binding.tvNoData.visibility =
                    if (savedPhotosList!!.isEmpty()) View.VISIBLE else View.GONE
                savedPhotosAdapter?.notifyDataSetChanged()
            }
        }

    }
}
