package com.oblalin.aurora.sfcore.Model.orgchart

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import com.google.gson.annotations.SerializedName

/**
 * status is an Int here, unlike the String status in FileUploadResponse.
 */
data class OrgChart (

        @field:SerializedName("status") val status: Int,
        @field:SerializedName("result") val result: OrganizationResult,
        @field:SerializedName("responseTimeStamp") val responseTimeStamp: String,
        @field:SerializedName("message") val message: String

) : SimpplrModel()
