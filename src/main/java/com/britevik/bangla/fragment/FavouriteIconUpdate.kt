/*
 * Sets the filled star icon on the album toolbar's favourite item when contentAvailable is true;
 * otherwise, or when that menu item is absent, nothing changes.
 */
package com.britevik.bangla.fragment

import com.britevik.bangla.R

internal suspend fun PhotosAlbumsDetailFragment.updateFavouriteIcon(contentAvailable: Boolean ) {
    val menu = binding.toolbarPhotosAlbumDetail.menu
    val favItem = menu.findItem(R.id.menu_favourite)
    if (contentAvailable) {
        if (favItem != null) {
            favItem.setIcon(R.drawable.ic_star_filled_24dp)
        }
    }
}
