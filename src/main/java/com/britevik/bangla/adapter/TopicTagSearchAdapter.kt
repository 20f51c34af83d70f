/*
 * Lists tags in a RecyclerView using the authors row layout, loading each tag's image with Picasso
 * and showing its name. Taps are reported as adapter positions to a TagsClickInterface that the
 * caller registers through onTagsClickListener. That listener must be set before any row can be
 * tapped, because the click handler dereferences it with !!.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.britevik.bangla.R
import com.britevik.bangla.model.TagsModel
import com.squareup.picasso.Picasso

class TopicTagSearchAdapter(private val tagsList: List<TagsModel>) :
    RecyclerView.Adapter<TopicTagSearchAdapter.TopicTagSearchViewHolder>() {

    private lateinit var mContext: Context

    /**
     * This stays null until onTagsClickListener runs, and each later call replaces the earlier
     * listener.
     */
    private var callback: TagsClickInterface? = null

    inner class TopicTagSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAuthor: ImageView = itemView.findViewById(R.id.iv_author)
        val tvAuthorName: TextView = itemView.findViewById(R.id.tv_author_name)

        init {
            // The listener is attached once per holder, and adapterPosition is read at tap time,
            // so the reported position follows the holder after reuse; it can be
            // RecyclerView.NO_POSITION while a layout is pending.
            itemView.setOnClickListener {
                callback!!.onTagsClick(this.adapterPosition)
            }
        }
    }

    interface TagsClickInterface {
        fun onTagsClick(position: Int)
    }

    fun onTagsClickListener(callback: TagsClickInterface) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicTagSearchViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_authors, parent, false)
        return TopicTagSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: TopicTagSearchViewHolder, position: Int) {
        val model = tagsList[position]

        // The default image is shown while loading and again if the load fails.
        Picasso.get().load(model.imgPath)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .into(holder.ivAuthor)

        holder.tvAuthorName.text = model.tag_name
    }

    override fun getItemCount(): Int {
        return tagsList.size
    }
}
