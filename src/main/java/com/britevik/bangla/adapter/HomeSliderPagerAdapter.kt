/*
 * Shows a swipeable carousel of news slides, one inflated page per entry in a private list that
 * setData refills. instantiateItem binds each page's image through Glide (with a default drawable
 * while loading and on error), its category, time and headline. It wires a tap on the slide to the
 * callback and the detail screen, and a tap on the options text to a popup menu. The popup's save
 * choice copies the item into a NewsTable row on a background thread, then posts a toast back
 * through itemSavedHandler; share hands the item's link to Global. mContext is captured from the
 * container in instantiateItem, so Glide, the popup and the save job all depend on a page having
 * been built first.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.utils.Global

class HomeSliderPagerAdapter : PagerAdapter() {
    /**
     * Backing list of slides, read by position in getCount, instantiateItem and showPopup; only
     * setData changes it.
     */
    private val specialContents: ArrayList<News> = ArrayList()
    /**
     * Receives the index of a tapped slide; while null, a tap only opens the detail screen.
     */
    var callback: ImageClickInterface? = null
    /**
     * Set from the container each time a page is built, and stays null until the first
     * instantiateItem call.
     */
    var mContext: Context? = null
    /**
     * Bound to the main looper so the save result, produced on a background thread, can be shown
     * as a toast.
     */
    private val itemSavedHandler = Handler(Looper.getMainLooper())


    override fun getCount(): Int {
        return specialContents.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        // Pages are the inflated views themselves, since instantiateItem returns the view it adds.
        return view == any
    }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        mContext = container.context
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.slider_img_layout, container, false)
        val imageView = view.findViewById<ImageView>(R.id.ivSlider)
        val tvCategory = view.findViewById<TextView>(R.id.tv_category)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val tvNewsHeadline = view.findViewById<TextView>(R.id.tvNewsHeadline)
        val tvNewsItemOptions = view.findViewById<TextView>(R.id.tvSliderImgOptions)

        // Get the image from URL
        Glide
            .with(mContext!!)
            .load(specialContents[position].imgPath)
            .error(R.drawable.img_default)
            .placeholder(R.drawable.img_default)
            .into(imageView)
        tvCategory.text = specialContents[position].category.categoryName
        // The separator is put before the time, e.g. a time of 10:30 shows as " | 10:30".
        tvTime.text = " | "+specialContents[position].time
        tvNewsHeadline.text = specialContents[position].contentHeading
        // Index 0 inserts the page before the container's existing children.
        container.addView(view, 0)

        view.setOnClickListener {
            callback?.onClickPosition(position)
        }

        tvNewsItemOptions.setOnClickListener {
            showPopup(position, tvNewsItemOptions)
        }

        // A view holds only one click listener, so this replaces the one above: tapping a slide
        // tells callback, then opens its detail screen.
        view.setOnClickListener {
            callback?.onClickPosition(position)
            Global.changeFragment(mContext, NewsDetailFragment.newInstance(specialContents[position].contentId))
        }

        return view
    }

    private fun showPopup(position: Int, tvNewsItemOptions: TextView) {
        // Anchored to the options text so the menu opens beside it.
        val popup = PopupMenu(mContext, tvNewsItemOptions)
        popup.inflate(R.menu.popup_menu_news_list)

        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.popupMenu_save -> {
                    // The slide's news is taken here, as setData may refill the list meanwhile.
                    val news = specialContents[position]
                    // Code to handle the save event. Executed on a background thread
                    AsyncTask.execute {
                        // position is that of the slide whose menu was opened; a negative value
                        // ends the job without writing anything.
                        //Store into database...
                        if (position < 0) return@execute
                        val newsTable = NewsTable()
                        newsTable.contentId = news.contentId
                        newsTable.contentHeading = news.contentHeading
                        newsTable.imgPath = news.imgPath
                        newsTable.link = news.link
                        newsTable.time = news.time
                        newsTable.catName = news.category.categoryName

                        // The returned value picks the toast below: anything greater than 0 counts
                        // as saved, anything else as a failure.
                        val rowId =
                            AppDatabase.getDatabase(mContext).newsDao().insert(newsTable)

                        // Operations on the UI thread executed after the background job
                        itemSavedHandler.post {
                            if (rowId > 0L) {
                                Toast.makeText(
                                    mContext,
                                    mContext!!.getString(R.string.saved),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            } else {
                                Toast.makeText(
                                    mContext,
                                    mContext!!.getString(R.string.somethingWentWrong),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }

                    // Returns true at once, marking the click handled before the background save
                    // has finished.
                    true
                }
                R.id.popupMenu_share -> {
                    // Unlike save, share reads the list only at the moment the menu item is
                    // clicked.
                    Global.shareWithOtherApps(mContext,specialContents[position].link)
                    true
                }
                else -> false
            }
        }

        popup.show()
    }

    /**
     * Every page is rebuilt after setData, so slides show the list their clicks act on.
     */
    override fun getItemPosition(any: Any): Int = POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Removed pages are not cached, so instantiateItem inflates a fresh view every time.
        container.removeView(any as View)
    }

    /**
     * Copies the items into the adapter's own list, so adding or removing items in the caller's
     * list does not reach the pager until setData is called again. An empty list gives zero pages.
     */
    fun setData(data: ArrayList<News>) {
        Log.d("TAG", "setData: "+data.size)
        this.specialContents.clear()
        for (special in data) {
            this.specialContents.add(special)
        }
        this.notifyDataSetChanged()
    }

    /**
     * Replaces any earlier listener, the same as assigning callback directly.
     */
    fun setOnImageClickListener(callback: ImageClickInterface) {
        this.callback = callback
    }

    /**
     * Implemented by the host to learn which slide index was tapped.
     */
    public interface ImageClickInterface {
        fun onClickPosition(position: Int)
    }
}
