package com.oblalin.aurora.sfcore.utils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

/**
 * Glide image addresses that carry the signed-in user's bearer token, for images the server only
 * hands out to signed-in users (feed and reply attachments).
 */
public class GlideHeaders {

    /** The address with the Authorization header; null for a missing address, which Glide shows as its placeholder. */
    public static GlideUrl getUrlWithHeaders(String url) {
        if (!MyUtility.isValidString(url)) {
            return null;
        }
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + SharedPreferencesManager.getAccessToken())
                .build());
    }
}
