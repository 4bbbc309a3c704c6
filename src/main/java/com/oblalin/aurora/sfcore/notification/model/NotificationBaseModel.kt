package com.oblalin.aurora.sfcore.notification.model

import com.oblalin.aurora.sfcore.Model.Notifications.User

/**
 * One notification of the activity list, as the server sends it.
 */
data class NotificationBaseModel(
    var user: User? = null,
    var url: String? = null,
    var text: String? = null,
    var type: String? = null,
    var contentType: String? = null,
    var category: String? = null,
    var fileId: String? = null,
    var siteId: String? = null,
    var privateSiteRequestId: String? = null,
    var state: String? = null,
    var stamp: String? = null,
    var isSeen: Boolean = false,
    var isMustRead: Boolean = false,
    var isRead: Boolean = false,
    var isActionable: Boolean = false,
    var id: String? = null,
    var campaignId: String? = null,
    var createdAt: String? = null,
    var contentId: String? = null,
    var newsletterId: String? = null,
    var feedId: String? = null,
    var feedCommentId: String? = null,
    var listOfUser: List<User>? = null
)
