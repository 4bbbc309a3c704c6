/*
 * Gson model of a polling response where result is a plain string rather than an object; since
 * every property has a default, Kotlin also emits a no-argument constructor.
 */
package com.oblalin.aurora.sfcore.newsletter.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsletterPolling(
    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("result")
    var result: String? = null,

    @Expose
    @SerializedName("responseTimeStamp")
    var responseTimeStamp: String? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null
)
