package com.oblalin.aurora.zeus.model.orgchart

import com.oblalin.aurora.zeus.model.SimpplrModel
import k7.c_2

/**
 * status is an Int here, unlike the String status in FileUploadResponse.
 */
data class OrgChart (

        @field:c_2("status") val status: Int,
        @field:c_2("result") val result: OrganizationResult,
        @field:c_2("responseTimeStamp") val responseTimeStamp: String,
        @field:c_2("message") val message: String

) : SimpplrModel()
