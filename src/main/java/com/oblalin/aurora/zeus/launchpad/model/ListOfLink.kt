/*
 * One link entry; every field is nullable, and itemOrder is held as a String.
 */
package com.oblalin.aurora.zeus.launchpad.model

data class ListOfLink(
    var url: String? = null,
    var onOff: Boolean? = null,
    var name: String? = null,
    var itemOrder: String? = null,

)
