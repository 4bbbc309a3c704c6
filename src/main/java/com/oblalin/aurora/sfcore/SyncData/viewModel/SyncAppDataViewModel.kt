package com.oblalin.aurora.sfcore.SyncData.viewModel

const val FCM_ID = "fcmId"
const val TOKEN = "token"
const val OBJECT = "object"
const val APP_VERSION = "appVersion"
const val BUNDLE_ID = "bundleId"
/**
 * These three values are file names, extension included, not bare keys.
 */
const val MOBILE_CONNENT_CSS = "mobileContent.css"
const val MOBILE_CONNENT_JS = "mobileContent.js"
const val BRANDING_CSS = "branding.css"
