/*
 * Names content to share by its id and ContentEnum type. Both are package-private, null until set,
 * and stored without checks.
 */
package com.oblalin.aurora.zeus.bus.event;

import com.oblalin.aurora.sfcore.enums.ContentEnum;

public class ShareContentEvent {

    String contentId ;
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
