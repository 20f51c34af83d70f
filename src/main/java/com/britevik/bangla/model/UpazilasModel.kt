package com.britevik.bangla.model

/**
 * An upazila in the location search spinner. The prompt row is built with only a name and keeps
 * upazila_id 0.
 */
class UpazilasModel(var upazila_name: String? = null) {
    var upazila_id: Long = 0
}
