/*
 * Callbacks the drawer adapter uses for item, close, footer and profile taps.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter

interface NavigateListner {
    fun selectItem(position: Int)
    fun closeDrawer()
    fun itemClicked(name: String?)
    fun profileItemClicked()
}
