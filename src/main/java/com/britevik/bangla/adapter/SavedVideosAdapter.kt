/*
 * Shows saved videos in a RecyclerView, with row taps forwarded to a host callback and an overflow
 * menu for sharing or deleting. The host supplies a SavedVideoInterface through
 * onSavedVideoClickListener before any interaction. A delete removes the video by id on a
 * background thread. The result is posted through rootHandler back to the constructing thread,
 * which updates savedVideoList, notifies the RecyclerView, shows a snackbar and reports when
 * nothing is left. mContext comes from onCreateViewHolder and is shared by binding, the menu and
 * the database lookup.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.britevik.bangla.R
import com.britevik.bangla.databinding.AdapterVideoBinding
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.Video
import com.britevik.bangla.utils.Global

class SavedVideosAdapter(private val savedVideoList: ArrayList<Video>) :
    RecyclerView.Adapter<SavedVideosAdapter.SavedVideosViewHolder>() {

    /**
     * Must be set through onSavedVideoClickListener before any row is clicked or deleted; reading
     * an unset lateinit throws.
     */
    private lateinit var callback: SavedVideoInterface
    /**
     * Captured from the parent in onCreateViewHolder and relied on afterwards by binding, the
     * popup menu and the database call.
     */
    private lateinit var mContext: Context

    fun onSavedVideoClickListener(callback: SavedVideoInterface) {
        this.callback = callback
    }

    /**
     * Created with the constructing thread's Looper, which is where the delete results are
     * applied; the constructor throws on a thread that has no Looper.
     */
    private val rootHandler = Handler()

    inner class SavedVideosViewHolder(val binding: AdapterVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Forwards adapterPosition as is, which can be NO_POSITION (-1) while the row is
                // leaving the list.
                callback.onRowClick(adapterPosition)
            }

            binding.tvOptionMenu.setOnClickListener {
                openPopupMenuOption()
            }
        }

        // A fresh PopupMenu with PopupMenuStyle is built on every tap, anchored to tvOptionMenu.
        private fun openPopupMenuOption() {
            val contextWrapper = ContextThemeWrapper(mContext, R.style.PopupMenuStyle)
            val popupMenu = PopupMenu(contextWrapper, binding.tvOptionMenu)
            popupMenu.inflate(R.menu.popup_menu_saved_items)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.popup_share -> {
                        // Shares the link of whichever video sits at the holder's position when
                        // the item is chosen.
                        Global.shareWithOtherApps(mContext, savedVideoList[adapterPosition].link)
                        true
                    }

                    R.id.popup_delete -> {
                        // Read on the calling thread before the background task starts; the same
                        // video is deleted and then removed wherever it is in the list by then.
                        val video = savedVideoList[adapterPosition]

                        AsyncTask.execute {
                            val deletedRow = AppDatabase.getDatabase(mContext).videoDao()
                                .delete(video.id)

                            rootHandler.post {
                                // The DAO's return value is treated as a deleted-row count. For
                                // example, deleting the first of two videos gives indexOf 0,
                                // removes index 0, leaves one row and shows deletedSuccessfully.
                                if (deletedRow > 0) {
                                    val position = savedVideoList.indexOf(video)
                                    savedVideoList.removeAt(position)
                                    notifyItemRemoved(position)

                                    // Tested after removal, so only the delete that takes the list
                                    // from one row to zero calls isVideoListEmpty and selects the
                                    // all-deleted message.
                                    if (savedVideoList.isEmpty()) {
                                        callback.isVideoListEmpty()
                                    }

                                    Global.showSnackbar(
                                        binding.root,
                                        if (savedVideoList.isEmpty()) {
                                            mContext.getString(R.string.allSavedItemDeletedSuccessfully)
                                        } else {
                                            mContext.getString(R.string.deletedSuccessfully)
                                        }
                                    )
                                } else {
                                    // Reached when the delete reports zero rows; the list is
                                    // unchanged.
                                    Global.showSnackbar(
                                        binding.root,
                                        mContext.getString(R.string.somethingWentWrong)
                                    )
                                }
                            }
                        }
                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * onRowClick gets the adapter position of the tapped row; isVideoListEmpty fires from the
     * delete path once the last video has been removed.
     */
    interface SavedVideoInterface {
        fun onRowClick(position: Int)
        fun isVideoListEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedVideosViewHolder {
        // Overwritten on every holder creation with the current parent's context.
        mContext = parent.context
        val itemView =
            AdapterVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SavedVideosViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SavedVideosViewHolder, position: Int) {
        val video = savedVideoList[position]

        // img_default is used both while loading and when the image fails to load.
        Glide.with(mContext)
            .load(video.imgPath)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .into(holder.binding.ivVideo)

        holder.binding.tvVideoTitle.text = video.videoTitle

        holder.binding.tvCat.text = video.catName

        // The time string is shown exactly as stored, with no format resource.
        holder.binding.tvTime.text = video.time
    }

    override fun getItemCount(): Int {
        // Tracks removals, because it reads the same list the delete handler mutates.
        return savedVideoList.size
    }
}
