/*
 * Pairs an id with an access-granted flag, both set after construction; the flag reads false and
 * the id null until their setters run.
 */
package com.oblalin.aurora.sfcore.bus.event;

public class PrivateSiteAccessEvent {
    private String id;
    private boolean isAccessGranted;

    public String getId() {
        return id;
    }

    public boolean isAccessGranted() {
        return isAccessGranted;
    }

    public void setAccessGranted(boolean accessGranted) {
        isAccessGranted = accessGranted;
    }

    public void setId(String id) {
        this.id = id;
    }
}
