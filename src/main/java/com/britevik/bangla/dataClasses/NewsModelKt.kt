@file:JvmName("NewsModelKt")

package com.britevik.bangla.dataClasses

/**
 * Java callers see these as NewsModelKt.TYPE_* because of the file's JvmName.
 */
const val TYPE_HEADER    = 1
const val TYPE_ITEM      = 2
const val TYPE_IMAGE     = 3
const val TYPE_AD        = 4
