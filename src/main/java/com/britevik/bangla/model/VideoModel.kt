package com.britevik.bangla.model

import com.britevik.bangla.dataClasses.CategoryModel

/**
 * A video parsed from a search response; names mirror the API keys. Every property has a default,
 * so the no-arg constructor works.
 */
class VideoModel {
    var id: Long = 0
    var video_type: String? = null
    var video_title: String? = null
    var video_id: String? = null
    var img_path: String? = null
    var time: String? = null
    var category: CategoryModel? = null
    var link: String? = null
}
