/*
 * Gson model of a category. Every field has a default, so Kotlin also generates a no-argument
 * constructor, and an unset id is -1.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class Category(@SerializedName("cat_id") val categoryId: Long = -1,
                    @SerializedName("cat_name") val categoryName: String = "",
                    @SerializedName("cat_slug") val categorySlug: String = "",
                    @SerializedName("type") val type: String = "")
