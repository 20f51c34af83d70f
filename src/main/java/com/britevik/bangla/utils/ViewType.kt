/*
 * Integer codes that mark which kind of row a list entry is.
 */
package com.britevik.bangla.utils

object ViewType {
    const val TYPE_HEADER = 1
    const val TYPE_ITEM = 2
    const val TYPE_IMAGE = 3
    const val TYPE_AD = 4

}
