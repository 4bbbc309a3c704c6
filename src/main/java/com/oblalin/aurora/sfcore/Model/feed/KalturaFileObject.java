package com.oblalin.aurora.sfcore.Model.feed;

/**
 * A video that was uploaded to the video platform for a post: its file name and size, type
 * (extension), context (native_video), the player URL and the platform's entry id. The post text
 * carries these values, joined with " | ", as the attachment line.
 */
public class KalturaFileObject {

    private final String fileName;
    private final Long fileSize;
    private final String objectType;
    private final String contextType;
    private final String kalturaUrl;
    private final String kaltuaraEntryId;

    public KalturaFileObject(String fileName, Long fileSize, String objectType, String contextType,
                             String kalturaUrl, String kaltuaraEntryId) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.objectType = objectType;
        this.contextType = contextType;
        this.kalturaUrl = kalturaUrl;
        this.kaltuaraEntryId = kaltuaraEntryId;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getContextType() {
        return contextType;
    }

    public String getKalturaUrl() {
        return kalturaUrl;
    }

    public String getKaltuaraEntryId() {
        return kaltuaraEntryId;
    }
}
