package com.britevik.bangla.model

import java.io.Serializable

/**
 * One tag of a news item. tag_id, tag_name and tag_slug mirror the API keys; the image (API key
 * img_path) is kept under the camelCase name imgPath, which is how the search screens set and read
 * it. Serializable because NewsModel holds a list of these.
 */
class TagsModel : Serializable {
    var tag_id: Long = 0
    var tag_name: String? = null
    var tag_slug: String? = null
    var imgPath: String? = null
}
