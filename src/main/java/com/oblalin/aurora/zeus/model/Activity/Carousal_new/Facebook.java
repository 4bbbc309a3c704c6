/*
 * Gson data holder for one share network's state: a shared flag and a share count, both false or 0
 * when their keys are missing.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Facebook {

    @Expose
    @SerializedName("hasShared")
    private boolean hasShared;
    @Expose
    @SerializedName("shareCount")
    private int shareCount;

    /**
     * Boxes the primitive int, so this never returns null; a missing key reads as 0.
     */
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
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }


}
