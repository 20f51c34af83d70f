/*
 * Gson fills this model for a styled section, pairing its title, type, colour strings and topic
 * with a news list.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class SpecialResModel(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("background_color") val backgroundColor: String,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("topic") val topic: Topic,
    @SerializedName("contents") val data: ArrayList<News>
)
