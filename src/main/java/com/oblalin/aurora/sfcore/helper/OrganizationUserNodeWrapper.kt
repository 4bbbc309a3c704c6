/*
 * Pairs an organization user node with a changeable selected-user index.
 */
package com.oblalin.aurora.sfcore.helper

class OrganizationUserNodeWrapper(
    val userNode: OrganizationUserNode,
    var selectedUserIndex: Int
)
