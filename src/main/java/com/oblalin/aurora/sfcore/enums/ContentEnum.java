package com.oblalin.aurora.sfcore.enums;

/**
 * The kinds of content a shared post or a read/unread event can point at. It travels in intents
 * as a Serializable extra, which every enum is.
 */
public enum ContentEnum {
    PAGE,
    BLOG,
    EVENT,
    ALBUM,
    FILE
}
