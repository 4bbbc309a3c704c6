package com.oblalin.aurora.sfcore.Model.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson sets these fields directly, so setter null handling only applies to calls made in code.
 */
public class ImgFile {

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;

    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;

    @SerializedName("fileType")
    @Expose
    private String fileType;

    @SerializedName("boxFileId")
    @Expose
    private String boxFileId;

    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;

    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;

    /**
     * Primitive int: a missing key leaves 0, and a fractional or out-of-range JSON number makes
     * Gson throw.
     */
    @SerializedName("size")
    @Expose
    private int size;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;

    @SerializedName("isNew")
    @Expose
    private boolean isNew;

    @SerializedName("titleImageType")
    @Expose
    private String titleImageType;

    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;

    @SerializedName("context")
    @Expose
    private String context;


    public String getSource() {
        return source;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public String getFileType() {
        return fileType;
    }

    public String getBoxFileId() {
        return boxFileId;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }


    public boolean isNew() {
        return isNew;
    }

    public String getTitleImageType() {
        return titleImageType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getContext() {
        return context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Only contentDocumentId, title and id turn null into ""; the other setters store null.
     */
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId!=null? contentDocumentId:"";
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * The parameter boxId is stored in boxFileId, which is written under the JSON key "boxFileId".
     */
    public void setBoxFileId(String boxId) {
        this.boxFileId = boxId;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title!=null?title:"";
    }

    public void setId(String id) {
        this.id = id!=null?id:"";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Pairs with isNew(), and the field's SerializedName keeps the JSON key "isNew".
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setTitleImageType(String titleImageType) {
        this.titleImageType = titleImageType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
