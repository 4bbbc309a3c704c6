/*
 * Gson data holder for one share network's state: shared and enabled flags and a share count, all
 * primitives that read as false or 0 when a key is missing.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Twitter {

    @Expose
    @SerializedName("hasShared")
    private boolean hasShared;
    @Expose
    @SerializedName("isEnabled")
    private boolean isEnabled;
    @Expose
    @SerializedName("shareCount")
    private int shareCount;

    /**
     * Autoboxes the primitive field, so neither this getter nor getShareCount returns null.
     */
    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public boolean isHasShared() {
        return hasShared;
    }

    public void setHasShared(boolean hasShared) {
        this.hasShared = hasShared;
    }

    /**
     * Unboxes the Boolean argument, as setShareCount does with its Integer, so either setter
     * throws NullPointerException on null.
     */
    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

}
