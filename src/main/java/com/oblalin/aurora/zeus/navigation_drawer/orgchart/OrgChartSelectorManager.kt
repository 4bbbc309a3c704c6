/*
 * Singleton holding the org chart's last selected and last clicked positions as shared mutable
 * state; each pair is a node (row) index plus an item index within that row, starting at -1.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild

object OrgChartSelectorManager {

    var selectedNodePosition = -1
    var selectedItemPosition = -1
    var clickedItemPosition = -1
    var clickedNodePosition = -1

    var listofChildrenAndSiblings: List<OrganizationChild>? = null

    fun setClickedState(nodePosition: Int, itemPosition: Int) {

        clickedItemPosition = itemPosition
        clickedNodePosition = nodePosition

    }

    fun setSelectionState(
            nodePosition: Int,
            itemPosition: Int,
            list: List<OrganizationChild>) {

        selectedNodePosition = nodePosition
        selectedItemPosition = itemPosition
        // Stores a reference to the passed list, replacing whatever list an earlier selection
        // recorded.
        listofChildrenAndSiblings = list

    }


}
