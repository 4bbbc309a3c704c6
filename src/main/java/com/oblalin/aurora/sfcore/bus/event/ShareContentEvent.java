/*
 * Identifies a piece of content by id and ContentEnum type, and is the payload that
 * ShareContentEventBus publishes. Both fields are package-private and start null.
 */
package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.enums.ContentEnum;

public class ShareContentEvent {
    String contentId;
    ContentEnum contentType;

    public String getContentId() {
        return contentId;
    }

    public ContentEnum getContentType() {
        return contentType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(ContentEnum contentType) {
        this.contentType = contentType;
    }
}
