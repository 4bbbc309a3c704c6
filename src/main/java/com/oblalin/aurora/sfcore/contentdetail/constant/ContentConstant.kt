/*
 * Holds shared string keys, several of which the content-detail screens use as bundle-argument and
 * intent-extra names, together with five integer rating levels.
 */
package com.oblalin.aurora.sfcore.contentdetail.constant

const val choice = "choice"
const val note = "note"
const val error = "error"
const val PAGE_TITILE = "pageTitle"
const val PAGE_BODY = "pageBody"
const val titles = "title"
const val FEEDBACK = "feedback"
const val RATING = "rating"
const val contentID = "contentId"
const val siteid = "siteid"
const val id = "id"
const val target = "target"
const val size = "size"

const val comingFromNotification = "fromNotification"
const val contentTypeValue = "contentType"
const val isForContentApproval = "isForContentApproval"
const val mobile = "Mobile"
const val image_hidden = "hidden"
const val includemedia = "includeMedia"
const val albumMediaIdValue = "albumMediaId"
/**
 * The rating levels run from 1 for VeryPositive to 5 for VeryNegative, so a smaller value means a
 * more favourable rating.
 */
const val Positive = 2

const val Neutral = 3

const val Negative = 4
const val VeryPositive = 1

const val VeryNegative = 5
const val eventId = "eventId"
