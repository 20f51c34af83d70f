/*
 * Pairs an ad unit id with the AdSize to load it at.
 */
package com.britevik.bangla.dataClasses

import com.google.android.gms.ads.AdSize

data class Ad(val adUnitId: String, val adSize: AdSize)
