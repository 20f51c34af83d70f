package com.britevik.bangla.fragment.dashboard

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "HomePageFragment"
