package com.oblalin.aurora.zeus.splash.viewModel

//Sync App Data
internal const val TOKEN = "token"
internal const val BUNDLE_ID = "bundleId"
internal const val APP_VERSION = "appVersion"
internal const val FCM_ID = "fcmId"

internal const val OBJECT = "object"

internal const val MOBILE_CONNENT_JS = "mobileContent.js"
internal const val MOBILE_CONNENT_CSS = "mobileContent.css"
internal const val BRANDING_CSS = "branding.css"
