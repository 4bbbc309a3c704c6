/*
 * Mutable holder for an image, name and id, each nullable and defaulting to null.
 */
package com.oblalin.aurora.zeus.notification.model

data class ActionedBy(
    var img : String? = null,
    var name : String? = null,
    var id : String? = null
)
