package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import k7.a_2;
import k7.c_2;

public class Facebook {

    @a_2
    @c_2("hasShared")
    private boolean hasShared;
    @a_2
    @c_2("shareCount")
    private int shareCount;

    /**
     * Never returns null; the int field is boxed on return.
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
     * Unboxed into an int field, so passing null throws NullPointerException.
     */
    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }


}
