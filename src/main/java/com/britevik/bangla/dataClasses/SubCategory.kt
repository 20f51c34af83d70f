/*
 * Gson maps one subcategory entry, whose JSON keys carry a subcat prefix, into id, name, slug and
 * type.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class SubCategory(
    @SerializedName("subcat_id") val subCategoryId: Long,
    @SerializedName("subcat_name") val subCategoryName: String,
    @SerializedName("subcat_slug") val subCategorySlug: String,
    @SerializedName("type") val type: String
)
