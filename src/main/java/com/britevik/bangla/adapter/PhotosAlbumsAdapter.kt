/*
 * A RecyclerView adapter that shows one list of photo albums, two kinds of banner ad and a loading
 * footer, all held together in a single list of Any. getItemViewType picks a row type from each
 * entry's class, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills in
 * only the album rows. Callers append entries with add, addAll or addAllPhotos, and they wrap each
 * page load with addLoadingFooter and removeLoadingFooter. Album rows let the user share an album
 * or save it to the Room database from an options menu, open a news list by tapping the category,
 * or forward a tap on the row to the registered AlbumClickInterface.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.AdMobModel
import com.britevik.bangla.dataClasses.Loader
import com.britevik.bangla.dataClasses.PhotosAlbum
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.databinding.AdViewBannerBinding
import com.britevik.bangla.databinding.AdapterPhotosAlbumsBinding
import com.britevik.bangla.databinding.AdapterProgressbarBinding
import com.britevik.bangla.databinding.PublisherAdViewCommonHeaderBinding
import com.britevik.bangla.fragment.NewsListFragment
import com.britevik.bangla.model.PhotosAlbumsModel
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.Photos
import com.britevik.bangla.utils.Global
import androidx.recyclerview.widget.RecyclerView

private const val TAG = "PhotosAlbumsAdapter"
/**
 * These view-type codes come from getItemViewType; onCreateViewHolder has no branch for
 * TYPE_LOADING, so that code ends up in its else branch along with any unknown code.
 */
private const val TYPE_ITEM = 1
private const val TYPE_LOADING = 2
private const val TYPE_PUBLISHER_Ad = 3
private const val TYPE_AD_MOB = 4

class PhotosAlbumsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Context of the last parent given to onCreateViewHolder, shared by every holder; bindView,
     * the popup menu and the save toasts all read it, so they depend on at least one holder having
     * been created.
     */
    private var mContext: Context? = null
    /**
     * Albums, ad markers and footer entries kept in display order; every adapter position indexes
     * straight into this list.
     */
    private val photoAlbumsList = ArrayList<Any>()
    private var callback: AlbumClickInterface? = null
    private var isLoadingAdded = false
    /**
     * Main-thread handler that carries the save result back from the background task, so the toast
     * is shown on the UI thread.
     */
    private val rootHandler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_PUBLISHER_Ad -> {
                val binding = PublisherAdViewCommonHeaderBinding.inflate(layoutInflater, parent, false)
                (binding.publisherAdViewCommonHeader).loadAd(AdManagerAdRequest.Builder().build())
                PhotosPublisherAdViewHolder(binding)
            }
            TYPE_AD_MOB -> {
                val binding =  AdViewBannerBinding.inflate(layoutInflater, parent, false)
                (binding.adView).loadAd(AdRequest.Builder().build())
                PhotosAdMobBannerViewHolder(binding)
            }
            TYPE_ITEM -> {
                val binding =  AdapterPhotosAlbumsBinding.inflate(layoutInflater, parent, false)
                PhotosAlbumsViewHolder(binding)
            }
            else -> {
                val binding =  AdapterProgressbarBinding.inflate(layoutInflater, parent, false)
                ProgressViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentAlbumsModel = photoAlbumsList[position]

        // Only album holders are bound; ad and progress holders keep whatever they showed when
        // they were created.
        when (holder) {
            is PhotosAlbumsViewHolder -> holder.bindView(currentAlbumsModel)
        }
    }

    override fun getItemCount(): Int {
        return photoAlbumsList.size
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = photoAlbumsList[position]

        return when (currentItem) {
            is PublisherAdModel -> TYPE_PUBLISHER_Ad
            is AdMobModel -> TYPE_AD_MOB
            is PhotosAlbum -> TYPE_ITEM
            is Loader -> TYPE_LOADING
            else -> -1
        }
    }

    fun add(model: Any) {
        photoAlbumsList.add(model)
        // For example, with 3 entries the new one lands at index 3, and only that single insert is
        // reported.
        notifyItemInserted(photoAlbumsList.size - 1)
    }

    fun addAll(photosList: ArrayList<Any>) {
        // Each element goes through add, so a page of n entries sends n separate insert
        // notifications rather than one range.
        for (photosAlbum in photosList) {
            add(photosAlbum)
        }
    }

    fun addAllPhotos(photosList: ArrayList<PhotosAlbum>) {
        for (photosAlbum in photosList) {
            add(photosAlbum)
        }
    }

    private fun remove(model: PhotosAlbumsModel) {
        val position = photoAlbumsList.indexOf(model)

        if (position > -1) {
            photoAlbumsList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        photoAlbumsList.clear()
        // The whole set is reported changed because every row goes at once; the footer flag is
        // also reset so pagination starts fresh.
        notifyDataSetChanged()
    }

    //pagination--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    fun addLoadingFooter() {
        isLoadingAdded = true
        // The footer is just an appended entry; removeLoadingFooter later drops the last entry by
        // position, not by matching this object.
        add(PhotosAlbumsModel())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // This always targets the last entry, so an entry appended after the footer would be
        // removed in its place.
        val position = photoAlbumsList.size - 1
        // On an empty list the position is -1, getItem returns null, and nothing is removed or
        // reported.
        val result = getItem(position)

        if (result != null) {
            photoAlbumsList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    private fun getItem(position: Int): Any? {
        // An out-of-range position comes back as null instead of throwing, which lets
        // removeLoadingFooter run safely on an empty list.
        return try {
            photoAlbumsList[position]
        } catch (exception: IndexOutOfBoundsException) {
            null
        }
    }
    //end pagination--------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    inner class ProgressViewHolder(val binding: AdapterProgressbarBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PhotosPublisherAdViewHolder(val binding: PublisherAdViewCommonHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PhotosAdMobBannerViewHolder(val binding: AdViewBannerBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PhotosAlbumsViewHolder(val binding: AdapterPhotosAlbumsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder. The clicked item is looked up through adapterPosition when the
            // menu opens, so it follows rebinding; share and save act on that album.
            binding.tvOptionMenu.setOnClickListener {
                val photoAlbums = photoAlbumsList[adapterPosition] as PhotosAlbum
                //open pop menu
                val wrapper: Context = ContextThemeWrapper(mContext, R.style.PopupMenuStyle)
                val popupMenu = PopupMenu(wrapper, binding.tvOptionMenu)
                popupMenu.inflate(R.menu.popup_menu_news_list)
                popupMenu.show()

                popupMenu.setOnMenuItemClickListener { item ->
                    return@setOnMenuItemClickListener when (item.itemId) {
                        R.id.popupMenu_share -> {
                            val photoPath = photoAlbums.link
                            Global.shareWithOtherApps(mContext, photoPath)
                            true
                        }
                        R.id.popupMenu_save -> {
                            // The database insert runs off the main thread, and its outcome is
                            // posted back through rootHandler.
                            AsyncTask.execute {
                                val photos = Photos()
                                photos.albumId = photoAlbums.albumId
                                photos.albumName = photoAlbums.albumName
                                photos.imgPath = photoAlbums.imgPath
                                photos.time = photoAlbums.time
                                // The album's fields are copied into a new Photos row, with the
                                // nested category flattened to its name string.
                                photos.catName = photoAlbums.category.categoryName
                                photos.link = photoAlbums.link

                                val insertedId = AppDatabase.getDatabase(mContext).photosDao().insert(photos)
                                rootHandler.post {
                                    // A positive row id counts as saved; any other returned value
                                    // shows the generic error text.
                                    if (insertedId > 0) {
                                        Toast.makeText(mContext, mContext!!.getString(R.string.saved), Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(mContext, mContext!!.getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }

                            // Returns true to mark the menu click as handled, even though the save
                            // finishes later on the background thread.
                            true
                        }
                        else -> false
                    }
                }
            }
        }

        fun bindView(model: Any) {
            if (model is PhotosAlbum) {
                // The placeholder and the error image are both img_default, so a slow load and a
                // failed load look the same.
                Glide.with(mContext!!)
                    .load(model.imgPath)
                    .error(R.drawable.img_default)
                    .placeholder(R.drawable.img_default)
                    .into(binding.ivAlbum)
                binding.tvAlbumName.text = model.albumName
                binding.tvCat.text = model.category.categoryName
                binding.tvTime.text = mContext?.getString(R.string.formatCatTime, model.time)

                (binding.tvCat).setOnClickListener {
                    // Swaps in a news list for this album's category, passing both its name and
                    // its id.
                    Global.changeFragment(
                        mContext, NewsListFragment.newInstance(
                            model.category.categoryName,
                            model.category.categoryId
                        )
                    )
                }

                binding.root.setOnClickListener {
                    // Does nothing until onAlbumClickListener has registered a callback.
                    callback?.onAlbumClick(model)
                }
            }
        }
    }

    fun onAlbumClickListener(callback: AlbumClickInterface) {
        this.callback = callback
    }

    interface AlbumClickInterface {
        fun onAlbumClick(photosAlbum: PhotosAlbum)
    }
}
