package com.britevik.bangla.model

import java.io.Serializable

/**
 * One author of a news item. Property names mirror the API keys (author_id, author_name,
 * author_slug, img_path). Serializable because NewsModel holds a list of these.
 */
class AuthorsModel : Serializable {
    var author_id: Long = 0
    var author_name: String? = null
    var author_slug: String? = null
    var img_path: String? = null
}
