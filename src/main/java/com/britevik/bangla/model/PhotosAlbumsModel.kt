package com.britevik.bangla.model

import com.britevik.bangla.dataClasses.CategoryModel

/**
 * A photo album parsed from a search response; names mirror the API keys. The no-arg constructor
 * is also used for the loading row in PhotosAlbumsAdapter, so every property has a default.
 */
class PhotosAlbumsModel {
    var album_id: Long = 0
    var subcat_id: Long = 0
    var album_name: String? = null
    var img_path: String? = null
    var description: String? = null
    var time: String? = null
    var category: CategoryModel? = null
    var link: String? = null
}
