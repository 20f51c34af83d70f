package com.britevik.bangla.fragment

/**
 * Same bundle key that showSavedState reads the video id from.
 */
private const val KEY_CONTENT_ID = "key_video_id"
