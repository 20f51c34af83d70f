/*
 * Shows one photo album: its name, description and photos come from an activity-scoped
 * PhotosAlbumsViewModel, and a local Room table records whether the album is a favourite.
 * newInstance puts the album id in the arguments. onViewCreated reads that id to check the
 * favourite table on the IO dispatcher, asks the view model for the album detail, loads two ad
 * slots and attaches the observers. The observers fill the text and adapter and keep the selected
 * album, which the share and favourite menu actions later read. The favourite action inserts or
 * deletes a row depending on the current star icon, then updates the icon and shows a toast on the
 * main thread.
 */
package com.britevik.bangla.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.PhotosAlbumsDetailAdapter
import com.britevik.bangla.custom.FullImgSliderDialog
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.databinding.FragmentPhotosAlbumsDetailBinding
import com.britevik.bangla.model.PhotosAlbumsDetailModel
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.Photos
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.PhotosAlbumsViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PhotosAlbumsDetailFragment : Fragment(), PhotosAlbumsDetailAdapter.PhotosInterface {

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Created with no explicit looper, so it posts to the thread that builds the fragment;
     * saveDataToDevice uses it to return from IO work.
     */
    private val rootHandler = Handler()
    /**
     * Set by the selected-album observer and null until then, so favourite actions fall back to
     * default ids and share passes a null link.
     */
    private var mSelectedPhotoAlbum: PhotosAlbum? = null
    private var photosList = arrayListOf<PhotosAlbumsDetailModel>()

    lateinit var binding: FragmentPhotosAlbumsDetailBinding
    private var photosAlbumsDetailAdapter: PhotosAlbumsDetailAdapter? = null
    /**
     * Resolved from the host activity's store, so other fragments of the same activity see the
     * same album state.
     */
    private val photosAlbumViewModel: PhotosAlbumsViewModel by activityViewModels()

    companion object {
        // The id is read back in onViewCreated; a fragment built without arguments neither checks
        // the favourite state nor loads the detail.
        fun newInstance(albumId: Long): PhotosAlbumsDetailFragment {
            return PhotosAlbumsDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ALBUM_ID, albumId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        photosList = arrayListOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mFirebaseAnalytics!!.setCurrentScreen(
            requireActivity(),
            PhotosAlbumsDetailFragment::class.java.simpleName, null
        )
        binding = FragmentPhotosAlbumsDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            GlobalScope.launch(Dispatchers.IO) {
                // The Room query runs on the IO dispatcher; the icon change is then launched on
                // Main because views must be touched on the UI thread.
                val isAvailable = AppDatabase.getDatabase(lifecycleActivity).photosDao().isContentAvailable(
                    bundle.getLong(KEY_ALBUM_ID)
                )

                GlobalScope.launch(Dispatchers.Main) {
                    // Show the favourite state of an album that is already saved
                    if (isAvailable) {
                        binding.toolbarPhotosAlbumDetail.menu.findItem(R.id.menu_favourite)?.icon =
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_star_filled_24dp, null)
                    }
                }
            }
            // Called right away, without waiting for the favourite check above.
            photosAlbumViewModel.getAlbumDetail(bundle.getLong(KEY_ALBUM_ID))
        }

        binding.publisherAdViewCommonFooter.root.loadAd(AdManagerAdRequest.Builder().build())

        binding.llPublisherAdViewNewsDetailTop.publisherAdViewNewsDetailTop.loadAd(AdManagerAdRequest.Builder().build())
        // The caption above the top ad is shown only after that ad loads.
        binding.llPublisherAdViewNewsDetailTop.publisherAdViewNewsDetailTop.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.llPublisherAdViewNewsDetailTop.tvAdvertisementDetailTop.visibility = View.VISIBLE
            }
        }

        setupObserver()

        binding.toolbarPhotosAlbumDetail.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.toolbarPhotosAlbumDetail.setOnMenuItemClickListener {
            when {
                it.itemId == R.id.menu_share -> {
                    // A share before the selected-album observer fires passes a null link.
                    Global.shareWithOtherApps(requireActivity(), mSelectedPhotoAlbum?.link)
                    true
                }
                it.itemId == R.id.menu_favourite -> {
                    // Returning true marks the click as handled; unknown item ids return false.
                    saveDataToDevice(it)
                    true
                }
                else -> false
            }
        }
    }

    private fun setupObserver() {
        // True starts and shows the shimmer; false hides and stops it.
        photosAlbumViewModel.getProgressObserver.observe(viewLifecycleOwner, { isShowProgress ->
            if (isShowProgress) {
                binding.shimmerPhotosDetail.rootShimmer.startShimmer()
                binding.shimmerPhotosDetail.rootShimmer.visibility = View.VISIBLE
            } else {
                binding.shimmerPhotosDetail.rootShimmer.visibility = View.GONE
                binding.shimmerPhotosDetail.rootShimmer.stopShimmer()
            }
        })

        photosAlbumViewModel.getSelectedAlbumObserver.observe(viewLifecycleOwner, { result ->
            mSelectedPhotoAlbum = result
            binding.tvAlbumName.text = result.albumName
            binding.toolbarPhotosAlbumDetail.title = result.category.categoryName

            // On API 24 and above fromHtml takes a mode flag; older releases use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvAlbumDescription.text = Html.fromHtml(result.description, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvAlbumDescription.text = Html.fromHtml(result.description)
            }
        })

        photosAlbumViewModel.getAlbumDetailObserver.observe(viewLifecycleOwner, { albumDetail ->
            binding.tvAlbumName.text = albumDetail.albumName

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tvAlbumDescription.text = Html.fromHtml(albumDetail.albumDescription, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.tvAlbumDescription.text = Html.fromHtml(albumDetail.albumDescription)
            }


            Log.d("PhotosAlbumsDetailFragm", "setupObserver: get album detail observer")

            // A new adapter is built for each emission and wired to this fragment for photo
            // clicks.
            photosAlbumsDetailAdapter = PhotosAlbumsDetailAdapter(albumDetail.photos).apply {
                this.onPhotosClickListener(this@PhotosAlbumsDetailFragment)
            }
            binding.recyclerPhotosDetails.adapter = photosAlbumsDetailAdapter
        })
    }

    //function to save data to sqlite database
    private fun saveDataToDevice(item: MenuItem) {
        // The current icon decides the action: a match with the outline star inserts the album,
        // anything else deletes it. For example, an outline icon and an insert returning row id 7
        // turn the star filled and show the saved toast; a result of 0 or less keeps the outline
        // star and shows the error toast.
        val starState = ResourcesCompat.getDrawable(resources, R.drawable.ic_star, null)!!.constantState
        if (starState != null && starState == item.icon.constantState) {
            //save data
            GlobalScope.launch(Dispatchers.IO) {
                val newsPhotos = Photos().apply {
                    // With no selected album, the fields fall back to 0 or empty strings.
                    this.albumId = mSelectedPhotoAlbum?.albumId ?: 0
                    this.albumName = mSelectedPhotoAlbum?.albumName ?: ""
                    this.imgPath = mSelectedPhotoAlbum?.imgPath ?: ""
                    this.time = mSelectedPhotoAlbum?.time ?: ""
                    this.catName = mSelectedPhotoAlbum?.category?.categoryName ?: ""
                    this.link = mSelectedPhotoAlbum?.link ?: ""
                }
                val successOrFail: Long = AppDatabase.getDatabase(lifecycleActivity).photosDao().insert(newsPhotos)
                // The icon and toast are posted back through rootHandler because this block runs
                // on an IO thread.
                rootHandler.post {
                    item.icon =
                        if (successOrFail > 0) ResourcesCompat.getDrawable(resources, R.drawable.ic_star_filled_24dp, null)
                        else ResourcesCompat.getDrawable(resources, R.drawable.ic_star, null)

                    if (successOrFail > 0) {
                        Toast.makeText(lifecycleActivity, getString(R.string.saved), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(lifecycleActivity, getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            //remove data
            GlobalScope.launch(Dispatchers.IO) {
                // A positive count of deleted rows means success; with no selected album the id -1
                // is passed.
                val successOrFail: Int = AppDatabase.getDatabase(lifecycleActivity).photosDao().delete(
                    mSelectedPhotoAlbum?.albumId ?: -1
                )
                rootHandler.post {
                    item.icon =
                        resources.getDrawable(if (successOrFail > 0) R.drawable.ic_star else R.drawable.ic_star_filled_24dp)

                    if (successOrFail > 0) {
                        Toast.makeText(lifecycleActivity, getString(R.string.deletedSuccessfully), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(lifecycleActivity, getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onPhotoClick(position: Int) {
        Log.d("PhotosAlbumsDetailFragm", "onPhotoClick: $position")
        // Opens the full-screen slider on the view model's photo list, starting at the tapped
        // position.
        FullImgSliderDialog(photosAlbumViewModel.getPhotos, position)
            .show(childFragmentManager, "FullImgSlider")
    }
}

/**
 * Argument key for the album id, written by newInstance and read in onViewCreated.
 */
private const val KEY_ALBUM_ID = "key_content_id"

/**
 * These top-level keys are public, unlike the private album id, category and tag constants in this
 * file.
 */
const val KEY_IMG_PATH = "key_img_path"

const val KEY_TIME = "key_time"

const val KEY_SHARE_LINK = "key_share_link"

const val KEY_ALBUM_NAME = "key_album_name"

private const val KEY_CAT_ID = "key_cat_id"

private const val KEY_CAT_NAME = "key_cat_name"

private const val TAG = "PhotosAlbumsDetailFragm"
