/*
 * Backs a RecyclerView list that mixes video cards, two kinds of banner ad and a loading footer,
 * all kept in one untyped list where each element's class picks its row type. getItemViewType maps
 * each element to a view type, and onCreateViewHolder inflates the matching layout, starting an ad
 * request for ad rows. onBindViewHolder fills only video rows. Callers grow the list with add,
 * addAll and addLoadingFooter, shrink it with removeLoadingFooter or clear, and register a click
 * callback with onVideoClickListener. A video row's menu can share the link or save a copy to the
 * local Room database on a background thread, then report back on the main thread.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.AdMobModel
import com.britevik.bangla.dataClasses.Loader
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.dataClasses.Video
import com.britevik.bangla.databinding.AdViewBannerBinding
import com.britevik.bangla.databinding.AdapterProgressbarBinding
import com.britevik.bangla.databinding.AdapterVideoBinding
import com.britevik.bangla.databinding.PublisherAdViewCommonHeaderBinding
import com.britevik.bangla.fragment.NewsListFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.utils.Global

class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_PUBLISHER_Ad = 3
        private const val TYPE_ADMOB_Ad = 4
        private const val LIST_AD_DELTA = 10
    }

    /**
     * Receives onVideoClick when a video row is tapped; while it is null, taps do nothing.
     */
    private var callback: VideoClickInterface? = null
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created; bindView returns early while it is null.
     */
    private var mContext: Context? = null
    /**
     * Holds Video, PublisherAdModel, AdMobModel and Loader elements side by side; adapter
     * positions are indexes into this list.
     */
    private val videos: MutableList<Any> = ArrayList<Any>()
    /**
     * Bound to the main looper so the save result posted from the background insert can show a
     * Toast on the UI thread.
     */
    private val rootHandler = Handler(Looper.getMainLooper())
    private var isLoadingAdded = false

    interface VideoClickInterface {
        fun onVideoClick(video: Video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Ad rows call loadAd here, so one ad request is made per created holder, not per bind;
        // recycled ad holders keep the ad they already loaded.
        return when (viewType) {
            TYPE_ITEM -> {
                val adapterVideoBinding = AdapterVideoBinding.inflate(inflater, parent, false)
                VideoViewHolder(adapterVideoBinding)
            }
            TYPE_PUBLISHER_Ad -> {
                val publisherAdViewCommonHeaderBinding = PublisherAdViewCommonHeaderBinding.inflate(inflater, parent, false)
                val defaultAdRequest = AdManagerAdRequest.Builder().build()
                publisherAdViewCommonHeaderBinding.publisherAdViewCommonHeader.loadAd(defaultAdRequest)
                VideoPublisherAdViewHolder(publisherAdViewCommonHeaderBinding)
            }
            TYPE_ADMOB_Ad -> {
                val adViewBannerBinding = AdViewBannerBinding.inflate(inflater, parent, false)
                val adRequest: AdRequest = AdRequest.Builder().build()
                adViewBannerBinding.adView.loadAd(adRequest)
                VideoAdMobAdViewHolder(adViewBannerBinding)
            }
            else -> {
                val adapterProgressbarBinding = AdapterProgressbarBinding.inflate(inflater, parent, false)
                ProgressViewHolder(adapterProgressbarBinding)
            }
        }
    }

    /**
     * Only a Video element shown in a VideoViewHolder is bound; ad and progress rows have nothing
     * to fill per position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = videos[position]
        if (holder is VideoViewHolder && item is Video) {
            holder.bindView(item)
        }
    }

    override fun getItemCount(): Int = videos.size

    /**
     * Any element that is not one of the three model classes, such as a Loader, falls to
     * TYPE_LOADING, which onCreateViewHolder's else branch turns into a progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            videos[position] is PublisherAdModel -> TYPE_PUBLISHER_Ad
            videos[position] is AdMobModel -> TYPE_ADMOB_Ad
            videos[position] is Video -> TYPE_ITEM
            else -> TYPE_LOADING
        }
    }

    private fun getRealPosition(position: Int): Int {
        return position - ((position / LIST_AD_DELTA) + 1)
    }

    // Publisher Ad View General setup
    inner class VideoPublisherAdViewHolder(val binding: PublisherAdViewCommonHeaderBinding) : ViewHolder(
        binding.root) {
        init {
            // The "advertisement" label is shown only after the ad reports onAdLoaded.
            binding.publisherAdViewCommonHeader.adListener = (object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.tvAdvertisement.visibility = View.VISIBLE
                }
            })
        }
    }

    inner class VideoAdMobAdViewHolder(val binding: AdViewBannerBinding) : ViewHolder(binding.root) {
        init {
            binding.adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.tvAdvertisement.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Always appends, so the inserted index is the old size: with 3 items, the new one lands at
     * and is announced at index 3.
     */
    fun add(model: Any) {
        videos.add(model)
        notifyItemInserted(videos.size - 1)
    }

    /**
     * Adds one item at a time, so each element gets its own insert notification.
     */
    fun addAll(data: List<Any>) {
        for (result in data) {
            add(result)
        }
    }

    /**
     * indexOf finds the first equal element, so with duplicates only the earliest one is removed;
     * an absent model changes nothing.
     */
    private fun remove(model: Any?) {
        val position: Int = videos.indexOf(model)
        if (position > -1) {
            videos.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Repeatedly removes whatever sits at index 0, sending one removal notice per item until the
     * list is empty.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * The Loader appends like any other item, so it shows as the last row only until more items
     * are added after it.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(Loader())
    }

    /**
     * Drops the last element whatever its type. On an empty list the index is -1, getItem returns
     * null and nothing is removed.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = videos.size - 1
        if (getItem(position) != null) {
            videos.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Any lookup failure, such as an out-of-range index, is caught and turned into null.
     */
    private fun getItem(position: Int): Any? {
        try {
            return videos.get(position)
        } catch (e: Exception) {
        }
        return null
    }

    fun onVideoClickListener(videoClickInterface: VideoClickInterface?) {
        callback = videoClickInterface
    }

    inner class VideoViewHolder(val binding: AdapterVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(model: Video) {
            // Stops binding when no context has been captured yet; the row then keeps whatever its
            // views held before.
            mContext ?: return
            Glide.with(mContext!!)
                .load(model.imgPath)
                .error(R.drawable.img_default)
                .placeholder(R.drawable.img_default)
                .into(binding.ivVideo)

            binding.tvVideoTitle.text = model.videoTitle
            binding.tvCat.text = model.category.categoryName
            // Fills the formatCatTime string resource with the video's time value.
            binding.tvTime.text = mContext?.getString(R.string.formatCatTime, model.time)

            // Tapping the category opens a NewsListFragment for that category's name and id.
            binding.tvCat.setOnClickListener {
                Global.changeFragment(mContext, NewsListFragment.newInstance(
                    model.category.categoryName, model.category.categoryId))
            }

            binding.root.setOnClickListener {
                if (callback != null) callback!!.onVideoClick(model)
            }

            binding.tvOptionMenu.setOnClickListener {
                // The popup is built with a themed wrapper so PopupMenuStyle applies to it.
                val wrapper: Context = ContextThemeWrapper(mContext, R.style.PopupMenuStyle)
                val popup = PopupMenu(wrapper, binding.tvOptionMenu)
                popup.inflate(R.menu.popup_menu_news_list)
                popup.show()

                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.popupMenu_share -> {
                            // Share and save both use the model captured at bind time.
                            Global.shareWithOtherApps(mContext, model.link)
                            true
                        }
                        R.id.popupMenu_save -> {
                            // The Room insert runs off the main thread. The Video here is the
                            // database entity, copied field by field from the list model.
                            AsyncTask.execute {
                                val room = com.britevik.bangla.room.entity.Video()
                                room.id = model.id
                                room.videoTitle = model.videoTitle
                                room.imgPath = model.imgPath
                                room.catName = model.category.categoryName
                                room.link = model.link
                                room.time = model.time
                                // A positive returned row id is reported as saved; any other value
                                // shows the error message.
                                val result: Long = AppDatabase.getDatabase(mContext).videoDao().insert(room)
                                rootHandler.post {
                                    Toast.makeText(
                                        mContext,
                                        mContext!!.getString(if (result > 0) R.string.saved else R.string.somethingWentWrong),
                                        Toast.LENGTH_SHORT).show()
                                }
                            }
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    /**
     * Has no bind logic; it only shows the footer progress layout.
     */
    inner class ProgressViewHolder(val binding: AdapterProgressbarBinding) : RecyclerView.ViewHolder(binding.root)
}
