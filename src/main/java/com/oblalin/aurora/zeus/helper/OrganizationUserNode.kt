package com.oblalin.aurora.zeus.helper

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild
import com.oblalin.aurora.sfcore.Model.orgchart.OrganizationUser
import com.oblalin.aurora.zeus.model.orgchart.OrganizationUserEntity

/**
 * One position in the org chart: the user, the parent, and sorted lists of children and siblings.
 */
class OrganizationUserNode {
    // To access User details of the current Node
     var user: OrganizationUser? = null

    // Node of the current parent
    var parentNode: OrganizationUserEntity? = null

    /**
     * Set separately from parentNode. Nothing here keeps the two in step.
     */
    var parentID: String? = null

    // Indicator if the current Node has a Parent related to it or not
    var hasParent: Boolean = true

    // The current node's sorted list of children
    var sortedListOfChildren: MutableList<OrganizationChild>? = mutableListOf()

    // The current node's sorted list of the user and its siblings
    var sortedListOfUserAndSiblings: MutableList<OrganizationChild> = mutableListOf()
}
