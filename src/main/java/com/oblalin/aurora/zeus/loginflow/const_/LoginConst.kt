/*
 * String keys and values for the login flow: OAuth parameter names, status and yes/no values,
 * platform names, a URL scheme and asset types.
 */
package com.oblalin.aurora.zeus.loginflow.const_

const val AUTHORITY = "oauth"

const val CODE = "code"
const val CLIENT_ID = "client_id"
const val CLIENT_SECRET = "client_secret"

const val DENIED = "denied"
const val YES = "Yes"
const val NO = "NO"
const val ACTIVE = "Active"

const val ANDROID = "android"
const val ANDROID_ = "Android"
const val SCHEME = "simpplr"
const val JS = "js"
const val CSS="css"
const val NATIVE="NATIVE"
