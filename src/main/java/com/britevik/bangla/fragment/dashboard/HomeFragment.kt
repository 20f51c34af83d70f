package com.britevik.bangla.fragment.dashboard

/**
 * Log tag. It is private, so it is visible only in this file.
 */
private const val TAG = "HomeFragment"
