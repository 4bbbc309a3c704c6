/*
 * Maps the JSON result array onto customFields, while message, timestamp and status keep their own
 * names.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign

import com.oblalin.aurora.zeus.model.SimpplrModel

import com.google.gson.annotations.SerializedName

data class CustomFieldInfoResponse(
    val message: String,
    val responseTimeStamp: Long,
    @SerializedName("result")
    val customFields: List<CustomFields>,
    val status: String
) : SimpplrModel()
