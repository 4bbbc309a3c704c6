package com.oblalin.aurora.zeus.bus.event;

/**
 * A notification that arrived on the web socket; message holds the raw text of it.
 */
public class SocketMessageEvent {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
