/*
 * Holds the data kept for one attached media file. It records where the file comes from (a path, a
 * UriFileDescriptor, a URI string, a remote file item or a KalturaFileObject), what kind of file
 * it is, and upload pieces such as the chunk list, token, MediaParams and MediaUploadState. Every
 * method is a plain accessor with no checks, so each field holds exactly what the last setter
 * stored, or its default. A few fields start non-null, while the rest start null, false or 0.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import com.oblalin.aurora.sfcore.Model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.model.UriFileDescriptor;
import com.oblalin.aurora.sfcore.update.model.ChunkUploadModel;
import com.oblalin.aurora.sfcore.update.model.GetUploadedToken;
import com.oblalin.aurora.sfcore.update.model.MediaParams;
import com.oblalin.aurora.sfcore.update.model.MediaUploadState;

import java.util.ArrayList;

public class MediaFileItems {

    /**
     * Public and also reachable through getAttachmentUri and setAttachmentUri, so direct writes
     * and setter writes change the same value.
     */
    public String attachmentUri;

    public String getProviderFile() {
        return providerFile;
    }

    public void setProviderFile(String providerFile) {
        this.providerFile = providerFile;
    }

    private String providerFile;
    private ArrayList<ChunkUploadModel> chunkUploadModelList;
    /**
     * Null until setGetUploadedToken runs.
     */
    private GetUploadedToken getUploadedToken;
    private KalturaFileObject kalturaFileObject;
    private boolean isVideo;
    private boolean isAccessible;
    private String title;
    /**
     * fileId, filePath and uniqueId start as empty strings rather than null, so string calls on
     * them work before any setter runs, though a caller may still set them to null.
     */
    private String fileId = "";
    private String filePath = "";
    private String entryId;
    private String name;
    private String fileExtension;
    private Integer version;
    private String type;
    private String thumbnail;
    private String downloadURL;
    private boolean isImage;
    /**
     * Starts as "file", so getProvider returns that value until setProvider replaces it.
     */
    private String provider = "file";
    /**
     * An int field, and the long overload of setSize casts into it.
     */
    private int size;
    private String context;
    private String rootDirectory;
    /**
     * Fully qualified because the simple name ListOfItem in this file resolves to the feed
     * package's class, which is a different type.
     */
    private com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem gdriveFileObject;
    private UriFileDescriptor uriFileDescriptor;
    /**
     * This flag and isLocal, isAccessible, isVideo and isImage start false and change only through
     * their setters.
     */
    private boolean isDownloadableOniOS;
    private boolean isLocal;
    private String uniqueId = "";
    private boolean compressionRequired;
    /**
     * mediaParams and mediaUploadState start null, so callers must set them before reading their
     * members.
     */
    private MediaParams mediaParams;
    private MediaUploadState mediaUploadState;
    private String url;


    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public GetUploadedToken getGetUploadedToken() {
        return getUploadedToken;
    }

    public void setGetUploadedToken(GetUploadedToken getUploadedToken) {
        this.getUploadedToken = getUploadedToken;
    }

    /**
     * getCompressionRequired and isCompressionRequired both return the same compressionRequired
     * field.
     */
    public boolean getCompressionRequired() {
        return compressionRequired;
    }

    public boolean isDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public void setDownloadableOniOS(boolean downloadableOniOS) {
        isDownloadableOniOS = downloadableOniOS;
    }


    public boolean isAccessible() {
        return isAccessible;
    }

    public void setAccessible(boolean accessible) {
        isAccessible = accessible;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public UriFileDescriptor getUriFileDescriptor() {
        return uriFileDescriptor;
    }

    public void setUriFileDescriptor(UriFileDescriptor uriFileDescriptor) {
        this.uriFileDescriptor = uriFileDescriptor;
    }

    public boolean isCompressionRequired() {
        return compressionRequired;
    }

    /**
     * Despite its is-prefix this overload is a setter, and it stores the argument exactly as
     * setCompressionRequired does.
     */
    public void isCompressionRequired(boolean compressionRequired) {
        this.compressionRequired = compressionRequired;
    }

    public void setCompressionRequired(boolean compressionRequired) {
        this.compressionRequired = compressionRequired;
    }

    public KalturaFileObject getKalturaFileObject() {
        return kalturaFileObject;
    }

    public void setKalturaFileObject(KalturaFileObject kalturaFileObject) {
        this.kalturaFileObject = kalturaFileObject;
    }

    public com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem getGdriveFileObject() {
        return gdriveFileObject;
    }

    public void setGdriveFileObject(com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem gdriveFileObject) {
        this.gdriveFileObject = gdriveFileObject;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }


    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getSize() {
        return size;
    }

    /**
     * Java picks this overload for int arguments and the long one for long arguments, so
     * setSize(5) lands here while setSize(5L) goes to the cast below.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Casts the long to int, and values from Integer.MIN_VALUE to Integer.MAX_VALUE are stored
     * unchanged.
     */
    public void setSize(long size) {
        this.size = (int) size;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public String getAttachmentUri() {
        return attachmentUri;
    }

    public void setAttachmentUri(String attachmentUri) {
        this.attachmentUri = attachmentUri;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show in this object, and
     * it is null until setChunkUploadModelList runs.
     */
    public ArrayList<ChunkUploadModel> getChunkUploadModelList() {
        return chunkUploadModelList;
    }

    /**
     * Stores the caller's list reference without copying, so the caller and this object share one
     * list.
     */
    public void setChunkUploadModelList(ArrayList<ChunkUploadModel> chunkUploadModelList) {
        this.chunkUploadModelList = chunkUploadModelList;
    }


    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public MediaParams getMediaParams() {
        return mediaParams;
    }

    public void setMediaParams(MediaParams mediaParams) {
        this.mediaParams = mediaParams;
    }

    public MediaUploadState getMediaUploadState() {
        return mediaUploadState;
    }

    public void setMediaUploadState(MediaUploadState mediaUploadState) {
        this.mediaUploadState = mediaUploadState;
    }

    /**
     * Boxed Integer, so it is null until setVersion stores a value.
     */
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
