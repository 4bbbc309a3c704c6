/*
 * String constants shared by the site membership code: map and extra keys, request status and
 * action values, and screen or source tags.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership

/**
 * This is a string, not a number, so it matches only text equal to "0".
 */
const val ZERO="0"

const val CONTENT_ID="contentId"
const val OTHER_PROFILE="OtherProfile"
const val EMPTY=""
const val ACCEPTED="accepted"
const val PENDING="pending"
const val DECLINED="declined"

const val APPROVE="approve"
const val REJECTED="rejected"
const val APPROVED="approved"

const val PEOPLE_ID="peopleId"

/**
 * Capitalised, unlike the lowercase status values above, so equals() checks must match this case.
 */
const val PUBLIC="Public"
const val PRIVATE="Private"

const val SITE_REQUEST="SiteRequest"


const val TARGET="target"
const val APPROVE_MEMBERSHIP="approveMembershipRequest"
const val REJECT_MEMBERSHIP="rejectMembershipRequest"
const val PRIVATE_SITE_ACCESS="privateSiteAccess"


const val REQUEST_ID="requestId"
const val ACTION="action"


const val CONTENT_TYPE="contentType"

const val REJECT="Reject"

const val SELF_PROFILE="SelfProfile"

const val TITLE="title"

const val REQUEST_APPROVAL="RequestApprovalDataServer"
const val SITE_DATA_SAVER="SiteDataServer"
const val LAND_TO="landTo"
const val PRIVATE_SITE_REQUEST_ID="privateSiteRequestId"

const val SITE_TYPE="siteType"
const val TYPE="type"
const val SITE_ID="siteId"
