package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Json response models
 */

data class NewsModel(

        @SerializedName("content_id")
        val contentId: Long,

        @SerializedName("content_heading")
        val contentHeading      : String,

        @SerializedName("content_details")
        val contentDetails      : String,

        @SerializedName("created_at")
        val createdAt           : String,

        @SerializedName("quatation")
        val quatation           : String,

        @SerializedName("reporting_area")
        val reportingArea       : String,

        @SerializedName("video_id")
        val videoId             : String,

        @SerializedName("video_type")
        val videoType           : String,

        @SerializedName("tags")
        val tags                : ArrayList<Tag>,

        @SerializedName("img_path")
        val imagePath           : String,

        @SerializedName("img_caption")
        val imgCaption          : String,

        @SerializedName("time")
        val time                : String,

        @SerializedName("full_time")
        val fullTime            : String,

        @SerializedName("link")
        val link                : String,

        @SerializedName("authors")
        val authors             : ArrayList<Author>,

        @SerializedName("category")
        val category            : Category

)
