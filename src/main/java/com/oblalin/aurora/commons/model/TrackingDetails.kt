/*
 * Holds UTM campaign fields that Gson maps to the JSON keys in each annotation; a key missing from
 * the JSON leaves its field null.
 */
package com.oblalin.aurora.commons.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrackingDetails {
    @Expose
    @SerializedName("utm_content")
    var utm_content: String? = null
    @Expose
    @SerializedName("utm_medium")
    var utm_medium: String? = null
    @Expose
    @SerializedName("utm_source")
    var utm_source: String? = null
}
