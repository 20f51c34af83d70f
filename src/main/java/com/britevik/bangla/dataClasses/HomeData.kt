/*
 * Gson fills this from a JSON section: its name, category id and list of News items.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("name")
    val name:String,
    @SerializedName("cat_id")
    val catId:Long,
    @SerializedName("contents")
    val contents:ArrayList<News>
)
