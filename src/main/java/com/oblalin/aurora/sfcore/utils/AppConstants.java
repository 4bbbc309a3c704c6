package com.oblalin.aurora.sfcore.utils;

/**
 * Fixed values of sfcore: third-party OAuth and share addresses, call links, feed modes and the
 * bottom navigation item that is selected.
 */
public class AppConstants {

    /** Mixpanel group of the app's events. */
    public static final String PROJECT = "sfcore";

    /** The org's OAuth token revocation endpoint. */
    public static String invalidateTokenUrl = com.oblalin.aurora.commons.utils.ServerSetting.url("https://login.corelane.example/services/oauth2/revoke");

    public static final String linkedinAccesstokenUrl = "https://www.linkedin.com/oauth/v2/accessToken?";
    /** The video host's media status call. */
    public static final String kalturaMediaGetUrl = "https://www.kaltura.com/api_v3/service/media/action/get";
    /** Base URL of the Twitter API client; ends in a slash as Retrofit requires. */
    public static final String twitterAccesstokenUrl = "https://api.twitter.com/";

    public static final String facebookUrltoShare = "https://www.facebook.com/dialog/share?display=touch&app_id=";
    public static final String facebookLoginUrl = "facebook.com/login";
    public static final String facebookcompleteUrl = "facebook.com/dialog/return/close";

    public static final String skypeUrl = "skype:";
    public static final String zoomUrl = "https://zoom.us/j/";
    public static final String slackUrl = "slack://";
    public static final String teamsUrl = "msteams://";

    /** Marks a thumbnail address that downloads the file instead of showing a rendition. */
    public static final String isImageDownloadUrl = "/download";

    /** The download address of the file being previewed (set by the file preview screen). */
    public static String contentFileDownloadUrl = "";

    /** Fixed image the album viewer shows for a Microsoft Stream video, which has no thumbnail of its own. */
    public static final String thumnailURL = com.oblalin.aurora.commons.utils.ServerSetting.url("https://services.mobile-assets.example/mobile/microsoft-stream-thumbnail.png");

    /** Values put as "PERSON_KEY" / "movingFrom" when the profile screen opens its own edit view. */
    public static final String SELF_PROFILE = "SelfProfile";
    public static final String EDIT_PROFILE = "EditProfile";

    /** Feed modes of the org config. */
    public static final String key_timeline = "timeline";
    public static final String key_timeline_content = "timeline_comment";

    /** File name of the cached splash image. */
    public static final String splashImageName = "splash_image.png";

    /** Id of the bottom navigation item shown now. */
    public static int selectedBottomViewItemId = 0;
}
