package com.oblalin.aurora.sfcore.bus.event;

/**
 * The version name is kept as text and the build number as an int; unset, they read null and 0 and
 * availability reads false.
 */
public class AppUpdateEvent {

    private boolean isAppUpdateAvailable;
    private String latestAppVersion;
    private int latestBuildVersion;

    public String getLatestAppVersion() {
        return latestAppVersion;
    }

    public int getLatestBuildVersion() {
        return latestBuildVersion;
    }

    public boolean isAppUpdateAvailable() {
        return isAppUpdateAvailable;
    }

    public void setAppUpdateAvailable(boolean appUpdateAvailable) {
        isAppUpdateAvailable = appUpdateAvailable;
    }

    public void setLatestAppVersion(String latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }

    public void setLatestBuildVersion(int latestBuildVersion) {
        this.latestBuildVersion = latestBuildVersion;
    }
}
