/*
 * Header preset and color strings, any of which may be null.
 */
package com.oblalin.aurora.zeus.model.BasicOrgInfo

data class Header (
    val preset: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val iconColor: String?,
    val notificationBubble: String?
)
