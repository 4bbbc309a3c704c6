/*
 * Carries one notification parsed by Gson; each field is nullable and defaults to null, and url,
 * notificationText and peopleId map from the JSON keys Url, notificationtext and sentById.
 */
package com.oblalin.aurora.sfcore.modelnew.notification

import com.google.gson.annotations.SerializedName

/**
 * Only title is a var, so it alone can be reassigned after parsing.
 */
data class NotificationData (
    @SerializedName("Url")
    val url: String?= null,
    val badge: String?= null,
    val contentType: String?= null,
    val feedCommentId: String?= null,
    val feedId: String?= null,
    val isClickable: Boolean?= null,
    val notificationType: String?= null,
    @SerializedName("notificationtext")
    val notificationText: String?= null,
    @SerializedName("sentById")
    val peopleId: String?= null,
    var title: String?= null,
    val siteId: String?= null,
    val fileId: String?= null,
    val notificationId: String?= null,
    val isActionable: Boolean?= null,
    val isMustRead: Boolean?= null,
    val contentId: String?=null,
    val privateSiteRequestId: String?=null
)
