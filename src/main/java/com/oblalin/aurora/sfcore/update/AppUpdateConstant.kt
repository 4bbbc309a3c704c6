package com.oblalin.aurora.sfcore.update

/**
 * How many app starts pass between two soft or disclaimer update dialogs.
 */
val APP_UPDATE_OPEN_COUNT = 3

// Keys and values of the update-manager request body.
val BUILD_NUMBER_KEY = "build_number"
val RELEASE_VERSION_KEY = "release_version"
val PACKAGE_VERSION_KEY = "package_version"
val APP_PLATFORM_KEY = "platform"
val ANDROID_KEY = "android"

// Analytics values for the update dialog that was shown.
val EVENT_SOFT = "soft_update"
val EVENT_DISCLAIMER = "disclaimer_update"
val EVENT_FORCE = "force_update"
val EVENT_FORCE_LOGOUT = "force_update_with_logout"
