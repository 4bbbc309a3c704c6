/*
 * Holds one flag from the permissions object. As a primitive it reads as false when the key is
 * missing, the same as an explicit false.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What the person may do in the app.
 */
public class Permissions {

    @SerializedName("isAppManager")
    @Expose
    private boolean isAppManager;

    public boolean getIsAppManager() {
        return isAppManager;
    }

    public void setIsAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }
}
