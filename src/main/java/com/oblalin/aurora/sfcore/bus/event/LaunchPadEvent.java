package com.oblalin.aurora.sfcore.bus.event;

public class LaunchPadEvent {
    /**
     * Reads false until setLaunchpadEnable is called.
     */
    boolean isLaunchpadEnable ;

    public boolean isLaunchpadEnable() {
        return isLaunchpadEnable;
    }

    public void setLaunchpadEnable(boolean launchpadEnable) {
        isLaunchpadEnable = launchpadEnable;
    }
}
