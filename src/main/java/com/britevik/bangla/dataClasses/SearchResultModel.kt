/*
 * Gson fills this model from a search response, splitting results into news, photo albums and
 * videos.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class SearchResultModel(
    @SerializedName("news") val news: ArrayList<News>,
    @SerializedName("photos") val photos: ArrayList<PhotosAlbum>,
    @SerializedName("videos") val videos: ArrayList<Video>
)
