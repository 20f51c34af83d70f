/*
 * Holds one popular content entry that Gson deserializes, using the SerializedName key names
 * rather than the property names.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

/**
 * Keeps cat_id as a plain Long beside the nested Category object, and carries both time and
 * full_time as strings.
 */
data class PopularContent(
    @SerializedName("content_id")
    val contentId: Long,
    @SerializedName("content_heading")
    val contentHeading: String,
    @SerializedName("cat_id")
    val catId: Long,
    @SerializedName("img_path")
    val imgPath: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("full_time")
    val fullTime: String,
    @SerializedName("category")
    val category: com.britevik.bangla.dataClasses.Category,
)
