/*
 * Builds SharedPost descriptors and styles ranges of a Spannable. The set...Span helpers only
 * create SharedPost objects tagged with a type string and never touch any text. setSharedPost is
 * the method that actually attaches color, typeface and a SharedPostSpan to a range.
 */
package com.oblalin.aurora.sfcore.utils.spans;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.oblalin.aurora.zeus.views.CustomTypefaceSpan;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;

public class SharedPostUtility {


    /**
     * Colors and bolds the range from startIndex up to, but not including, endIndex. With
     * INCLUSIVE_EXCLUSIVE, text typed at the start of the range takes on the styling, but text
     * typed at its end does not.
     */
    public static void setBoldandColorSpan(Spannable builder, int startIndex, int endIndex, int brandColor) {
        builder.setSpan(
                new ForegroundColorSpan(
                        brandColor),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new StyleSpan(Typeface.BOLD),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Each builder below starts a SharedPost with a fixed type string and fills only the fields
     * that type uses. For example, "category" gets a site name, a site id and a category id.
     */
    public static SharedPost setCategorySpan(String siteName, String siteId, String category) {
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("category");
        sharedPostBuilder.setSiteName(siteName);
        sharedPostBuilder.setSiteID(siteId);
        sharedPostBuilder.setCategoryID(category);
        return sharedPostBuilder.build();
    }

    public static SharedPost setPostSpan(String contentId) {
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("post");
        sharedPostBuilder.setContentID(contentId);
        return sharedPostBuilder.build();
    }

    /**
     * pageName is stored as the title and pageID as the content id.
     */
    public static SharedPost setPageDetailSpan(String pageName, String pageID, String pageType, String pageUrl) {
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("contentDetail");
        sharedPostBuilder.setContentType(pageType);
        sharedPostBuilder.setTitle(pageName);
        sharedPostBuilder.setContentID(pageID);
        sharedPostBuilder.setUrl(pageUrl);
        return sharedPostBuilder.build();
    }

    public static SharedPost setProfileSpan(String Id) {
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("people");
        sharedPostBuilder.setUserID(Id);
        return sharedPostBuilder.build();
    }

    public static SharedPost setSiteSpan(String chatterName, String chatterId) {
        SharedPost.SharedPostBuilder sharedPostBuilder = new SharedPost.SharedPostBuilder("site");
        sharedPostBuilder.setSiteName(chatterName);
        sharedPostBuilder.setSiteID(chatterId);
        return sharedPostBuilder.build();
    }

    public static void setSharedPost(SharedPostSpan sharedPostSpan, Spannable builder, int startIndex, int endIndex, int brandColor, Typeface typeface) {
        // A negative index, such as -1 from a failed indexOf, skips all styling, so setSpan is
        // never called with it.
        if (startIndex >= 0 && endIndex >= 0) {
            builder.setSpan(
                    new ForegroundColorSpan(
                            brandColor),
                    startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("", typeface);
            builder.setSpan(customTypefaceSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The click span covers exactly the same range as the color and typeface spans.
            builder.setSpan(sharedPostSpan, startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }
}
