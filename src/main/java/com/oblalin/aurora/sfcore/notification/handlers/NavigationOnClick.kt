package com.oblalin.aurora.sfcore.notification.handlers

/**
 * What a notification or home row asks of the screen that lists it.
 */
interface NavigationOnClick {

    fun getContentTypeApi(hashMap: Map<String, String>)
    fun navigateToShareSocialCamapaign(campaignId: String)
    fun setPullToRefresh(pullToRefresh: Boolean)
    fun makeActivityNotificatiosAsRead(notificationId: String?, position: Int)
}
