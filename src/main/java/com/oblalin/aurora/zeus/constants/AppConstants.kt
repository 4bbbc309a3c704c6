/*
 * App-wide constants: notification channel settings, config-change keys with their integer update
 * codes, a link-origin key, an ellipsis string and a fragment class name.
 */
package com.oblalin.aurora.zeus.constants

const val NOTIFICATION_CHANNEL_ID = "default"
const val NOTIFICATION_CHANNEL_NAME = "Example App"
const val NOTIFICATION_CHANNEL_DESC = "Example App Description"
const val APP_CONFIG_CHANGED = "app-config"
const val USER_CONFIG_CHANGED = "user-profile"
const val APP_CONFIG_UPDATE = 1010
const val USER_CONFIG_UPDATE = 1011
const val COMING_FROM_LINK = "comingFromLink"
const val ELLIPSIS = "..."
const val LAUNCHPAD_FRAG = "com.oblalin.aurora.zeus.launchpad.view.LaunchpadFragment"
