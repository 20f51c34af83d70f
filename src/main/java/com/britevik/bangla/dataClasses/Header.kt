/*
 * Pairs a category id with a name; equality compares both.
 */
package com.britevik.bangla.dataClasses

data class Header(val catId: Long,val name: String)
