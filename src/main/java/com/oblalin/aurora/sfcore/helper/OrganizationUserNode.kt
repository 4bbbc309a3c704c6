/*
 * Holds one user in an organization chart along with the parent's id and entity, the user and
 * siblings sorted, the sorted children, and a flag saying whether there is a parent.
 */
package com.oblalin.aurora.sfcore.helper

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.model.orgchart.OrganizationUserEntity

class OrganizationUserNode {
    var user: OrganizationUser? = null
    var parentID: String? = null
    var parentNode: OrganizationUserEntity? = null
    var sortedListOfUserAndSiblings = mutableListOf<OrganizationChild>()
    var sortedListOfChildren: MutableList<OrganizationChild>? = mutableListOf()
    var hasParent = true
}
