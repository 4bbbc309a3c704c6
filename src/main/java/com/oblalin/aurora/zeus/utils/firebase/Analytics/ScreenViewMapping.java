/*
 * Groups screen-view names into nested enums, one per area of the app, such as dashboards, sites,
 * feeds, files, search and login. Each constant is only a name and carries no fields or methods.
 */
package com.oblalin.aurora.zeus.utils.firebase.Analytics;

public class ScreenViewMapping {
    public enum Dashboard {
        Latest_Dashboard, Popular_Dashboard
    }

    public enum Site {
        New_Sites, Featured_Sites, Following_Sites, Categories_Sites,Categories_Sites_List
    }

    public enum SiteDetails {
        /**
         * Spelling is mixed, e.g. SITE_FEEDVIEW beside Site_About. Any code that relies on name()
         * or valueOf() depends on these exact spellings, so renaming a constant changes that
         * string.
         */
        Site_Dashoard, SITE_FEEDVIEW, Site_About, Site_Pages, Site_Album, PrivateSite_Request, Site_Detail_404, PrivateSite_Approve_Reject, Site_Members_Screen,Site_Pages_List
    }

    public enum SiteEvents {
        SiteEvent_ThisWeek, SiteEvent_ThisMonth, SiteEvent_Later
    }

    public enum Feed {
        HOME_FEEDVIEW, CONTENT_FEEDVIEW,event_favorite_feed,event_search_feed
    }

    public enum ReplyFeed {
        HOME_FEEDREPLY, SITE_FEEDREPLY, CONTENT_FEEDREPLY, EMAIL_LINK_FEEDREPLY, INTERNAL_LINK_FEEDREPLY, NOTIFICATION_FEEDREPLY
    }

    public enum Notification {
        Notification_Activity, Notification_Actionable
    }

    public enum Favourite {
        Favourite_Site, Favourite_People, Favourite_Content, Favourite_Files
    }

    public enum Eventlisting {
        Event_ThisWeek, Event_ThisMonth, Event_Later
    }

    public enum WriteaPostscreen {
        HOME_FEEDPOST, CONTENT_FEEDPOST, SITE_FEEDPOST, CONTENT_SHARE_FEEDPOST
    }

    public enum FileAttachmentscreen {
        Attachment_File
    }

    public enum FileAttachmentScreenRemote {
        /**
         * There are eight constants, pairing each file source with an all-files or owned-by-me
         * scope.
         */
        Intranet_AllFiles, Intranet_OwnedByMe, CRM_AllFiles, CRM_OwnedByMe, GoogleDrive_AllFiles, GoogleDrive_OwnedByMe, Folder_AllFiles, Folder_OwnedByMe
    }

    public enum AttachedFilePicker {
        Attached_FilePicker
    }

    public enum UserProfileScreen {
        User_Profile, Profile_Image_Crop, User_Blogs
    }

    public enum EditAboutScreen {
        User_EditAbout
    }

    public enum ContentDetailScreen {
        Event_Detail, Page_Detail, Blog_Detail, Album_PhotoVideo, Album_Description
    }

    public enum MustreadsScreen {
        MustRead
    }

    public enum FileDetailType {
        /**
         * These are file providers rather than screens.
         */
        Intranet, CRM, Box, DropBox, SharePoint, OneDrive, GoogleDrive
    }

    public enum FileDetailScreen {
        /**
         * The first constant shares its enum's name, so code outside refers to it as
         * FileDetailScreen.FileDetailScreen.
         */
        FileDetailScreen , FilePreviewScreen
    }

    public enum SearchScreen {
        Search
    }

    public enum GlobaSearchscreen {
        GlobalSearch_Site, GlobalSearch_People, GlobalSearch_Content, GlobalSearch_Files, GlobleSearch_NoResults
    }

    public enum VerifyEmail {
        VerifyEmail
    }

    public enum Login {
        Login
    }

    public enum SegmentScreen {
        Segment_Screen
    }

    public enum ImageViewer {
        ImageViewer
    }
}
