/*
 * Gson maps each named JSON key to one HomeData section.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

/**
 * Every section is nullable, so a key absent from the JSON leaves that section null rather than
 * failing the whole parse; readers must check each one.
 */
data class HomeModel(
    @SerializedName("top")
    val top: HomeData?,
    @SerializedName("national")
    val national: HomeData?,
    @SerializedName("sports")
    val sports: HomeData?,
    @SerializedName("politics")
    val politics: HomeData?,
    @SerializedName("international")
    val international: HomeData?,
    @SerializedName("country")
    val country: HomeData?,
    @SerializedName("entertainment")
    val entertainment: HomeData?,
    @SerializedName("lifestyle")
    val lifestyle: HomeData?,
    @SerializedName("feature")
    val feature: HomeData?,
    @SerializedName("opinion")
    val opinion: HomeData?,
)
