/*
 * Copies a loaded video detail into a Room Video entity, inserts it, and reports the outcome to
 * the user. The function runs on the IO coroutine started by VideoDetailFragment.saveToDevice, so
 * the blocking insert does not touch the main thread. The icon and toast updates go through the
 * fragment's rootHandler, because menu items and toasts have to be handled on its Looper thread.
 */
package com.britevik.bangla.fragment

import android.view.MenuItem
import android.widget.Toast
import com.britevik.bangla.R
import com.britevik.bangla.dataClasses.VideoDetailResModel
import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.Video
import com.britevik.bangla.utils.Global

/**
 * Stores the video in the local database and reports the result on the fragment's handler.
 */
internal fun saveVideoToDevice(
    contentDetail: VideoDetailResModel,
    fragment: VideoDetailFragment,
    menuFavouriteItem: MenuItem
) {
    with(fragment) {
        val video = Video()
        video.id = contentDetail.id
        video.videoTitle = contentDetail.videoTitle
        // Unlike the other fields, which are copied as they are, the image path is passed through
        // Global.getImageUrl before it is stored.
        video.imgPath = Global.getImageUrl(contentDetail.imgPath)
        video.catName = contentDetail.category.categoryName
        video.time = contentDetail.fullTime

        video.link = contentDetail.link

        // The insert result decides the outcome: any value above 0 counts as stored, and anything
        // else counts as failure.
        val insertResult = AppDatabase
            .getDatabase(lifecycleActivity)
            .videoDao()
            .insert(video)

        rootHandler.post {
            // For example, a result of 5 fills the star and shows the saved toast, while 0 or -1
            // keeps the unfilled star and shows the error toast.
            menuFavouriteItem.setIcon(
                if (insertResult > 0) R.drawable.ic_star_filled_24dp
                else R.drawable.ic_star
            )
            if (insertResult > 0) {
                Toast
                    .makeText(
                        lifecycleActivity,
                        getString(R.string.saved),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            } else {
                Toast
                    .makeText(
                        lifecycleActivity,
                        getString(R.string.somethingWentWrong),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }
    }
}
