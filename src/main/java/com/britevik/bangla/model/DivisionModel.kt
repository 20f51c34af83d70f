package com.britevik.bangla.model

/**
 * A division in the location search spinner. The prompt row is built with only a name and keeps
 * division_id 0.
 */
class DivisionModel(var division_name: String? = null) {
    var division_id: Long = 0
}
