package com.britevik.bangla.fragment

import android.os.Bundle
import com.britevik.bangla.R
import com.britevik.bangla.room.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Checks whether the video from [bundle] is already saved and, if so,
 * shows the favourite menu item as filled on the main thread.
 */
internal fun showSavedState(fragment: VideoDetailFragment, bundle: Bundle) {
    with(fragment) {
        // This query runs on the calling thread. Only the menu update is moved to the main thread.
        val isContentAvailable = AppDatabase
            .getDatabase(lifecycleActivity)
            .videoDao()
            .isContentAvailable(bundle.getLong("key_video_id"))

        GlobalScope.launch(Dispatchers.Main) {
            val menuFavouriteItem = binding.toolbarVideoDetail.menu.findItem(R.id.menu_favourite)
            // findItem gives null when the menu lacks this item. An unsaved video leaves the icon
            // unchanged.
            if (isContentAvailable && menuFavouriteItem != null) {
                menuFavouriteItem.setIcon(R.drawable.ic_star_filled_24dp)
            }
        }
    }
}
