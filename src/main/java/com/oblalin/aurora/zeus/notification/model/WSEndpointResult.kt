/*
 * Carries one mutable url string and has no other behavior.
 */
package com.oblalin.aurora.zeus.notification.model

data class WSEndpointResult(
    var url: String
)
