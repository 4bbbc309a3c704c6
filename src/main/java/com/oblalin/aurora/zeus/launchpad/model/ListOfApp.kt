/*
 * One app entry: nullable url, name and img, each defaulting to null.
 */
package com.oblalin.aurora.zeus.launchpad.model

data class ListOfApp(
    var url: String? = null,
    var name: String? = null,
    var img: String? = null
)
