package com.oblalin.aurora.zeus.model.orgchart

import k7.c_2

/**
 * parent and children may be null, while userNode and grandParent are declared non-null.
 */
data class OrganizationResult
    (
    @field:c_2("userNode")
    val userNode: OrganizationUserEntity,
    @field:c_2("parent")
    val parent: OrganizationUserEntity?,
    @field:c_2("children")
    val childrenList: List<OrganizationChild>?,
    @field:c_2("grandparent")
    val grandParent: OrganizationUserEntity
)
