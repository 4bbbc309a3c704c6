package com.oblalin.aurora.sfcore.bus.event;

public class HomeFeedUpdateFound {

    /**
     * The explicit false matches the Java default; it reads false until setUpdateAvailable is
     * called.
     */
    boolean isUpdateAvailable = false ;

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        isUpdateAvailable = updateAvailable;
    }

}
