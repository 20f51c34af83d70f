/*
 * Gson maps one timeline entry into its id, heading, category id, image path, link, two time
 * strings and a nested Category.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class TimeLineContent(
    @SerializedName("content_id") val contentId: Long,
    @SerializedName("content_heading") val contentHeading: String,
    @SerializedName("cat_id") val catId: Long,
    @SerializedName("img_path") val imgPath: String,
    @SerializedName("time") val time: String,
    @SerializedName("link") val link: String,
    @SerializedName("full_time") val fullTime: String,
    @SerializedName("category") val category: Category
)
