package com.oblalin.aurora.zeus.bus.event;

/**
 * Posted on ProfilePicChangedEventBus when the user's profile picture changes; it carries no data.
 */
public class ProfilePicEvent {
}
