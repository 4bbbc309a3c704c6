package com.oblalin.aurora.zeus.helper

/**
 * Pairs a node with a selected index. The index is a var, so the selection can change without a
 * new wrapper.
 */
class OrganizationUserNodeWrapper(
    val userNode: OrganizationUserNode,
    var selectedUserIndex: Int// Index of the selected user
)
