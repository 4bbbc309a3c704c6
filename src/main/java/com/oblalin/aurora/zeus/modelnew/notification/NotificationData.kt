/*
 * Holds notification fields that Gson reads; every parameter defaults to null, so a payload may
 * leave out any key.
 */
package com.oblalin.aurora.zeus.modelnew.notification

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the keys "Url", "notificationtext" and "sentById" into url, notificationText and
 * peopleId. Only title is a var, so it is the only field that can be reassigned.
 */
data class NotificationData(
    @SerializedName("Url") val url: String? = null,
    val badge: String? = null,
    val contentType: String? = null,
    val feedCommentId: String? = null,
    val feedId: String? = null,
    val notificationType: String? = null,
    @SerializedName("notificationtext") val notificationText: String? = null,
    @SerializedName("sentById") val peopleId: String? = null,
    var title: String? = null,
    val siteId: String? = null,
    val fileId: String? = null,
    val notificationId: String? = null,
    val isActionable: Boolean? = null,
    val isMustRead:Boolean? = null,
    val contentId: String? = null,
    val privateSiteRequestId: String? = null,
    val messageId: String? = null
)
