/*
 * Holds one news entry parsed by Gson, with each SerializedName key mapping a snake_case JSON
 * field onto a property, plus three mutable display fields for ads.
 */
package com.britevik.bangla.dataClasses

import com.britevik.bangla.utils.ViewType
import com.google.android.gms.ads.AdSize
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these values. The last three fields have no SerializedName, so they are
 * matched only by name. As vars they can be changed after parsing; they start as TYPE_ITEM with a
 * banner size.
 */
data class News(
  @SerializedName("content_id")
  val contentId: Long = -1,
  @SerializedName("content_heading")
  val contentHeading: String  = "",
  @SerializedName("subcat_id")
  val subCatId: String  = "",
  @SerializedName("content_details")
  val contentDetails:String = "",
  @SerializedName("created_at")
  val createdAt: String = "",
  @SerializedName("quatation")
  val quatation: String = "",
  @SerializedName("reporting_area")
  val reportingArea: String = "",
  @SerializedName("video_id")
  val videoId: String = "",
  @SerializedName("video_type")
  val videoType: String = "",
  @SerializedName("tags")
  val tags: ArrayList<Tag> = ArrayList(),
  @SerializedName("img_path")
  val imgPath: String = "",
  @SerializedName("img_caption")
  val imgCaption: String = "",
  @SerializedName("time")
  val time: String = "",
  @SerializedName("link")
  val link: String = "",
  @SerializedName("full_time")
  val fullTime: String = "",
  @SerializedName("authors")
  val authors: ArrayList<Author> = ArrayList(),
  @SerializedName("category")
  val category: Category = Category(),
  var viewType: Int = ViewType.TYPE_ITEM,
  var adUnitId: String = "",
  var adSize: AdSize = AdSize.BANNER
  )
