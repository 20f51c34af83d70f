/*
 * Like Ad, but both fields have defaults, so it can be built with no arguments.
 */
package com.britevik.bangla.dataClasses

import com.google.android.gms.ads.AdSize

data class AdMobModel(val adUnitId: String = "",
                      val adSize: AdSize = AdSize.BANNER)
