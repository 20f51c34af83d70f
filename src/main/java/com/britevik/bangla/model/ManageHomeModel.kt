package com.britevik.bangla.model

/**
 * One home-screen section in the manage-home list. The list is stored with Gson, so the JSON keys
 * are the field names "title" and "isSelected". Sections start selected, so the default list shows
 * every tab and the two pinned entries (which cannot be toggled) stay shown. All constructor
 * parameters have defaults, so there is a no-arg constructor for Gson and isSelected keeps its
 * initializer when the key is absent.
 */
class ManageHomeModel(var title: String? = null) {
    var isSelected: Boolean = true
}
