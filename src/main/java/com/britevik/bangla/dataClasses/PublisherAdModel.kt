/*
 * Describes an ad slot by its unit id and size, with the size defaulting to AdSize.BANNER.
 */
package com.britevik.bangla.dataClasses

import com.google.android.gms.ads.AdSize

data class PublisherAdModel(
    val adUnitId: String = "",
    val adSize: AdSize = AdSize.BANNER
)
