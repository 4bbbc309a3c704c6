package com.oblalin.aurora.sfcore.bus.event;

public class AppConfigEvent {

    /**
     * Reads 0 when setiEventType is never called.
     */
    private int iEventType;

    public int getiEventType() {
        return iEventType;
    }

    public void setiEventType(int iEventType) {
        this.iEventType = iEventType;
    }
}
