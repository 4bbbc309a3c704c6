/*
 * Builds SharedPost objects for each kind of shared link, and styles ranges of a Spannable. Each
 * factory picks a type string for the builder and sets only the fields that kind uses.
 * setSharedPost then attaches color, typeface and the click span to one range.
 */
package com.oblalin.aurora.zeus.utils.spans;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.oblalin.aurora.zeus.views.CustomTypefaceSpan;

public class SharedPostUtility {
    public static SharedPost setPostSpan(String getContentID){
        // The "post" type carries only a content ID.
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("post");
        sharedPostBuilder.setContentID(getContentID);
        return sharedPostBuilder.build();
    }

    public static SharedPost setPageDetailSpan(String getTitle, String getContentID, String getContentType, String getUrl, String getSiteId){
        // The "contentDetail" type carries title, content ID, content type, site ID and URL.
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("contentDetail");
        sharedPostBuilder.setContentType(getContentType);
        sharedPostBuilder.setTitle(getTitle);
        sharedPostBuilder.setContentID(getContentID);
        sharedPostBuilder.setSiteID(getSiteId);
        sharedPostBuilder.setUrl(getUrl);
        return sharedPostBuilder.build();
    }

    public static SharedPost setProfileSpan(String userID) {
        // The "people" type carries only a user ID.
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("people");
        sharedPostBuilder.setUserID(userID);
        return sharedPostBuilder.build();
    }

    public static SharedPost setCategorySpan(String getSiteName, String getSiteId, String getCategoryId) {
        // The "category" type carries site name, site ID and category ID.
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("category");
        sharedPostBuilder.setSiteName(getSiteName);
        sharedPostBuilder.setSiteID(getSiteId);
        sharedPostBuilder.setCategoryID(getCategoryId);
        return sharedPostBuilder.build();
    }
    
    public static SharedPost setSiteSpan(String getSiteName, String getSiteId){
        // The "site" type carries site name and site ID.
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("site");
        sharedPostBuilder.setSiteName(getSiteName);
        sharedPostBuilder.setSiteID(getSiteId);
        return sharedPostBuilder.build();
    }

    public static void setSharedPost(SharedPostSpan spSpan, Spannable spannable, int postStart, int postEnd, int color, Typeface typeface){
        // A negative index, such as -1 from a failed index search, skips all three spans, so the
        // text is left unstyled and cannot be clicked. The end index is not checked against the
        // start index.
        if (postStart >= 0 && postEnd >= 0) {
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the range start joins the span, but
            // text inserted at the end does not.
            spannable.setSpan(new ForegroundColorSpan(color), postStart, postEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan("", typeface), postStart, postEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(spSpan, postStart, postEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /*
    * Set Bold and Text Color.
    * */
    public static void setBoldandColorSpan(Spannable spannable, int stringStart, int postEnd, int color){
        // Unlike setSharedPost, this does not check for negative indices.
        spannable.setSpan(new ForegroundColorSpan(color), stringStart, postEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), stringStart, postEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
