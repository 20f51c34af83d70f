package com.britevik.bangla.model

import androidx.fragment.app.Fragment

/**
 * Pairs a saved-items tab title with the fragment instance shown on that page.
 */
class SavedItemPagerModel(val title: String, val fragment: Fragment)
