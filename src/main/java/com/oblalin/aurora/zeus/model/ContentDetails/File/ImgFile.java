package com.oblalin.aurora.zeus.model.ContentDetails.File;

import k7.a_2;
import k7.c_2;

/**
 * Most fields are typed Object. The setters for contentDocumentId, id, title and type replace null
 * with "", so after those setters run their getters return a String even when null was passed. The
 * other Object setters keep null.
 */
public class ImgFile {


    @a_2
    @c_2("contentDocumentId")
    private Object contentDocumentId;
    @a_2
    @c_2("contentVersionId")
    private Object contentVersionId;
    @a_2
    @c_2("context")
    private Object context;
    @a_2
    @c_2("downloadUrl")
    private Object downloadUrl;
    @a_2
    @c_2("externalFileId")
    private Object externalFileId;
    @a_2
    @c_2("fileId")
    private Object fileId;
    @a_2
    @c_2("fileType")
    private Object fileType;
    @a_2
    @c_2("fileUrl")
    private Object fileUrl;
    @a_2
    @c_2("id")
    private Object id;
    @a_2
    @c_2("imgFullURL")
    private String imgFullURL;
    @a_2
    @c_2("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @a_2
    @c_2("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @a_2
    @c_2("provider")
    private Object provider;
    @a_2
    @c_2("size")
    private Object size;
    @a_2
    @c_2("source")
    private Object source;
    @a_2
    @c_2("thumbnailImg")
    private Object thumbnailImg;
    @a_2
    @c_2("title")
    private Object title;
    @a_2
    @c_2("titleImageType")
    private Object titleImageType;
    @a_2
    @c_2("type")
    private Object type;
    @a_2
    @c_2("url")
    private Object url;

    public Object getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(Object contentDocumentId) {
        // Null is replaced by the String "", so a later instanceof check on the getter's result
        // sees a String, not null.
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public Object getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(Object contentVersionId) {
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
        this.id = id == null ? "" : id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        // The three img setters all map null to "", so their getters are non-null once set, while
        // fields never set still read null.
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
        // This keeps whatever object was passed, including null, so callers must check for null
        // and the runtime type before casting.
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
        // This follows the same null-to-"" rule as id and title, so an empty string here cannot be
        // told apart from a null input.
        this.type = type == null ? "" : type;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

}
