package com.oblalin.aurora.sfcore.notification.handlers;

import java.util.Map;

/**
 * What a notification or home row asks of the screen that lists it.
 */
public interface NavigationOnClick {

    void getContentTypeApi(Map<String, String> hashMap);

    void navigateToShareSocialCamapaign(String campaignId);

    void setPullToRefresh(boolean pullToRefresh);

    void makeActivityNotificatiosAsRead(String notificationId, int position);
}
