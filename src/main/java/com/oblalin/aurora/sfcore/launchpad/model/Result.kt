/*
 * Groups the launchpad's links and apps; either list may be null.
 */
package com.oblalin.aurora.sfcore.launchpad.model

data class Result(
    var listOfLinks: List<ListOfLink>? = null,

    var listOfApps: List<ListOfApp>? = null
)
