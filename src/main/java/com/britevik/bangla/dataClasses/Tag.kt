/*
 * Holds a tag parsed by Gson and lets Android pass it between components as a Parcelable. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package com.britevik.bangla.dataClasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("tag_id") val tagId: Long,
    @SerializedName("tag_name") val tagName: String,
    @SerializedName("tag_slug") val tagSlug: String,
    @SerializedName("tag_type") val tagType: String
) : Parcelable {
    /**
     * Reads the id first, then name, slug and type, matching writeToParcel. A null string read
     * back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(tagId)
        parcel.writeString(tagName)
        parcel.writeString(tagSlug)
        parcel.writeString(tagType)
    }

    override fun describeContents(): Int = 0
    /**
     * Named CREATOR because Android looks up that static field to rebuild Tag objects from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(parcel)
        }

        override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
    }
}
