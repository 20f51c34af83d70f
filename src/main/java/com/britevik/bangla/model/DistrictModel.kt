package com.britevik.bangla.model

/**
 * A district in the location search spinner. The prompt row is built with only a name and keeps
 * district_id 0.
 */
class DistrictModel(var district_name: String? = null) {
    var district_id: Long = 0
}
