/*
 * Describes the read state of one item: its ContentEnum type, its id, a read time kept as a
 * String, and separate hasSeen and isRead flags.
 */
package com.oblalin.aurora.zeus.bus.event;

import com.oblalin.aurora.sfcore.enums.ContentEnum;

public class ReadUnreadEvent {

    private ContentEnum contentType;
    private String id ;
    private String readTime ;
    /**
     * hasSeen and isRead are set independently, so any combination is possible. The accessors for
     * isRead are named getIsRead/setIsRead.
     */
    private boolean hasSeen ;
    private boolean isRead ;

    public ContentEnum getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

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
