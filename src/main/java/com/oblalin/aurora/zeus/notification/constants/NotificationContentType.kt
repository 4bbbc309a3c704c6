/*
 * Lowercase content-type strings plus one approval-request key; matching is case-sensitive.
 */
package com.oblalin.aurora.zeus.notification.constants

object NotificationContentType {
    const val page = "page"
    const val album = "album"
    const val event = "event"
    const val Content_Approval_Request = "Content_Approval_Request"
}
