package com.britevik.bangla.fragment

/**
 * The album id is stored under a key string named for content id, not album id.
 */
private const val KEY_ALBUM_ID = "key_content_id"

const val KEY_IMG_PATH = "key_img_path"

const val KEY_TIME = "key_time"

const val KEY_SHARE_LINK = "key_share_link"

const val KEY_ALBUM_NAME = "key_album_name"

private const val KEY_CAT_ID = "key_cat_id"

private const val KEY_CAT_NAME = "key_cat_name"

private const val TAG = "PhotosAlbumsDetailFragm"
