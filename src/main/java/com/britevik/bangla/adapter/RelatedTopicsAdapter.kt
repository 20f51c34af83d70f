/*
 * Shows related content items as rows with an image and a heading. Tapping a row opens a detail
 * fragment for that item's content id. Each row's option menu can save the item to the local Room
 * database or share its link. The context taken in onCreateViewHolder is reused by binding, the
 * popup menu and the background save. A save copies the item's fields into a NewsTable, inserts it
 * off the main thread, then posts a toast back through rootHandler.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.RelatedContent
import com.britevik.bangla.databinding.RelatedTopicsAdapterBinding
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.utils.Global

//Adapter for showing related topics list
class RelatedTopicsAdapter(private val relatedTopicList: List<RelatedContent>) :
    RecyclerView.Adapter<RelatedTopicsAdapter.RelatedTopicsViewHolder>() {
    /**
     * Set in onCreateViewHolder. Because it is lateinit, reading it before the first holder is
     * created throws.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedTopicsViewHolder {
        // Overwritten on every holder creation, so all rows share the context of the most recent
        // parent.
        mContext = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return RelatedTopicsViewHolder(
            RelatedTopicsAdapterBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RelatedTopicsViewHolder, position: Int) {
        val item = relatedTopicList[position]
        // Glide loads imgPath asynchronously. img_default is shown while loading and again if the
        // load fails.
        Glide
            .with(mContext)
            .load(item.imgPath)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .into(holder.binding.ivRelTopic)

        holder.binding.tvRelHeading.text = item.contentHeading

        // The listener is set again on every bind and captures this position's item, so a recycled
        // holder opens the content it currently shows.
        holder.binding.root.setOnClickListener {
            Global.changeFragment(mContext, NewsDetailFragment.newInstance(item.contentId))
        }
    }

    override fun getItemCount() = relatedTopicList.size

    //View holder class
    inner class RelatedTopicsViewHolder(val binding: RelatedTopicsAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The menu listener is attached once per holder, so it reads adapterPosition at click time
         * instead of capturing an item.
         */
        init {
            //Setting onClickListener for options
            binding.tvOptionMenu.setOnClickListener {
                //Opening popup menu
                val popupMenu = PopupMenu(mContext, binding.tvOptionMenu)
                popupMenu.inflate(R.menu.popup_menu_news_list)
                popupMenu.show()
                //Setting onClickListener to menu item
                popupMenu.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.popupMenu_save -> { //Saving a news offline

                            // The position is read when the menu item is chosen, not when the row
                            // was bound.
                            val position = adapterPosition
                            val newsTable = NewsTable()
                            newsTable.contentId = relatedTopicList[position].contentId
                            newsTable.contentHeading = relatedTopicList[position].contentHeading
                            newsTable.catName = relatedTopicList[position].category.categoryName
                            newsTable.imgPath = relatedTopicList[position].imgPath
                            newsTable.link = relatedTopicList[position].link
                            newsTable.time = relatedTopicList[position].time

                            //Calling background task for excution
                            AsyncTask.execute {
                                // Room's insert returns the new row id, and a value above zero
                                // selects the "saved" toast below.
                                val insertedId = AppDatabase
                                    .getDatabase(mContext)
                                    .newsDao()
                                    .insert(newsTable)

                                //Calling ui thread to show popping message
                                rootHandler.post {
                                    // Runs on the looper of the thread that constructed the
                                    // adapter, because rootHandler was created there.
                                    Toast.makeText(
                                        mContext, if (insertedId > 0) mContext.getString(R.string.saved)
                                        else mContext.getString(R.string.somethingWentWrong),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            }

                            // Returning true marks the menu click as handled.
                            true
                        }

                        R.id.popupMenu_share -> { //Sharing a declared news with other apps
                            Global.shareWithOtherApps(
                                mContext,
                                relatedTopicList[adapterPosition].link
                            )

                            true
                        }

                        else -> false
                    }
                }
            }
        }
    }

    //Creating class global handler object for communicating between ui and background thread
    private val rootHandler = Handler()
}
