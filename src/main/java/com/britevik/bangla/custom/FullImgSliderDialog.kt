/*
 * Builds a full-screen photo viewer: onCreate sets a no-title full-screen style before the dialog
 * exists, then onCreateView inflates the pager layout and initView wires it up. initView creates
 * the adapter over the photo list, attaches it to the pager, moves to the starting photo and
 * registers this dialog as the adapter's listener. That listener is what lets a close tap in a
 * page reach onCloseClick and dismiss the dialog.
 */
package com.britevik.bangla.custom

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.britevik.bangla.R
import com.britevik.bangla.adapter.FullImageSliderPagerAdapter
import com.britevik.bangla.dataClasses.Photo

/**
 * Shows photosList in a full-screen pager opened at selectedPosition; the adapter's close callback
 * dismisses it. The defaults give the no-argument constructor that re-creates a fragment (after a
 * rotation); the photos are not kept then.
 */
class FullImgSliderDialog(private val photosList: ArrayList<Photo> = ArrayList(), private val selectedPosition: Int = 0): DialogFragment(), FullImageSliderPagerAdapter.FullImgSliderInterface {

    private var fullImgSliderPager: ViewPager? = null

    private var fullImageSliderPagerAdapter: FullImageSliderPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Material full-screen theme is only used from API 23 up; older devices fall back to
        // the plain light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStyle(
                STYLE_NO_TITLE,
                android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)

        } else {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.full_img_pager_dialog, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View){

        fullImgSliderPager = view.findViewById(R.id.full_img_slider_pager)

        fullImageSliderPagerAdapter = FullImageSliderPagerAdapter(photosList)
        fullImgSliderPager?.adapter = fullImageSliderPagerAdapter

        // This runs after the adapter is attached, because the pager needs to know the page count
        // before it can move to a position; true animates the move.
        fullImgSliderPager?.setCurrentItem(selectedPosition, true)

        // The adapter keeps this dialog as its callback target, so onCloseClick is reached from
        // inside a page.
        fullImageSliderPagerAdapter?.onFullImgSliderClickListener(this)
    }

    override fun onCloseClick() {
        this.dismiss()
    }

}
