/*
 * Shows a list of Photo items as rows of an image and a description, loading each image through
 * Glide with img_default as both the placeholder and the error image. The list passed to the
 * constructor is the adapter's live backing store: setData replaces its contents in place, and
 * each image tap reports the holder's position to the PhotosInterface set through
 * onPhotosClickListener.
 */
package com.britevik.bangla.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.Photo
import com.britevik.bangla.databinding.AdapterPhotosAlbumsDetailBinding

class PhotosAlbumsDetailAdapter(val photos: ArrayList<Photo>) : RecyclerView.Adapter<PhotosAlbumsDetailAdapter.PhotosAlbumsDetailViewHolder>() {

    private var mContext: Context? = null
    private var callback: PhotosInterface? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosAlbumsDetailViewHolder {
        mContext = parent.context
        val binding = AdapterPhotosAlbumsDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotosAlbumsDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotosAlbumsDetailViewHolder, position: Int) {
        val photosAlbumsDetail = photos[position]

        // Binding is skipped when no context has been recorded yet, since Glide needs one.
        val context = mContext ?: return

        Glide.with(context)
            .load(photosAlbumsDetail.imgPath)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .into(holder.binding.ivImg)

        holder.binding.tvDescription.text = photosAlbumsDetail.description
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    fun setData(data: ArrayList<Photo>) {
        // Empties the list passed to the constructor, so the caller's list changes too; the rows
        // shown so far are reported removed.
        val shown = this.photos.size
        this.photos.clear()
        // For example, with 4 rows shown and 2 new photos, rows 0 to 3 are reported removed and
        // then inserts are reported at 0 and 1; passing this adapter's own list empties it before
        // the loop, so nothing is added back.
        this.notifyItemRangeRemoved(0, shown)

        for (photo in data) {
            this.photos.add(photo)
            this.notifyItemInserted(this.photos.size - 1)
        }

    }

    inner class PhotosAlbumsDetailViewHolder(val binding: AdapterPhotosAlbumsDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.ivImg.setOnClickListener {
                // The position is whatever adapterPosition reports at tap time, which RecyclerView
                // sets to NO_POSITION for a holder being removed.
                callback?.onPhotoClick(adapterPosition)
            }
        }

    }

    fun onPhotosClickListener(callback: PhotosInterface) {
        this.callback = callback
    }

    interface PhotosInterface {
        fun onPhotoClick(position: Int)
    }
}
