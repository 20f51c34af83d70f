/*
 * Holds one photo album record that Gson maps from snake_case JSON keys through SerializedName, so
 * renaming a Kotlin property leaves the JSON mapping unchanged.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

/**
 * Each album nests a list of Tag objects and a single Category object, both read from nested JSON.
 */
data class PhotosAlbum(
    @SerializedName("album_id")
    val albumId: Long,
    @SerializedName("subcat_id")
    val subCatId: Long,
    @SerializedName("album_name")
    val albumName: String,
    @SerializedName("img_path")
    val imgPath: String,
    @SerializedName("tags")
    val tags: ArrayList<com.britevik.bangla.dataClasses.Tag>,
    @SerializedName("description")
    val description: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("category")
    val category: com.britevik.bangla.dataClasses.Category,
    @SerializedName("link")
    val link: String
)
