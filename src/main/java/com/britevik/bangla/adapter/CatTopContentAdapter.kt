/*
 * Lists popular news items in a RecyclerView and lets the user open, save or share each one.
 * Binding loads the image with Picasso, fills the title and time, and makes a row tap open
 * NewsDetailFragment for the item's contentId. The overflow button opens a popup menu. Save copies
 * the item into a Room NewsTable on a background thread and posts a toast back through
 * rootHandler. Share hands the item's link to Global.shareWithOtherApps. mContext is captured when
 * the first holder is created and is used by all these actions.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.PopularContent
import com.britevik.bangla.databinding.AdapterNewsListBinding
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.utils.Global
import com.squareup.picasso.Picasso

class CatTopContentAdapter(private val popularList: List<PopularContent>) : RecyclerView.Adapter<CatTopContentAdapter.CatTopContentViewHolder>() {

    /**
     * Handler() binds to the Looper of the thread that builds the adapter. Results posted from the
     * background insert therefore run on that thread, normally the main thread.
     */
    private val rootHandler = Handler()
    private var mContext: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatTopContentViewHolder {
        this.mContext = parent.context
        val binding = AdapterNewsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CatTopContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CatTopContentViewHolder, position: Int) {
        val content = popularList[position]

        Picasso.get()
            .load(content.imgPath)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .into(holder.binding.ivNews)
        holder.binding.tvNewsTitle.text = content.contentHeading
        holder.binding.tvTime.text = content.fullTime
        // The listener is replaced on every bind, so it always captures the content currently
        // shown in this row.
        holder.binding.root.setOnClickListener {
            Global.changeFragment(mContext, NewsDetailFragment.newInstance(content.contentId))
        }
    }

    override fun getItemCount(): Int = popularList.size

    inner class CatTopContentViewHolder(val binding: AdapterNewsListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // This listener is set once per holder, so the menu handler looks up the item by
            // adapterPosition at click time rather than by the position seen at bind.
            binding.tvNewsItemOptions.setOnClickListener {
                val popup = PopupMenu(mContext, binding.tvNewsItemOptions)
                popup.inflate(R.menu.popup_menu_news_list)
                popup.show()
                popup.setOnMenuItemClickListener { item: MenuItem ->
                    onMenuItemClick(item)
                }
            }
        }

        private fun onMenuItemClick(item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.popupMenu_save -> {
                    val newsTable = NewsTable()
                    val position = adapterPosition
                    newsTable.contentId = popularList[position].contentId
                    newsTable.contentHeading = popularList[position].contentHeading
                    newsTable.catName = popularList[position].category.categoryName
                    newsTable.imgPath = popularList[position].imgPath
                    newsTable.link = popularList[position].link
                    newsTable.time = popularList[position].time

                    // Insert off the main thread, then report the result back on it
                    AsyncTask.execute {
                        val insertedId = AppDatabase.getDatabase(mContext).newsDao().insert(newsTable)
                        // A positive row id from the insert shows the saved message. Any other
                        // value shows the generic error string.
                        rootHandler.post { Toast.makeText(mContext, if (insertedId > 0) mContext!!.getString(R.string.saved) else mContext!!.getString(R.string.somethingWentWrong), Toast.LENGTH_SHORT).show() }
                    }
                    true
                }
                R.id.popupMenu_share -> {
                    val position = adapterPosition
                    Global.shareWithOtherApps(mContext, popularList[position].link)
                    true
                }
                else -> false
            }
        }
    }
}
