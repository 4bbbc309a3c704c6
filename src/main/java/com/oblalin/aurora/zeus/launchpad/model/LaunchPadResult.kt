/*
 * Launchpad payload holding two nullable lists, links and apps, both null by default.
 */
package com.oblalin.aurora.zeus.launchpad.model

data class LaunchPadResult(
    var listOfLinks: List<ListOfLink>? = null,
        var listOfApps: List<ListOfApp>? = null
)
