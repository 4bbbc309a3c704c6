package com.oblalin.aurora.sfcore.bus.event;

/**
 * The id starts null and both flags start false; isFollowed and isUnlistedActionRequired are set
 * independently.
 */
public class FollowUnfollowEvent {
    private boolean isFollowed;
    private String id;
    private boolean isUnlistedActionRequired ;

    public String getId() {
        return id;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isUnlistedActionRequired() {
        return isUnlistedActionRequired;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnlistedActionRequired(boolean unlistedActionRequired) {
        isUnlistedActionRequired = unlistedActionRequired;
    }
}
