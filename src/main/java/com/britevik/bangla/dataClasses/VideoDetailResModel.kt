/*
 * Holds a detailed video read by Gson: Video's keys plus description and full_time.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

/**
 * It shares no type with Video, so a key renamed in one must be changed in the other too.
 */
data class VideoDetailResModel(
    @SerializedName("id") val id: Long,
    @SerializedName("video_type") val videoType: String,
    @SerializedName("video_title") val videoTitle: String,
    @SerializedName("video_id") val videoId: String,
    @SerializedName("description") val description: String,
    @SerializedName("img_path") val imgPath: String,
    @SerializedName("tags") val tags: ArrayList<Tag>,
    @SerializedName("time") val time: String,
    @SerializedName("full_time") val fullTime: String,
    @SerializedName("link") val link: String,
    @SerializedName("category") val category: Category
)
