package com.oblalin.aurora.sfcore.Model.feed;

/**
 * A picked image or video as the composer's thumbnail row shows it while it uploads: its local
 * URI, the unique id that ties it to its MediaFileItems entry, and the upload state (started,
 * progress in percent, uploaded, failed).
 */
public class ImageAttachment {

    private String url;
    private String uniqueId;
    private boolean isVideo;
    private boolean uploading;
    private boolean uploadingStarted;
    private boolean uploaded;
    private boolean uploadingFailed;
    private float progress;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isUploadingStarted() {
        return uploadingStarted;
    }

    public void setUploadingStarted(boolean uploadingStarted) {
        this.uploadingStarted = uploadingStarted;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isUploadingFailed() {
        return uploadingFailed;
    }

    public void setUploadingFailed(boolean uploadingFailed) {
        this.uploadingFailed = uploadingFailed;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
