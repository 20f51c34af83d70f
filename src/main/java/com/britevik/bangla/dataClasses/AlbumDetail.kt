/*
 * Gson model of an album with its photos; the JSON key "description" fills albumDescription.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class AlbumDetail(
    @SerializedName("album_id") val albumId: Long,
    @SerializedName("album_name") val albumName: String,
    @SerializedName("description") val albumDescription: String,
    @SerializedName("photos") val photos: ArrayList<Photo>)
