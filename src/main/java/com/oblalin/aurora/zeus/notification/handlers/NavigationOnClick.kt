/*
 * Callbacks a notification screen implements so click handling can fetch, navigate, toggle refresh
 * and mark items read.
 */
package com.oblalin.aurora.zeus.notification.handlers

interface NavigationOnClick {

    fun getContentTypeApi(bundle: Map<String,String>)
    fun navigateToShareSocialCamapaign(contentId : String)
    fun setPullToRefresh(enable : Boolean)
    fun makeActivityNotificatiosAsRead(notificationId : String?, position : Int)
}
