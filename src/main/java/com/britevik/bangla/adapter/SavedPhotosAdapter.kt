/*
 * Shows saved photo albums in a RecyclerView and lets the user open, share or delete each row. The
 * host registers a SavedPhotosInterface through onSavedPhotoClickListener, and row taps forward
 * the adapter position to it. The overflow menu either passes the row's link to
 * Global.shareWithOtherApps or deletes the album from the Room database on a background thread.
 * That thread posts the result through rootHandler, where the list, the RecyclerView and a
 * snackbar are updated, and the host is told once the list is empty. mContext is captured in
 * onCreateViewHolder and is then used for binding, the menu and the database call.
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
import com.britevik.bangla.databinding.AdapterPhotosAlbumsBinding
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.Photos
import com.britevik.bangla.utils.Global

class SavedPhotosAdapter(private val photosList : ArrayList<Photos>) :
    RecyclerView.Adapter<SavedPhotosAdapter.SavedPhotosViewHolder>(){

    /**
     * Must be set through onSavedPhotoClickListener before any row is clicked or deleted; reading
     * an unset lateinit throws.
     */
    private lateinit var callback : SavedPhotosInterface
    /**
     * Assigned from the parent in onCreateViewHolder, so binding, menus and deletes depend on at
     * least one view holder having been created first.
     */
    private lateinit var mContext : Context

    fun onSavedPhotoClickListener(callback : SavedPhotosInterface) {
        this.callback = callback
    }

    /**
     * Handler() binds to the Looper of the thread that constructs the adapter, so the posted
     * delete results run on that thread; constructing the adapter on a thread without a Looper
     * throws.
     */
    private val rootHandler = Handler()
    inner class SavedPhotosViewHolder(val binding : AdapterPhotosAlbumsBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is passed through unchanged and can be RecyclerView.NO_POSITION
                // (-1) while a row is being removed.
                callback.onRowClick(adapterPosition)
            }

            binding.tvOptionMenu.setOnClickListener {
                openPopupMenuOptions()
            }
        }

        // Builds a new menu on each tap, themed with PopupMenuStyle and anchored to the option
        // view; the listener is attached right after show, before the user can pick an item.
        private fun openPopupMenuOptions() {
            val wrapper = ContextThemeWrapper(mContext, R.style.PopupMenuStyle)
            val popupMenu = PopupMenu(wrapper, binding.tvOptionMenu)
            popupMenu.inflate(R.menu.popup_menu_saved_items)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.popup_share -> {
                        // Uses the row's position at the moment the item is tapped, not when the
                        // menu was opened.
                        Global.shareWithOtherApps(mContext, photosList[adapterPosition].link)
                        true
                    }

                    R.id.popup_delete -> {
                        // The database delete runs off the calling thread; the menu handler
                        // returns true without waiting for it. The row's album is taken first, on
                        // this thread, and is removed wherever it is in the list by then.
                        val photos = photosList[adapterPosition]
                        AsyncTask.execute {
                            val deletedRow =
                                AppDatabase.getDatabase(mContext).photosDao()
                                    .delete(photos.albumId)
                            rootHandler.post {
                                // deletedRow is the count the DAO returns for deleting by albumId,
                                // and any value above zero counts as success. For example, with
                                // three rows and the middle one deleted, indexOf gives 1,
                                // removeAt(1) and notifyItemRemoved(1) run, two rows remain, and
                                // the deletedSuccessfully message is shown.
                                if (deletedRow > 0) {
                                    val position = photosList.indexOf(photos)
                                    photosList.removeAt(position)
                                    notifyItemRemoved(position)

                                    // Checked after removal. Deleting the only remaining row
                                    // leaves size 0, so the host is notified and the snackbar
                                    // below switches to allSavedItemDeletedSuccessfully.
                                    if (photosList.isEmpty()) {
                                        callback.isPhotosListEmpty()
                                    }

                                    Global.showSnackbar(
                                        binding.root,
                                        if (photosList.isEmpty()) {
                                            mContext.getString(R.string.allSavedItemDeletedSuccessfully)
                                        } else {
                                            mContext.getString(R.string.deletedSuccessfully)
                                        }
                                    )
                                } else {
                                    // When no row was deleted, the list and the RecyclerView are
                                    // left untouched and only the error snackbar appears.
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
     * Contract for the host. onRowClick receives the tapped adapter position, and
     * isPhotosListEmpty is called only from the delete path, right after the last row is removed.
     */
    interface SavedPhotosInterface {
        fun onRowClick(position: Int)
        fun isPhotosListEmpty()
    }

    /**
     * Each new holder overwrites mContext with its parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedPhotosViewHolder {
        mContext = parent.context
        val itemView = AdapterPhotosAlbumsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SavedPhotosViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SavedPhotosViewHolder, position: Int) {
        val photos = photosList[position]

        // Loads imgPath into the album image and shows img_default while the request is pending.
        Glide.with(mContext)
            .load(photos.imgPath)
            .placeholder(R.drawable.img_default)
            .into(holder.binding.ivAlbum)

        holder.binding.tvAlbumName.text = photos.albumName

        holder.binding.tvCat.text = photos.catName

        // The stored time is passed as the argument to the formatCatTime string resource rather
        // than shown raw.
        holder.binding.tvTime.text = mContext.getString(R.string.formatCatTime, photos.time)
    }

    override fun getItemCount(): Int {
        // Reads the live list, so removals made in the delete handler are reflected in the count.
        return photosList.size
    }
}
