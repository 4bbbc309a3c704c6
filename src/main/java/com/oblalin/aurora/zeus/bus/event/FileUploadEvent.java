/*
 * Reports one file upload: file id, unique id, a status string and the MediaFileItems object. All
 * four start null and are stored as given; the status is a plain String, so whatever value the
 * sender chooses passes through unchanged.
 */
package com.oblalin.aurora.zeus.bus.event;

import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;

public class FileUploadEvent {

    private String fileId ;
    private String uniqueId ;
    private String status ;
    private MediaFileItems fileObject ;

    public String getFileId() {
        return fileId;
    }

    public MediaFileItems getFileObject() {
        return fileObject;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileObject(MediaFileItems fileObject) {
        this.fileObject = fileObject;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
