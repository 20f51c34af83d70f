/*
 * Describes one content item as Gson decodes it from JSON, with each SerializedName key mapped
 * onto a Kotlin property. Next to its own heading, text, media and time fields, it nests lists of
 * tags, related, popular and timeline items and authors, plus one Category.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson matches on the SerializedName strings, not the property names, so renaming a property is
 * harmless but editing a key breaks the mapping. Gson fills fields by reflection, so a missing key
 * can leave a non-null type holding null.
 */
data class NewsDetailModel(

        @SerializedName("content_id")
        val contentId: Long,

        @SerializedName("content_heading")
        val contentHeading: String,

        @SerializedName("subcat_id")
        val subCategoryId       : Long,

        @SerializedName("content_details")
        val contentDetails: String,

        @SerializedName("reporting_area")
        val reportingArea: String,

        @SerializedName("video_id")
        val videoId: String,

        @SerializedName("video_type")
        val videoType: String,

        @SerializedName("tags")
        val tags: ArrayList<Tag>,

        @SerializedName("related")
        val relatedContent: ArrayList<RelatedContent>,

        @SerializedName("popular")
        val popularContent: ArrayList<PopularContent>,

        @SerializedName("timeline")
        val timeLineContent: ArrayList<TimeLineContent>,

        @SerializedName("img_path")
        val imgPath: String,

        @SerializedName("img_caption")
        val imgCaption: String,

        @SerializedName("time")
        val time: String,

        @SerializedName("full_time")
        val fullTime: String,

        @SerializedName("link")
        val link: String,

        @SerializedName("authors")
        val authors: ArrayList<Author>,

        @SerializedName("multi_author_image")
        val multiAuthorImg: String,

        @SerializedName("category")
        val category: Category
)
