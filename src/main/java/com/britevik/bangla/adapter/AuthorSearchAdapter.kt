/*
 * Shows a list of authors in a RecyclerView, one row per AuthorsModel with its name and a
 * Picasso-loaded image. The list is fixed when the adapter is built. A tap on a row is passed as
 * its adapter position to the AuthorClickInterface set through onAuthorClickListener, which must
 * be registered before the first tap.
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
import com.britevik.bangla.model.AuthorsModel
import com.squareup.picasso.Picasso

class AuthorSearchAdapter(private val authorList: List<AuthorsModel>) : RecyclerView.Adapter<AuthorSearchAdapter.AuthorSearchViewHolder>() {

    /**
     * Stays null until onAuthorClickListener is called. The row click handler reads it at tap
     * time, so setting it after holders exist still takes effect.
     */
    private var callback: AuthorClickInterface? = null
    private var mContext: Context? = null

    interface AuthorClickInterface {
        fun onAuthorClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorSearchViewHolder {
        this.mContext = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_authors, parent, false)
        return AuthorSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: AuthorSearchViewHolder, position: Int) {
        val model = authorList[position]

        holder.tvAuthorName.text = model.author_name
        // Picasso shows img_default until img_path loads, and a recycled row's earlier request is
        // replaced by this into call.
        Picasso.get().load(model.img_path)
            .placeholder(R.drawable.img_default)
            .into(holder.ivAuthor)
    }

    override fun getItemCount(): Int = authorList.size

    fun onAuthorClickListener(callback: AuthorClickInterface?) {
        this.callback = callback
    }

    inner class AuthorSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAuthor: ImageView = itemView.findViewById(R.id.iv_author)
        val tvAuthorName: TextView = itemView.findViewById(R.id.tv_author_name)

        init {
            // onAuthorClickListener must be called before any row is tapped, because callback is
            // dereferenced with !!. The listener is set once per holder, so a recycled row reports
            // its current adapterPosition.
            itemView.setOnClickListener { callback!!.onAuthorClick(adapterPosition) }
        }
    }
}
