/*
 * Callback reporting a snap position change together with the children-and-siblings list, which
 * may be null, and its layout manager.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.orgchart

import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.zeus.model.orgchart.OrganizationChild

/**
 * Position changed callback
 */
interface OnSnapPositionChangeListener {
    fun onSnapPositionChanged(position: Int, childrenAndSiblings: List<OrganizationChild>?, layoutManager: LinearLayoutManager)
}
