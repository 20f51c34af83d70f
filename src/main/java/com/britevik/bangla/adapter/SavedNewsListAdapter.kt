package com.britevik.bangla.adapter

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.britevik.bangla.R
import com.britevik.bangla.databinding.AdapterNewsListBinding
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.utils.Global

//Adapter for showing saved news list offline
class SavedNewsListAdapter(private val newsTableList: ArrayList<NewsTable>) :
    RecyclerView.Adapter<SavedNewsListAdapter.SavedNewsListViewHolder>() {

    /**
     * Replaced on each onCreateViewHolder. Each holder uses the binding passed to it, not this
     * field.
     */
    private lateinit var binding: AdapterNewsListBinding
    /**
     * This has to be registered through onNewsClickListener before the last item is deleted,
     * because emptying the list calls it with !!.
     */
    private var callback: NewsClickInterface? = null
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedNewsListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        mContext = parent.context
        binding = AdapterNewsListBinding.inflate(inflater, parent, false)
        return SavedNewsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SavedNewsListViewHolder, position: Int) {
        val item = newsTableList[position]
        Glide
            .with(mContext)
            .load(item.imgPath)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .into(holder.binding.ivNews)
        Log.d("TAG", "onBindViewHolder: ${item.catName}|${item.time}")
        holder.binding.tvNewsTitle.text = item.contentHeading
        holder.binding.tvCat.text = item.catName
        // The time gets a " | " separator only when a category is shown. For example, catName
        // "Sports" and time "2h" show as "Sports" and " | 2h". An empty catName shows just "2h".
        val timeText =
            if (item.catName.isNullOrEmpty()) item.time else " | ${
                item.time
            }"
        holder.binding.tvTime.text = timeText

        holder.binding.root.setOnClickListener {
            Global.changeFragment(
                mContext,
                NewsDetailFragment.newInstance(item.contentId)
            )
        }
    }

    override fun getItemCount() = newsTableList.size

    /**
     * Handler() binds to the looper of the thread that builds the adapter, so posted work runs
     * there.
     */
    private val rootHandler = Handler()

    //Registering the NewsClickInterface callback
    fun onNewsClickListener(callback: NewsClickInterface) {
        this.callback = callback
    }

    inner class SavedNewsListViewHolder(val binding: AdapterNewsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            //Setting onClickListener with menu options
            binding.tvNewsItemOptions.setOnClickListener {
                openPopupMenu()
            }
        }

        //Function for opening saved items menu
        private fun openPopupMenu() {
            // The wrapper applies PopupMenuStyle to this popup only.
            val wrapper = ContextThemeWrapper(mContext, R.style.PopupMenuStyle)
            val popupMenu = PopupMenu(wrapper, binding.tvNewsItemOptions)
            popupMenu.inflate(R.menu.popup_menu_saved_items)

            //Setting onClickListener to menu item
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.popup_delete -> { //Delete an item
                        // Captured before the background task, so the database delete and the list
                        // removal act on the same news, wherever it is in the list by then.
                        val news = newsTableList[adapterPosition]
                        //Background method
                        AsyncTask.execute {
                            val deletedValue =
                                AppDatabase
                                    .getDatabase(mContext)
                                    .newsDao()
                                    .delete(news.contentId)

                            // The list is changed and the UI is notified on the handler's thread,
                            // never from the AsyncTask thread.
                            rootHandler.post {
                                if (deletedValue > 0) { //If value deleted from database
                                    // The item is removed before notifyItemRemoved so that
                                    // getItemCount already matches when RecyclerView reacts.
                                    val position = newsTableList.indexOf(news)
                                    newsTableList.removeAt(position)
                                    notifyItemRemoved(position)

                                    //Notifying the listener that list is empty
                                    if (newsTableList.isEmpty()) callback!!.isNewsListEmpty()

                                    //Showing success message
                                    Global.showSnackbar(
                                        binding.root,
                                        if (newsTableList.isEmpty()) mContext.getString(R.string.allSavedItemDeletedSuccessfully)
                                        else mContext.getString(R.string.deletedSuccessfully)
                                    )
                                } else { //Error occurred
                                    // On failure the list stays unchanged, and only a message is
                                    // shown.
                                    Global.showSnackbar(
                                        binding.root,
                                        mContext.getString(R.string.somethingWentWrong)
                                    )
                                }
                            }
                        }

                        true
                    }

                    R.id.popup_share -> { //Share an item with others
                        Global.shareWithOtherApps(
                            mContext,
                            newsTableList[adapterPosition].link
                        )

                        true
                    }

                    else -> false
                }
            }

            //Finally opening the popup menu
            popupMenu.show()
        }
    }

    //Creating a callback interface
    interface NewsClickInterface {
        /**
         * Called only after a successful delete leaves the list with no items.
         */
        fun isNewsListEmpty() //Called when the list is empty
    }
}
