/*
 * Declares one holder class of nested enums whose constant names label app screens and screen
 * variants, grouped by area such as search, files, posts, feeds, events, sites, dashboards and
 * profiles. No enum has fields, constructors or methods, so a constant's identity and its name()
 * string are all it offers. Renaming a constant therefore changes the string that name() and
 * toString() return. Several groups run in parallel, such as the week, month and later buckets
 * that appear in both event listings and site events.
 */
package com.oblalin.aurora.sfcore.utils.firebase.Analytics;

public class ScreenViewMapping {
    public enum GlobaSearchscreen {
        GlobalSearch_Site,
        GlobalSearch_People,
        GlobalSearch_Content,
        GlobalSearch_Files,
        GlobleSearch_NoResults

    }

    public enum Login {
        Login
    }


    public enum VerifyEmail {
        VerifyEmail
    }

    public enum SearchScreen {
        Search
    }

    public enum FileDetailScreen {
        FileDetailScreen,
        FilePreviewScreen
    }

    /**
     * Lists file sources rather than screens, so a value here describes where a file comes from,
     * separate from the FileDetailScreen value for which screen shows it.
     */
    public enum FileDetailType {
        Intranet,
        CRM,
        Box,
        DropBox,
        SharePoint,
        OneDrive,
        GoogleDrive
    }

    public enum MustreadsScreen {
        MustRead
    }

    public enum ContentDetailScreen {
        Event_Detail,
        Page_Detail,
        Blog_Detail,
        Album_PhotoVideo,
        Album_Description
    }

    public enum EditAboutScreen {
        User_EditAbout
    }

    public enum UserProfileScreen {
        User_Profile,
        Profile_Image_Crop,
        User_Blogs
    }

    public enum AttachedFilePicker {
        Attached_FilePicker
    }

    /**
     * Intranet, CRM, GoogleDrive and Folder each appear twice here, once for all files and once
     * for files owned by the user.
     */
    public enum FileAttachmentScreenRemote {
        Intranet_AllFiles,
        Intranet_OwnedByMe,
        CRM_AllFiles,
        CRM_OwnedByMe,
        GoogleDrive_AllFiles,
        GoogleDrive_OwnedByMe,
        Folder_AllFiles,
        Folder_OwnedByMe

    }

    public enum FileAttachmentscreen {
        Attachment_File
    }

    /**
     * Content type + _FEEDPOST
     * */
    public enum WriteaPostscreen {
        HOME_FEEDPOST,
        CONTENT_FEEDPOST,
        SITE_FEEDPOST,
        CONTENT_SHARE_FEEDPOST
    }

    public enum Eventlisting {
        Event_ThisWeek,
        Event_ThisMonth,
        Event_Later

    }

    public enum Favourite {
        Favourite_Site,
        Favourite_People,
        Favourite_Content,
        Favourite_Files
    }

    public enum Notification {
        Notification_Activity,
        Notification_Actionable

    }

    /**
     * Reply constants follow the same PREFIX_FEEDREPLY shape as the post constants above, with
     * extra prefixes for email links, internal links and notifications.
     */
    public enum ReplyFeed {
        HOME_FEEDREPLY,
        SITE_FEEDREPLY,
        CONTENT_FEEDREPLY,
        EMAIL_LINK_FEEDREPLY,
        INTERNAL_LINK_FEEDREPLY,
        NOTIFICATION_FEEDREPLY
    }

    /**
     * Upper-case and lower-case constant names are mixed here, so name() strings from this enum do
     * not share one case style.
     */
    public enum Feed {
        HOME_FEEDVIEW,
        CONTENT_FEEDVIEW,
        event_favorite_feed,
        event_search_feed
    }

    public enum SiteEvents {
        SiteEvent_ThisWeek,
        SiteEvent_ThisMonth,

        SiteEvent_Later
    }

    public enum SiteDetails {
        Site_Dashoard,
        SITE_FEEDVIEW,
        Site_About,
        Site_Pages,
        Site_Album,
        PrivateSite_Request,
        Site_Detail_404,
        PrivateSite_Approve_Reject,
        Site_Members_Screen,
        Site_Pages_List

    }

    public enum Site {
        New_Sites,
        Featured_Sites,
        Following_Sites,
        Categories_Sites,
        Categories_Sites_List
    }

    public enum Dashboard {
        Latest_Dashboard,
        Popular_Dashboard
    }

    public enum ImageViewer {
        ImageViewer
    }

    public enum SegmentScreen {
        Segment_Screen
    }
}
