/*
 * Holds a ContentEnum type, an id, separate read and seen flags, and a read time kept as a plain
 * String with no parsing or format check. All five values are set independently, so isRead and
 * hasSeen can disagree; both start false, and the strings and type start null.
 */
package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.enums.ContentEnum;

public class ReadUnreadEvent {
    private ContentEnum contentType;
    private String id;
    private boolean isRead;
    private boolean hasSeen;
    private String readTime;

    public ContentEnum getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    /**
     * Named getIsRead rather than isRead, so it pairs with setIsRead below.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public String getReadTime() {
        return readTime;
    }

    public boolean isHasSeen() {
        return hasSeen;
    }

    public void setContentType(ContentEnum contentType) {
        this.contentType = contentType;
    }

    public void setHasSeen(boolean hasSeen) {
        this.hasSeen = hasSeen;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }
}
