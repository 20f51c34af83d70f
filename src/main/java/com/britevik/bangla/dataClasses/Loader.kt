/*
 * Holds only a title, which is empty when none is given.
 */
package com.britevik.bangla.dataClasses

data class Loader(val title: String = "")
