package com.britevik.bangla.model

import java.io.Serializable

/**
 * Element type of the related list in NewsModel and ContentDetailModel. No code reads or writes
 * any of its fields yet. Serializable because NewsModel holds a list of these.
 */
class RelatedModel : Serializable
