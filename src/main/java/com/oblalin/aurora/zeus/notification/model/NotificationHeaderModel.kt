/*
 * Mutable data holder pairing a header title with a badge count.
 */
package com.oblalin.aurora.zeus.notification.model

data class NotificationHeaderModel(var title: String,
                                   var badgeNumber: Int)
