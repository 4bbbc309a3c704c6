/*
 * Declares top-level string constants for content detail code; each holds one literal key or
 * value, so every caller uses the same spelling.
 */
package com.oblalin.aurora.zeus.content_detail.constant

const val PAGE_TITILE = "pageTitle"

const val contentTypeValue = "contentType"
const val albumMediaIdValue = "albumMediaId"

const val comingFromNotification = "fromNotification"

const val isForContentApproval = "isForContentApproval"

const val contentID = "contentId"

const val PAGE_BODY = "pageBody"
const val includemedia = "includemedia"
const val target = "target"
const val choice = "choice"
/**
 * Unlike most of these values, mobile's text is capitalised, so any comparison against it must
 * match that casing.
 */
const val mobile = "Mobile"
const val titles = "title"
const val siteid = "siteid"
const val messageId = "message_id"

const val id = "id"
const val note = "note"

const val eventId = "eventId"
const val LIST_OF_ORGANISERS = "list_of_organisers"
const val size = "size"
const val error = "error"
