/*
 * Shows timeline entries in a RecyclerView, with each row bound through view binding to a time
 * string and a headline. The adapter stores the parent's context when it creates a holder. When a
 * row is tapped, it passes that context to Global.changeFragment to open a NewsDetailFragment for
 * the row's content id.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.britevik.bangla.dataClasses.TimeLineContent
import com.britevik.bangla.databinding.TimelineAdapterBinding
import com.britevik.bangla.fragment.NewsDetailFragment
import com.britevik.bangla.utils.Global

import java.util.ArrayList

class TimelineAdapter(private val timelineList: ArrayList<TimeLineContent>) :
    RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {
    /**
     * This is assigned in onCreateViewHolder, which runs before any bind, so click listeners can
     * read it; reading it before the first holder exists would throw, because it is lateinit.
     */
    private lateinit var mContext: Context

    inner class TimelineViewHolder(val binding: TimelineAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        mContext = parent.context
        val binding =
            TimelineAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val content = timelineList[position]

        holder.binding.tvTimelineDateTime.text = content.fullTime
        holder.binding.tvTimelineHeadline.text = content.contentHeading
        // Each bind sets a new listener that captures this position's content, so a reused row
        // opens the item most recently bound to it.
        holder.binding.root.setOnClickListener {
            Global.changeFragment(mContext, NewsDetailFragment.newInstance(content.contentId))
        }
    }

    override fun getItemCount(): Int {
        return timelineList.size
    }
}
