/*
 * Feeds a RecyclerView a mixed list of section headers, ad slots and news stories, choosing a
 * holder layout from each item's class and, for stories, from the story's own viewType. Each
 * holder binds only the model class it expects. Taps on a header or category open a
 * NewsListFragment for that category. Taps on a story go to the registered NewsClickInterface. An
 * options button opens a popup that saves the story into the Room database on a worker thread or
 * shares its link. The context captured in onCreateViewHolder is shared by every binder and by the
 * popup, so holders must exist before any of them run.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.Ad
import com.britevik.bangla.dataClasses.Header
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.databinding.AdapterFullImgItemBinding
import com.britevik.bangla.databinding.AdapterNewsListBinding
import com.britevik.bangla.databinding.LinearViewGroupBinding
import com.britevik.bangla.databinding.NewsHeaderLayoutBinding
import com.britevik.bangla.fragment.NewsListFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.utils.Global
import com.britevik.bangla.utils.ViewType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeNewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Header, Ad and News objects in display order. An index here is an adapter position,
     * and getItemViewType and the binders read this list by position.
     */
    private var homeNewsList: List<Any> = emptyList()
    /**
     * Stays null until the first holder is created. The binders, the Glide calls and the popup
     * menu all read it.
     */
    var mContext: Context? = null
    /**
     * Set only through onNewsClickListener. While it is null, the safe calls in the click
     * listeners make story taps do nothing.
     */
    private var callback: NewsClickInterface? = null

    var isContentAvailable = false
    /**
     * Bound to the main looper, so the save worker in setPopMenu can post its Toast back onto the
     * UI thread.
     */
    private val savedItemHandler: Handler = Handler(Looper.getMainLooper())

    private var scale = 0f

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Taken again each time a holder is created, so it always refers to the RecyclerView's
        // current context.
        mContext = parent.context

        scale = parent.context.resources.displayMetrics.density

        // TYPE_ITEM: list item, TYPE_IMAGE: full image item, TYPE_AD: ad, anything else: header
        return when (viewType) {
            ViewType.TYPE_ITEM -> ItemViewHolder(
                AdapterNewsListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.TYPE_IMAGE -> ImageViewHolder(
                AdapterFullImgItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.TYPE_AD ->
                AdViewHolder(
                    LinearViewGroupBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            else -> {
                HeaderViewHolder(
                    NewsHeaderLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder's class was chosen from this same position's item, so each binder normally
        // gets a model of its own class. A holder given another class leaves its views unchanged.
        val model = homeNewsList[position]

        if (holder is HeaderViewHolder) holder.bindView(model)
        else if (holder is ImageViewHolder) holder.bindView(model)
        else if (holder is AdViewHolder) holder.bindView(model)
        else if (holder is ItemViewHolder) holder.bindView(model)
    }

    override fun getItemCount(): Int = homeNewsList.size

    /**
     * Cancels the image request when a holder leaves the screen, so a late load cannot land in a
     * view that is reused for another row. If mContext is null, the early return skips the clear.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is ImageViewHolder)
            Glide.with(mContext ?: return)
                .clear(holder.binding.ivSlider)
        else if (holder is ItemViewHolder)
            Glide.with(mContext ?: return)
                .clear(holder.binding.ivNews)
    }

    /**
     * Headers map to TYPE_HEADER, which onCreateViewHolder sends to its default header branch, as it
     * does -1 for unknown items. News rows pass their own viewType through, so a News whose viewType
     * is not TYPE_ITEM or TYPE_IMAGE also gets a header holder and shows blank, since that holder
     * only binds Header models.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            homeNewsList[position] is Header -> ViewType.TYPE_HEADER
            homeNewsList[position] is Ad -> ViewType.TYPE_AD
            homeNewsList[position] is News -> {
                (homeNewsList[position] as News).viewType
            }
            else -> -1
        }
    }

    /**
     * Replaces the whole list and redraws every row. No diffing is done, so the adapter uses
     * whatever list object it is given.
     */
    fun addAll(data: ArrayList<Any>) {
        homeNewsList = data
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(val binding: NewsHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(model: Any) {
            if (model is Header) {
                binding.tvHeaderTitle.text = model.name
                binding.tvMore.setOnClickListener {
                    // Opens the header's category list, using the header's name as the title and
                    // its catId as the category.
                    Global.changeFragment(
                        mContext,
                        NewsListFragment.newInstance(model.name, model.catId)
                    )
                }
            }
        }
    }

    inner class AdViewHolder(val binding: LinearViewGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(model: Any) {
            if (model is Ad) {
                // A new ad view is built on every bind, and it is sized as a medium rectangle.
                val adView = AdManagerAdView(mContext!!)
                adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
                adView.adUnitId = "/6499/example/banner"
                // A holder bound again destroys and drops its last ad view; the label (child 0) stays.
                (binding.rootAdViewGroup.getChildAt(1) as AdManagerAdView?)?.destroy()
                // Example: with the label and one old ad view, childCount is 2, so one view at
                // index 1 is removed and the new ad view becomes child 1.
                binding.rootAdViewGroup.removeViews(1, binding.rootAdViewGroup.childCount - 1)
                binding.rootAdViewGroup.addView(adView)
                val adRequest = AdManagerAdRequest.Builder().build()
                adView.loadAd(adRequest)
                // The advertisement label is set visible only after an ad loads. A failure is only
                // logged, with the response info, and the label is left as it was.
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        binding.tvAdvertisement.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)

                        Log.d(TAG, "onAdFailedToLoad: ${error.responseInfo}")
                    }
                }
            }

        }
    }

    inner class ImageViewHolder(val binding: AdapterFullImgItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(model: Any) {

            if (model is News) {

                // The same default drawable is shown while the image loads and when it fails.
                Glide.with(mContext!!)
                    .load(model.imgPath)
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .into(binding.ivSlider)

                binding.tvNewsTitle.text = model.contentHeading
                binding.tvCategory.text = model.category.categoryName
                // Fills the formatCatTime string resource with the story's time.
                binding.tvTime.text = mContext?.getString(R.string.formatCatTime, model.time)
                binding.tvCategory.setOnClickListener {
                    Global.changeFragment(
                        mContext,
                        NewsListFragment.newInstance(
                            model.category.categoryName,
                            model.category.categoryId
                        )
                    )
                }
                // Here position is the holder's own position, read when the click happens rather
                // than when the row was bound.
                binding.tvSliderImgOptions.setOnClickListener { v ->
                    setPopMenu(mContext, binding.tvSliderImgOptions, position)
                }

                binding.root.setOnClickListener {
                    callback?.onNewsClick(model)
                }
            }
        }
    }

    inner class ItemViewHolder(val binding: AdapterNewsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(model: Any) {

            if (model is News) {
                // If mContext is null, the return leaves bindView before any view of this row is
                // set.
                Glide.with(mContext ?: return)
                    .load(model.imgPath)
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .into(binding.ivNews)
                binding.tvNewsTitle.text = model.contentHeading
                binding.tvCat.text = model.category.categoryName
                binding.tvTime.text = mContext?.getString(R.string.formatCatTime, model.time)
                binding.tvCat.setOnClickListener {
                    Global.changeFragment(
                        mContext,
                        NewsListFragment.newInstance(
                            model.category.categoryName,
                            model.category.categoryId
                        )
                    )
                }
                binding.root.setOnClickListener {
                    callback?.onNewsClick(model)
                }

                // Starts a database lookup on the IO dispatcher and then opens the menu right
                // away, without waiting for the lookup to finish.
                binding.tvNewsItemOptions.setOnClickListener { v ->

                    GlobalScope.launch(Dispatchers.IO) {
                        isContentAvailable =
                            AppDatabase.getDatabase(mContext).newsDao().isContentAvailable(model.contentId)
                    }

                    setPopMenu(mContext, binding.tvNewsItemOptions, position)
                }
            }
        }
    }

    /**
     * The theme wrapper applies the popup style to this menu only. The item at position is taken
     * as News when the menu opens and both actions use it, so the menu may only be opened from
     * News rows.
     */
    private fun setPopMenu(context: Context?, view: TextView, position: Int) {
        // The cast throws ClassCastException if the row at this position is a Header or an Ad.
        val model = homeNewsList[position] as News

        val wrapper: Context = ContextThemeWrapper(context, R.style.PopupMenuStyle)
        val popup = PopupMenu(wrapper, view)
        popup.inflate(R.menu.popup_menu_news_list)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.popupMenu_save -> {
                    // Runs on AsyncTask's background executor, because Room by default refuses
                    // database work on the main thread. The story fields are copied into a new
                    // NewsTable row.
                    AsyncTask.execute {
                        val newsTable = NewsTable()
                        newsTable.contentId = model.contentId
                        newsTable.contentHeading = model.contentHeading
                        newsTable.imgPath = model.imgPath
                        newsTable.link = model.link
                        newsTable.time = model.time
                        newsTable.catName = model.category.categoryName

                        // The insert's return value drives the message: any id above 0 shows
                        // "saved", and any other value shows the generic error string.
                        val id = AppDatabase.getDatabase(context).newsDao().insert(newsTable)
                        // Toasts must be shown from the main thread, so the message is posted
                        // through the main-looper handler rather than made on this worker.
                        savedItemHandler.post {
                            Toast.makeText(
                                context!!,
                                context.getString(if (id > 0) R.string.saved else R.string.somethingWentWrong),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Log.e("id", "run: $id")
                    }
                    // Returning true marks the menu click as handled. The else branch returns
                    // false, so unknown items are passed on.
                    true
                }
                R.id.popupMenu_share -> {
                    // Hands the story's link to Global.shareWithOtherApps.
                    Global.shareWithOtherApps(context, model.link)
                    true
                }
                else -> false
            }
        }
        // The popup is anchored to the tapped options TextView and uses the themed wrapper
        // context.
        popup.show()
    }

    /**
     * Implemented by whoever hosts the list to receive the tapped News model from either kind of
     * story row.
     */
    interface NewsClickInterface {
        fun onNewsClick(model: News)
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one.
     */
    fun onNewsClickListener(callback: NewsClickInterface) {
        this.callback = callback
    }

    companion object {
        /**
         * Log tag used when an ad fails to load.
         */
        private const val TAG = "HomeNewsAdapter"
    }
}
