/*
 * Holds the string values shared by the site membership request screens: request states, approve
 * and deny actions, key names and profile destinations.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject

const val ACCEPTED = "accepted"

const val APPROVED = "approved"

const val PENDING = "pending"

const val REJECTED = "rejected"

const val EMPTY = ""

const val ACTION = "action"

const val LAND_TO = "landTo"

const val ZERO = "0"

const val SITE_ID_R = "siteId"

const val REQUEST_ID = "request_id"

const val SITE_REQUEST_ID = "siteRequestId"

const val SITE_REQUEST = "SiteRequest"

const val PRIVATE_SITE_REQUEST_ID = "privateSiteRequestId"

const val CONTENT_ID = "contentId"

const val CONTENT_TYPE_SITE = "contentType"

const val TITLE = "title"

const val OTHER_PROFILE = "OtherProfile"

const val SELF_PROFILE = "SelfProfile"

const val APPROVE = "approve"

/**
 * The value is "deny", not "reject", so compare against this constant rather than a literal.
 */
const val REJECT = "deny"

const val DECLINED = "declined"

const val PEOPLE_ID = "peopleId"
