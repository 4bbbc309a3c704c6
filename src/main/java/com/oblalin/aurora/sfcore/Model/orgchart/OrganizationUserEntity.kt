package com.oblalin.aurora.sfcore.Model.orgchart

import com.google.gson.annotations.SerializedName

/**
 * siblings is never null here, unlike children in OrganizationResult.
 */
data class OrganizationUserEntity
    (
    @field:SerializedName("siblings")
    val siblings: List<OrganizationChild>,
    @field:SerializedName("person")
    val person: OrganizationChild
)
