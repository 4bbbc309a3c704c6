/*
 * Pairs an id with an access-granted flag. The flag is false by default, so an event whose setter
 * was never called reads as access not granted.
 */
package com.oblalin.aurora.zeus.bus.event;

public class PrivateSiteAccessEvent {

    private String id ;
    private boolean isAccessGranted ;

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
