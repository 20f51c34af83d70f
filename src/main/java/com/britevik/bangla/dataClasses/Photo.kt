/*
 * Holds one photo record that Gson fills from the JSON keys photo_id, img_path and description.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class Photo(
    @SerializedName("photo_id")
    val photoId: Long,
    @SerializedName("img_path")
    val imgPath: String,
    @SerializedName("description")
    val description: String,
)
