/*
 * Gson model of an author profile, with each field read from its snake_case JSON key. Designation,
 * bio and the three social links are nullable. The other fields are declared non-null, but Gson
 * fills them by reflection, so a missing key can still leave them null.
 */
package com.britevik.bangla.dataClasses

import com.google.gson.annotations.SerializedName

data class Author(@SerializedName("author_id") val authorId: Long,
                  @SerializedName("author_name") val authorName: String,
                  @SerializedName("designation") val designation: String?,
                  @SerializedName("author_bio") val authorBio: String?,
                  @SerializedName("facebook_url") val facebookUrl: String?,
                  @SerializedName("twitter_url") val twitterUrl: String?,
                  @SerializedName("linkedIn_url") val linkedInUrl: String?,
                  @SerializedName("img_path") val imgPath: String,
                  @SerializedName("author_slug") val authorSlug: String)
