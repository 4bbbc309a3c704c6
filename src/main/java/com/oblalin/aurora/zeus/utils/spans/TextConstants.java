/*
 * Holds string tag values for like, favorite, posting and onboarding states. Code that sets these
 * tags and code that checks them must use the same constants.
 */
package com.oblalin.aurora.zeus.utils.spans;

public class TextConstants {
    public static final String LIKE_TAG = "likedAdded";
    public static final String UNLIKE_TAG = "likedempty";
    public static final String FAVORITE_ENABLE_TAG = "enabled";
    public static final String FAVORITE_DISABLED_TAG = "disabled";
    public static final String WRITEPOST_POSTING_TAG = "posting";
    public static final String ONBOARDING_STRING_TAG = "screen";
}
