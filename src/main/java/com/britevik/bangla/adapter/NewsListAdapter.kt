/*
 * Drives a RecyclerView from one mixed list holding news items, two kinds of banner ad and a
 * loading footer. getItemViewType maps each entry's runtime class to a view type,
 * onCreateViewHolder inflates the matching layout and starts ad loads there, and onBindViewHolder
 * fills the row. Callers append with add, addAll or addAllNews, wrap page fetches with
 * addLoadingFooter and removeLoadingFooter, and empty the list with clear. News rows report taps
 * through a registered callback, open a per-category list, and offer save (a Room insert off the
 * main thread, with the result toasted on the main thread) and share from a popup menu.
 */
package com.britevik.bangla.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.AdMobModel
import com.britevik.bangla.dataClasses.Loader
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.dataClasses.PublisherAdModel
import com.britevik.bangla.databinding.AdViewBannerBinding
import com.britevik.bangla.databinding.AdapterNewsListBinding
import com.britevik.bangla.databinding.AdapterProgressbarBinding
import com.britevik.bangla.databinding.PublisherAdViewCommonHeaderBinding
import com.britevik.bangla.fragment.NewsListFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.utils.Global
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val TAG = "NewsListAdapter"

/**
 * When isSameCat is true, rows hide the category label and show the bare time; otherwise the time
 * goes through the formatCatTime string resource.
 */
class NewsListAdapter(private var isSameCat: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isLoadingAdded = false
    /**
     * Entries are kept in display order; any entry that is not one of the four known model classes
     * maps to view type -1, which onCreateViewHolder renders as a progress row.
     */
    private val contents = ArrayList<Any>()
    private var callback: NewsClickInterface? = null
    private var isContentAvailable = false
    /**
     * Set from the parent each time a holder is created, so it stays null until the first row is
     * created; row binding returns early while it is null.
     */
    var mContext: Context? = null

    companion object {
        /**
         * Returned by getItemViewType and switched on in onCreateViewHolder.
         */
        const val TYPE_NEWS = 0
        const val TYPE_LOADING = 1
        const val TYPE_PUBLISHER_Ad = 2
        const val TYPE_ADMOB_Ad = 3
        private const val LIST_AD_DELTA = 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_NEWS -> {
                val mBinding = AdapterNewsListBinding.inflate(layoutInflater, parent, false)
                NewsListViewHolder(mBinding)
            }
            TYPE_PUBLISHER_Ad -> {
                val mBinding =
                    PublisherAdViewCommonHeaderBinding.inflate(layoutInflater, parent, false)
                // The ad load is requested only when the holder is created, so a recycled holder
                // keeps its ad instead of reloading it on every bind.
                val adRequest = AdManagerAdRequest.Builder().build()
                mBinding.publisherAdViewCommonHeader.loadAd(adRequest)
                PublisherAdViewHolder(mBinding)
            }
            TYPE_ADMOB_Ad -> {
                val mBinding = AdViewBannerBinding.inflate(layoutInflater, parent, false)
                mBinding.adView.loadAd(AdRequest.Builder().build())
                AdMobBannerViewHolder(mBinding)
            }
            else -> {
                val mBinding = AdapterProgressbarBinding.inflate(layoutInflater, parent, false)
                ProgressViewHolder(mBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val any = contents[position]

        when (holder) {
            is NewsListViewHolder -> {
                // The type check means a holder paired with a non-News entry stays unbound instead
                // of throwing.
                if (any is News)
                    holder.bindView(any)
            }
            is AdMobBannerViewHolder -> {
                holder.bindView()
            }
            is PublisherAdViewHolder -> {
                holder.bindView()
            }
        }
    }

    override fun getItemCount(): Int = contents.size

    override fun getItemViewType(position: Int): Int {
        return when (contents[position]) {
            is PublisherAdModel -> TYPE_PUBLISHER_Ad
            is AdMobModel -> TYPE_ADMOB_Ad
            is News -> TYPE_NEWS
            is Loader -> TYPE_LOADING
            else -> -1
        }
    }

    fun add(model: Any) {
        contents.add(model)
        // Only the appended index is notified, so rows already on screen are not rebound.
        notifyItemInserted(contents.size - 1)
    }

    /**
     * Each element goes through add, so n items produce n single-item insert notifications.
     */
    fun addAll(data: ArrayList<Any>) {
        data.forEach {
            add(it)
        }
    }

    fun addAllNews(data: ArrayList<News>) {
        data.forEach {
            add(it)
        }
    }

    private fun remove(model: Any?) {
        // indexOf compares with equals, so the first equal entry is removed; a model that is not
        // present is ignored.
        val position = contents.indexOf(model)
        if (position > -1) {
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        isLoadingAdded = false
        // Always removes index 0, one notification per item; with 3 entries this issues
        // notifyItemRemoved(0) three times. getItem(0) cannot be null while itemCount is positive.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty() = itemCount == 0

    inner class NewsListViewHolder(val binding: AdapterNewsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatInvalid")
        fun bindView(model: News) {

            // Without a context nothing is bound, neither text nor listeners; the default drawable
            // covers both loading and a failed image.
            mContext?.let {
                Glide.with(it).load(model.imgPath)
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .into(binding.ivNews)
            } ?: return

            binding.apply {
                tvNewsTitle.text = model.contentHeading
                tvCat.text = model.category.categoryName
                when (isSameCat) {
                    true -> {
                        tvCat.visibility = View.GONE
                        tvTime.text = model.time
                    }
                    else -> {
                        tvTime.text = mContext?.getString(R.string.formatCatTime, model.time)
                    }
                }

                // With no callback registered the tap is ignored.
                root.setOnClickListener { callback?.onNewsItemClick(model) }
                // Opens a list for this item's category through Global.changeFragment.
                tvCat.setOnClickListener {
                    Global.changeFragment(
                        mContext, NewsListFragment.newInstance(
                            model.category.categoryName, model.category.categoryId
                        )
                    )
                }
                tvNewsItemOptions.setOnClickListener {
                    val wrapper =
                        ContextThemeWrapper(mContext, R.style.PopupMenuStyle)  //your style id
                    val popup = PopupMenu(wrapper, binding.tvNewsItemOptions)
                    popup.inflate(R.menu.popup_menu_news_list)
                    popup.setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.popupMenu_save -> {
                                // The Room insert runs on the IO dispatcher; GlobalScope ties the
                                // work to no view lifecycle, so it can finish after the row is
                                // gone.
                                GlobalScope.launch(Dispatchers.IO) {
                                    // A negative adapterPosition means the holder is no longer
                                    // attached to a list entry, so the save is skipped.
                                    if (this@NewsListViewHolder.adapterPosition < 0) return@launch
                                    val news = NewsTable().apply {
                                        contentId = model.contentId
                                        contentHeading = model.contentHeading
                                        imgPath = model.imgPath
                                        link = model.link
                                        time = model.time
                                        catName = model.category.categoryName
                                    }
                                    val data =
                                        AppDatabase.getDatabase(mContext).newsDao().insert(news)
                                    // Toasts are shown from the main thread, so the outcome is
                                    // posted to the main-looper handler rather than shown from the
                                    // IO coroutine.
                                    itemSavedHandler.post {
                                        if (data > 0) {
                                            Toast.makeText(
                                                mContext,
                                                mContext!!.getString(R.string.saved),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            Toast.makeText(
                                                mContext,
                                                mContext!!.getString(R.string.somethingWentWrong),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                                // The menu event is reported as handled right away, while the
                                // insert finishes in the background.
                                true
                            }
                            R.id.popupMenu_share -> {
                                // The shared link comes from the model captured at bind time, as
                                // save's does.
                                Global.shareWithOtherApps(mContext, model.link)
                                true
                            }
                            else -> false
                        }
                    }
                    popup.show()
                }
            }
        }
    }

    /**
     * One main-looper handler is shared by every row; it is created when the adapter is
     * constructed, even though it is declared after the inner class.
     */
    val itemSavedHandler = Handler(Looper.getMainLooper())

    fun addLoadingFooter() {
        isLoadingAdded = true
        // The Loader goes to the end of the list, which is where removeLoadingFooter expects to
        // find it.
        add(Loader())
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        Log.e("newsListSize //// ", "removeLoadingFooter: ${contents.size}")
        // Removes whatever entry is last, so it must be called while the footer is still the last
        // entry; on an empty list the position is -1, getItem returns null and nothing changes.
        val position = contents.size - 1
        getItem(position)?.let {
            contents.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    private fun getItem(position: Int): Any? {
        // Out-of-range positions, including -1, yield null instead of propagating the ArrayList
        // exception.
        return try {
            contents[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Passing null unregisters the listener.
     */
    fun onNewsClickListener(callback: NewsClickInterface?) {
        this.callback = callback
    }

    /**
     * Receives the News bound to the tapped row.
     */
    interface NewsClickInterface {
        fun onNewsItemClick(news: News)
    }

    /**
     * The progress row has static content and no bind step.
     */
    inner class ProgressViewHolder(val binding: AdapterProgressbarBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PublisherAdViewHolder(val binding: PublisherAdViewCommonHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            // The advertisement label becomes visible only after the ad loads; a failed load
            // leaves it as the layout sets it.
            binding.publisherAdViewCommonHeader.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    binding.tvAdvertisement.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)

                }
            }
        }
    }

    inner class AdMobBannerViewHolder(val binding: AdViewBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView() {
            // Same label handling as the publisher row, with no failure override.
            binding.adView.adListener = object : AdListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.tvAdvertisement.visibility = View.VISIBLE
                }
            }
        }
    }
}
