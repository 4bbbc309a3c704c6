/*
 * Describes one launchpad link: URL, on/off flag, name and an order value.
 */
package com.oblalin.aurora.sfcore.launchpad.model

data class ListOfLink(
    var url: String? = null,

    var onOff: Boolean? = null,

    var name: String? = null,

    var itemOrder: String? = null
)
