/*
 * Callback through which a tapped app row hands its item to the host.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps

import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

interface AppsClickListener {
    fun onClick(app: ListOfApp)
}
