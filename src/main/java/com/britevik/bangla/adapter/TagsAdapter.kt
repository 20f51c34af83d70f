/*
 * Lists tags as tappable rows. Each row shows the tag's slug, and tapping it opens a
 * TagsNewsListFragment built from the slug and name through Global.changeFragment. The context for
 * that navigation is the one captured in onCreateViewHolder.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.britevik.bangla.dataClasses.Tag
import com.britevik.bangla.databinding.TagsAdapterBinding
import com.britevik.bangla.fragment.TagsNewsListFragment
import com.britevik.bangla.utils.Global

class TagsAdapter(private val tags: List<Tag>) : RecyclerView.Adapter<TagsAdapter.TagsViewHolder>() {

    private lateinit var mContext: Context

    inner class TagsViewHolder(val binding : TagsAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        mContext = parent.context
        val binding = TagsAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        val tag = tags[position]

        // Displays tagSlug, not tagName; the name is used only as the fragment argument.
        holder.binding.tvTagName.text = tag.tagSlug

        // The listener is reassigned on every bind, so a recycled holder opens the tag it
        // currently shows.
        holder.binding.root.setOnClickListener {
            Global.changeFragment(mContext, TagsNewsListFragment.newInstance(tag.tagSlug, tag.tagName))
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }


}
