package com.oblalin.aurora.zeus.model.orgchart

import k7.c_2

/**
 * siblings is never null here, unlike children in OrganizationResult.
 */
data class OrganizationUserEntity
    (
    @field:c_2("siblings")
    val siblings: List<OrganizationChild>,
    @field:c_2("person")
    val person: OrganizationChild
)
