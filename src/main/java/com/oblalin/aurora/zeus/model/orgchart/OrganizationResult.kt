/*
 * Groups a user node with parent, grandparent and child entries; only parent and childrenList are
 * declared nullable, so callers must handle null there.
 */
package com.oblalin.aurora.zeus.model.orgchart

import com.google.gson.annotations.SerializedName

data class OrganizationResult
    (
    @field:SerializedName("userNode")
    val userNode: OrganizationUserEntity,
    @field:SerializedName("parent")
    val parent: OrganizationUserEntity?,
    @field:SerializedName("children")
    val childrenList: List<OrganizationChild>?,
    @field:SerializedName("grandparent")
    val grandParent: OrganizationUserEntity
)
