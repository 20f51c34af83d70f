/*
 * Gson maps a topic tag whose name key is camelCase tagName, not snake case.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class Topic(
    @SerializedName("tag_id") val tagId: Int,
    @SerializedName("tag_slug") val tagSlug: String,
    @SerializedName("tagName") val tagName: String
)
