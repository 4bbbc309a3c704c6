/*
 * Relative endpoint paths and related strings for identity, content, launchpad, notification and
 * update services.
 */
package com.oblalin.aurora.zeus.constants

const val USER_PROFILE_URL = "v1/identity/accounts/users/profile"
const val UPDATE_END_POINT = "update-manager"
const val SIMPPLER = "simpplr-dri"
/**
 * A full header line in name-and-value form, not a bare media type.
 */
const val CONTENT_TYPE_ = "Content-Type: application/json"
/**
 * The brand asset paths start with a slash, unlike the API paths.
 */
const val BRAND_JS_URL = "/mobileContent.min.js"
const val BRAND_CSS_URL = "/mobileContent.min.css"
const val LAUNCHPAD_API = "v1/account/launchpad/apps/list"
const val BASIC_ORG_URL = "v1/identity/appConfig"
const val AUTH_TOKEN_URL = "v1/identity/oauth/token"
/**
 * Placeholders in braces, such as siteId and siteRequestId, must be filled before the path is
 * used.
 */
const val SITE_MEMBERSHIP_APPROVAL = "v1/content/sites/{siteId}/membership/approval"
const val SITE_MEMBERSHIP_REQUEST = "v1/content/sites/membership/request/{siteRequestId}"
const val FCM_TOKEN_URL = "v1/notification/device/tokens"
