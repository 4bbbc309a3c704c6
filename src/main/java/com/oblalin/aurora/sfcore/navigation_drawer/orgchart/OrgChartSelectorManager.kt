/*
 * Process-wide singleton holding the org chart's selected and clicked node and item positions plus
 * the last children-and-siblings list, so one caller can read state another set.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild

object OrgChartSelectorManager {
    /**
     * -1 marks that nothing has been selected or clicked yet.
     */
    var selectedNodePosition = -1
    var selectedItemPosition = -1
    var clickedNodePosition = -1
    var clickedItemPosition = -1
    var listofChildrenAndSiblings:List<OrganizationChild>?=null

    fun setSelectionState(nodePosition:Int,itemPosition:Int,list:List<OrganizationChild>){
        selectedNodePosition = nodePosition
        selectedItemPosition = itemPosition
        listofChildrenAndSiblings = list
    }
    /**
     * Updates only the clicked pair; the selection and the stored list stay unchanged.
     */
    fun setClickedState(nodePosition:Int,itemPosition:Int){
        clickedNodePosition = nodePosition
        clickedItemPosition = itemPosition
    }
}
