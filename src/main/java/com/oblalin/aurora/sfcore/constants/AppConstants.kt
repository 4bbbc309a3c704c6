/*
 * Shared string constants for the notification channel, a link-origin key and the ellipsis text.
 */
package com.oblalin.aurora.sfcore.constants

const val NOTIFICATION_CHANNEL_ID = "default"
const val NOTIFICATION_CHANNEL_NAME = "Brightdesk"
const val NOTIFICATION_CHANNEL_DESC = "Brightdesk Description"

const val COMING_FROM_LINK = "comingFromLink"

//ellipsis
const val ELLIPSIS = "..."
