/*
 * Gson model of a response envelope around a nested Result; every field is nullable, so keys
 * missing from the JSON stay null.
 */
package com.oblalin.aurora.sfcore.newsletter.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Newsletter {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("result")
    var result: Result? = null

    @Expose
    @SerializedName("responseTimeStamp")
    var responseTimeStamp: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
}
