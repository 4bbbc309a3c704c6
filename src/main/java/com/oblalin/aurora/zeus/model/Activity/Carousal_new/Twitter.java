package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import k7.a_2;
import k7.c_2;

public class Twitter {

    @a_2
    @c_2("hasShared")
    private boolean hasShared;
    @a_2
    @c_2("isEnabled")
    private boolean isEnabled;
    @a_2
    @c_2("shareCount")
    private int shareCount;

    /**
     * Never returns null; unset reads as false.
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
     * This and setShareCount unbox into primitive fields, so a null argument throws
     * NullPointerException.
     */
    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

}
