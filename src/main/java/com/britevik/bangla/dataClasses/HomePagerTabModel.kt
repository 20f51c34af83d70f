/*
 * Pairs a pager tab's title with the Fragment shown for it.
 */
package com.britevik.bangla.dataClasses

import androidx.fragment.app.Fragment

data class HomePagerTabModel(
    val title: String,
    val fragment: Fragment,
)
