package com.britevik.bangla.fragment

/**
 * The listener classes log under this same literal string.
 */
private const val TAG = "NewsDetailFragment"


private const val KEY_CONTENT_ID = "key_content_id"


private const val VIDEO_TYPE_YOUTUBE = "youtube"


private const val VIDEO_TYPE_FACEBOOK = "facebook"
