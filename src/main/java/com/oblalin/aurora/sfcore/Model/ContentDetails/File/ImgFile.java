/*
 * Describes one image or file record with three image URL strings and many untyped attributes such
 * as ids, title, size, type and URLs, each bound by Gson to the JSON key in its SerializedName.
 * The String fields hold image URLs at full size and at two thumbnail sizes. Every other field is
 * an Object, so its runtime type depends on the JSON value. The setters for the three image URLs
 * and for contentDocumentId, id, title and type store an empty string instead of null, while the
 * rest store their argument as given. Gson fills fields directly, so these defaults apply only
 * when the setters are called.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgFile {

    @SerializedName("downloadUrl")
    @Expose
    private Object downloadUrl;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("fileUrl")
    @Expose
    private Object fileUrl;
    @SerializedName("titleImageType")
    @Expose
    private Object titleImageType;
    /**
     * An Object field, so by default Gson puts a String here for JSON text, a Double for any JSON
     * number and a map or list for nested JSON. It stays null for JSON null or a missing key. The
     * same holds for every other Object field in this class.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    @SerializedName("source")
    @Expose
    private Object source;
    @SerializedName("thumbnailImg")
    @Expose
    private Object thumbnailImg;
    @SerializedName("contentDocumentId")
    @Expose
    private Object contentDocumentId;
    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("externalFileId")
    @Expose
    private Object externalFileId;
    @SerializedName("provider")
    @Expose
    private Object provider;
    @SerializedName("fileId")
    @Expose
    private Object fileId;
    @SerializedName("title")
    @Expose
    private Object title;
    /**
     * Even a whole-number size such as 2048 arrives as the Double 2048.0 when Gson parses it into
     * Object, so code that needs an integer must convert it.
     */
    @SerializedName("size")
    @Expose
    private Object size;
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("contentVersionId")
    @Expose
    private Object contentVersionId;
    @SerializedName("context")
    @Expose
    private Object context;
    @SerializedName("url")
    @Expose
    private Object url;
    @SerializedName("fileType")
    @Expose
    private Object fileType;

    public Object getContentDocumentId() {
        return contentDocumentId;
    }

    public Object getContentVersionId() {
        return contentVersionId;
    }

    public Object getContext() {
        return context;
    }

    public Object getDownloadUrl() {
        return downloadUrl;
    }

    public Object getExternalFileId() {
        return externalFileId;
    }

    public Object getFileId() {
        return fileId;
    }

    public Object getFileType() {
        return fileType;
    }

    public Object getFileUrl() {
        return fileUrl;
    }

    public Object getId() {
        return id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public Object getProvider() {
        return provider;
    }

    public Object getSize() {
        return size;
    }

    public Object getSource() {
        return source;
    }

    public Object getThumbnailImg() {
        return thumbnailImg;
    }

    public Object getTitle() {
        return title;
    }

    public Object getTitleImageType() {
        return titleImageType;
    }

    public Object getType() {
        return type;
    }

    public Object getUrl() {
        return url;
    }

    /**
     * A null argument becomes the String "", so after this call getContentDocumentId returns
     * either that empty String or the value passed in.
     */
    public void setContentDocumentId(Object contentDocumentId) {
        if (contentDocumentId == null)
            this.contentDocumentId = "";
        else
            this.contentDocumentId = contentDocumentId;
    }

    public void setContentVersionId(Object contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public void setDownloadUrl(Object downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExternalFileId(Object externalFileId) {
        this.externalFileId = externalFileId;
    }

    public void setFileId(Object fileId) {
        this.fileId = fileId;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(Object fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Uses the same null handling as setContentDocumentId. A caller that later casts getId to a
     * number must allow for the empty String this can leave.
     */
    public void setId(Object id) {
        if (id == null)
            this.id = "";
        else
            this.id = id;
    }

    /**
     * Null becomes an empty string, so callers can read the URL without a null check as long as
     * this setter, rather than Gson, filled the field.
     */
    public void setImgFullURL(String imgFullURL) {
        if (imgFullURL == null)
            this.imgFullURL = "";
        else
            this.imgFullURL = imgFullURL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        if (imgTHUMB240BY180URL == null)
            this.imgTHUMB240BY180URL = "";
        else
            this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        if (imgTHUMB720BY480URL == null)
            this.imgTHUMB720BY480URL = "";
        else
            this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setThumbnailImg(Object thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    /**
     * Null becomes "", as in setType. The other Object setters, such as setSize and setUrl, keep
     * null as given.
     */
    public void setTitle(Object title) {
        if (title == null)
            this.title = "";
        else
            this.title = title;
    }

    public void setTitleImageType(Object titleImageType) {
        this.titleImageType = titleImageType;
    }

    public void setType(Object type) {
        if (type == null)
            this.type = "";
        else
            this.type = type;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
