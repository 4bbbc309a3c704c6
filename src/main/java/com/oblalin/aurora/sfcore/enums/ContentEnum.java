package com.oblalin.aurora.sfcore.enums;

/**
 * The kinds of content a shared post or a read/unread event can point at. It travels in intents
 * as a Serializable extra, which every enum is.
 */
public enum ContentEnum {
    PAGE("Page"),
    BLOG("Blog"),
    EVENT("Event"),
    ALBUM("Album"),
    FILE("File");

    // The content-type name the analytics events send (as the favourites list names its tabs).
    private final String contentType;

    ContentEnum(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
