/*
 * Shows a paged list of photo albums, backed by a view model shared with the host activity so
 * loaded pages outlive this fragment's view. The adapter is made in onCreate and attached to the
 * list in init once the view exists. The scroll listener asks the view model for more pages. The
 * observer appends each new page, manages the loading footer and hides the shimmer placeholder.
 * Swipe-to-refresh clears the list and reloads. A click stores the album in the view model and
 * opens its detail screen.
 */
package com.britevik.bangla.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.adapter.PhotosAlbumsAdapter
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.databinding.FragmentPhotosAlbumsBinding
import com.britevik.bangla.fragment.PhotosAlbumsDetailFragment
import com.britevik.bangla.pagination.PaginationScrollListener
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.PhotosAlbumsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

const val KEY_CAT_NAME = "cat_name"
const val KEY_ALBUM_ID = "album_id"
private const val TAG = "PhotosAlbumsFragment"

class PhotosAlbumsFragment : Fragment(), PhotosAlbumsAdapter.AlbumClickInterface {

    private lateinit var binding: FragmentPhotosAlbumsBinding
    private var photosAlbumsAdapter: PhotosAlbumsAdapter? = null

    private val photosAlbumsViewModel: PhotosAlbumsViewModel by activityViewModels()
    /**
     * Set once a page comes back shorter than PAGE_SIZE and reset only by swipe-to-refresh; while
     * true the scroll listener stops asking for pages.
     */
    var isLastPage = false
    // The page last added to the kept adapter; the view model gives it again to a re-created view.
    private var shownPage: Any? = null
    /**
     * True from the moment the scroll listener requests a page until the next list arrives, so
     * repeated scroll callbacks don't fire duplicate requests.
     */
    var isLoading = false

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        @JvmStatic
        fun newInstance() = PhotosAlbumsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter exists before the view is created, which sets it on the list.
        photosAlbumsAdapter = PhotosAlbumsAdapter()
        photosAlbumsAdapter?.onAlbumClickListener(this@PhotosAlbumsFragment)
        GlobalScope.launch(Dispatchers.IO) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPhotosAlbumsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setupObserver()
    }

    private fun setupObserver() {

        // Every message the view model posts is shown as a snackbar on this fragment's root.
        photosAlbumsViewModel.getMessageObserver.observe(viewLifecycleOwner) {
            Global.showSnackbar(binding.root, it)
        }

        photosAlbumsViewModel.getPhotosAlbumObserver.observe(viewLifecycleOwner) {
            binding.swipeRefreshPhoto.isRefreshing = false
            isLoading = false
            // Any page shorter than PAGE_SIZE, an empty one included, is taken as the final page.
            if (it.size < PaginationScrollListener.PAGE_SIZE) {
                isLastPage = true
            }

            // Compares by reference, not equality, so a replayed page is skipped while a new but
            // equal list is still appended.
            if (it !== shownPage) {
                shownPage = it
                // The footer is taken off before appending so the spinner stays at the end of the
                // list. It is added back afterwards and removed again once the last page is known.
                photosAlbumsAdapter?.removeLoadingFooter()
                photosAlbumsAdapter?.addAll(it)
                photosAlbumsAdapter?.addLoadingFooter()

                if (isLastPage) {
                    photosAlbumsAdapter?.removeLoadingFooter()
                }
            }

            // Runs on every emission, replays included, so the placeholder goes away even when the
            // data was already loaded.
            if (binding.shimmerPhotosAlbum.root.isShimmerStarted) {
                binding.shimmerPhotosAlbum.root.stopShimmer()
            }

            if (binding.shimmerPhotosAlbum.root.isVisible) {
                binding.shimmerPhotosAlbum.root.visibility = View.GONE
            }
        }
    }

    private fun init() {
        //admob
        binding.publisherAdViewCommonFooter.publisherAdViewCommonFooter.loadAd(AdManagerAdRequest.Builder().build())

        binding.recyclerPhotoAlbums.itemAnimator = DefaultItemAnimator()
        binding.recyclerPhotoAlbums.adapter = photosAlbumsAdapter
        binding.swipeRefreshPhoto.setOnRefreshListener {
            // Clearing first stops the reloaded first page from being appended after the old
            // items. Resetting isLastPage lets scroll paging resume.
            photosAlbumsAdapter?.clear()
            isLastPage = false
            photosAlbumsViewModel.getPhotosAlbum(reload = true)
        }

        binding.recyclerPhotoAlbums.addOnScrollListener(object :
            PaginationScrollListener(binding.recyclerPhotoAlbums.layoutManager as LinearLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // Set before the request so that later scroll events wait until the observer
                // clears it.
                isLoading = true
                photosAlbumsViewModel.getPhotosAlbum()
            }
        })
    }

    fun loadDataFirstTime() {
        // Fetches only when the view model holds no albums, so calling this again after a page has
        // loaded does not refetch.
        if (photosAlbumsViewModel.getPhotosAlbumList.isEmpty()) {
            photosAlbumsViewModel.getPhotosAlbum()
        }
    }

    override fun onAlbumClick(photosAlbum: PhotosAlbum) {
        // The chosen album is kept in the shared view model, and its id is also passed to the
        // detail fragment.
        photosAlbumsViewModel.setSelectedAlbum(photosAlbum)
        Global.changeFragment(
            requireContext(),
            PhotosAlbumsDetailFragment.newInstance(photosAlbum.albumId)
        )
    }
}
