/*
 * Holds one related content entry that Gson maps from the JSON keys declared in SerializedName.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

/**
 * Has the same fields as PopularContent, except that it reads subcat_id into subCatId where
 * PopularContent reads cat_id.
 */
data class RelatedContent(
    @SerializedName("content_id")
    val contentId: Long,
    @SerializedName("content_heading")
    val contentHeading: String,
    @SerializedName("subcat_id")
    val subCatId: Long,
    @SerializedName("img_path")
    val imgPath: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("full_time")
    val fullTime: String,
    @SerializedName("category")
    val category: com.britevik.bangla.dataClasses.Category
)
