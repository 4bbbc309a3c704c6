/*
 * Describes one image or file attachment as read by Gson, with many loosely typed identifiers and
 * links plus three String image URLs. Most fields are declared Object, so their runtime type
 * follows the JSON value, and the class only stores and returns what it is given. Setters for
 * contentDocumentId, id, title, type and the three image URLs replace a null argument with the
 * empty string; the rest store the argument as is. Parsing sets fields directly, so those
 * replacements take effect only when code calls the setters.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgFile {


    /**
     * Typed as Object: Gson turns a JSON string into String, a number into Double (so 42 comes
     * back as 42.0), an object into a map and an array into a list. The same holds for every
     * Object field below.
     */
    @Expose
    @SerializedName("contentDocumentId")
    private Object contentDocumentId;
    @Expose
    @SerializedName("contentVersionId")
    private Object contentVersionId;
    @Expose
    @SerializedName("context")
    private Object context;
    @Expose
    @SerializedName("downloadUrl")
    private Object downloadUrl;
    @Expose
    @SerializedName("externalFileId")
    private Object externalFileId;
    @Expose
    @SerializedName("fileId")
    private Object fileId;
    @Expose
    @SerializedName("fileType")
    private Object fileType;
    @Expose
    @SerializedName("fileUrl")
    private Object fileUrl;
    @Expose
    @SerializedName("id")
    private Object id;
    /**
     * The three image URL fields are the only ones typed String, so callers can read them without
     * casting.
     */
    @Expose
    @SerializedName("imgFullURL")
    private String imgFullURL;
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @Expose
    @SerializedName("provider")
    private Object provider;
    /**
     * Being Object, a numeric size arrives as a Double, for example 2048 reads back as 2048.0, so
     * integer use needs a cast and intValue().
     */
    @Expose
    @SerializedName("size")
    private Object size;
    @Expose
    @SerializedName("source")
    private Object source;
    @Expose
    @SerializedName("thumbnailImg")
    private Object thumbnailImg;
    @Expose
    @SerializedName("title")
    private Object title;
    @Expose
    @SerializedName("titleImageType")
    private Object titleImageType;
    @Expose
    @SerializedName("type")
    private Object type;
    @Expose
    @SerializedName("url")
    private Object url;

    public Object getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(Object contentDocumentId) {
        // A null argument is stored as the String "", so getContentDocumentId may return a String
        // even when the field otherwise holds another type.
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public Object getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(Object contentVersionId) {
        // Stores null unchanged, unlike setContentDocumentId just above.
        this.contentVersionId = contentVersionId;
    }

    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public Object getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(Object downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Object getExternalFileId() {
        return externalFileId;
    }

    public void setExternalFileId(Object externalFileId) {
        this.externalFileId = externalFileId;
    }

    public Object getFileId() {
        return fileId;
    }

    public void setFileId(Object fileId) {
        this.fileId = fileId;
    }

    public Object getFileType() {
        return fileType;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    public Object getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(Object fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        // Same null-to-"" rule as setContentDocumentId, giving getId a non-null result after this
        // call.
        this.id = id == null ? "" : id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL == null ? "" : imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL == null ? "" : imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL == null ? "" : imgTHUMB720BY480URL;
    }

    public Object getProvider() {
        return provider;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Object getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(Object thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        // A null title becomes "" here; a JSON null read by Gson still leaves the field null.
        this.title = title == null ? "" : title;
    }

    public Object getTitleImageType() {
        return titleImageType;
    }

    public void setTitleImageType(Object titleImageType) {
        this.titleImageType = titleImageType;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type == null ? "" : type;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

}
