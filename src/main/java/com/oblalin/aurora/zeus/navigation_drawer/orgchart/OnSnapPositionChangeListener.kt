/*
 * Callback contract reporting which item a snapping horizontal row settled on, with that row's
 * list and layout manager.
 */
package com.oblalin.aurora.zeus.navigation_drawer.orgchart

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild

interface OnSnapPositionChangeListener{
    fun onSnapPositionChanged(position:Int,siblingsAndUser:List<OrganizationChild>?,linearLayoutManager: LinearLayoutManager)
}
