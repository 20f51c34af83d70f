/*
 * Reports a delete of a saved video back to the user. VideoDetailFragment.saveToDevice calls it on
 * the main thread with the row count that VideoDao.delete returned.
 */
package com.britevik.bangla.fragment

import android.view.MenuItem
import android.widget.Toast
import com.britevik.bangla.R

/**
 * Updates the favourite icon and shows a toast depending on how many rows were deleted.
 */
internal fun showDeleteResult(
    menuFavouriteItem: MenuItem,
    deletedRowCount: Int,
    fragment: VideoDetailFragment
) {
    // with(fragment) supplies lifecycleActivity and getString, so both toasts use the fragment's
    // activity and resources.
    with(fragment) {
        // A count of 1 restores the unfilled ic_star, so the video can be saved again; a count of
        // 0 keeps the filled icon.
        menuFavouriteItem.setIcon(
            if (deletedRowCount > 0) R.drawable.ic_star
            else R.drawable.ic_star_filled_24dp
        )
        if (deletedRowCount > 0) {
            Toast
                .makeText(
                    lifecycleActivity,
                    getString(R.string.deletedSuccessfully),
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
