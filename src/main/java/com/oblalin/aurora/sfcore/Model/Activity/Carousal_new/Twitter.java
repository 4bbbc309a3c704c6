/*
 * Share state with the same three fields as Facebook and Linkedin: enabled, share count and
 * has-shared, filled by Gson from matching keys. Absent keys leave false or 0 because the fields
 * are primitives.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Twitter {

    @SerializedName("isEnabled")
    @Expose
    private boolean isEnabled;
    @SerializedName("shareCount")
    @Expose
    private int shareCount;
    @SerializedName("hasShared")
    @Expose
    private boolean hasShared;

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    /**
     * Reads the same field as getHasShared.
     */
    public boolean isHasShared() {
        return hasShared;
    }

    public boolean getHasShared() {
        return hasShared;
    }

    public void setHasShared(boolean hasShared) {
        this.hasShared = hasShared;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Unboxing means a null argument throws NullPointerException.
     */
    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

}
