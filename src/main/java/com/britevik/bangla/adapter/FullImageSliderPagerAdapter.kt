/*
 * Pages through a list of Photo items in a ViewPager, each page a zoomable PhotoView loaded with
 * Glide plus a close button. The inflated page view is itself the key returned from
 * instantiateItem. That is why isViewFromObject compares by equality and destroyItem casts the key
 * back to a View to remove it. Tapping close calls the FullImgSliderInterface registered through
 * onFullImgSliderClickListener, which must be set before that tap.
 */
package com.britevik.bangla.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.Photo

import java.util.ArrayList

class FullImageSliderPagerAdapter(private val photosList: ArrayList<Photo>) : PagerAdapter() {

    private var callback: FullImgSliderInterface? = null

    interface FullImgSliderInterface {
        fun onCloseClick()
    }

    override fun getCount(): Int = photosList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (view == `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val photo = photosList[position]

        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.adapter_full_img_slider, container, false)
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val ivPhoto = view.findViewById<PhotoView>(R.id.iv_photo)

        Glide.with(container.context)
            .load(photo.imgPath)
            .error(R.drawable.img_default)
            .placeholder(R.drawable.img_default)
            .into(ivPhoto)

        ivClose.setOnClickListener { callback!!.onCloseClick() }
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun onFullImgSliderClickListener(callback: FullImgSliderInterface) {
        this.callback = callback
    }
}
