/*
 * Holds one video entry read by Gson, each property bound to the JSON key in its annotation.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

/**
 * Property names can change freely; the annotation strings decide which keys are read.
 */
data class Video(
    @SerializedName("id") val id: Long,
    @SerializedName("video_type") val videoType: String,
    @SerializedName("video_title") val videoTitle: String,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("img_path") val imgPath: String,
    @SerializedName("tags") val tags: ArrayList<Tag>,
    @SerializedName("time") val time: String,
    @SerializedName("category") val category: Category,
    @SerializedName("link") val link: String
)
