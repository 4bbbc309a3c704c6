/*
 * Pairs a status string with the must-read message found under the JSON key result.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only result lacks a default, so Kotlin callers must always pass it when constructing this class.
 */
data class MustReadMessageResult(@Expose
                                 @SerializedName("status")
                                 var status: String = "",
                                 @Expose
                                 @SerializedName("result") var result: MustReadMessage)
