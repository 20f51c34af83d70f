/*
 * Pairs a tab title with the fragment shown under that tab.
 */
package com.britevik.bangla.dataClasses

import androidx.fragment.app.Fragment

data class PagerTabModel(val title: String, val fragment: Fragment)
