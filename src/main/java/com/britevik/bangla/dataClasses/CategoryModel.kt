/*
 * Gson fills these fields from a category's JSON keys, named by each SerializedName. Every
 * parameter has a default, so keys missing from the JSON keep those defaults.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

/**
 * The subCategories and tags lists are var, so they can be replaced after parsing.
 */
data class CategoryModel(
    @JvmField
    @SerializedName("cat_id")
    val catId: Long = 0,
    @SerializedName("cat_slug")
    val catSlug: String = "",
    @SerializedName("cat_name")
    val catName: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("sub_categories")
    var subCategories: ArrayList<SubCategory> = arrayListOf(),
    @SerializedName("tags")
    var tags: ArrayList<Tag> = arrayListOf(),
)
