/*
 * Gson model of the server's record for an uploaded file. The record carries an id, names, url,
 * size, type and extension, reached through plain getters and setters with no logic of their own.
 */
package com.oblalin.aurora.sfcore.Model.feed.fileUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The file the server created for an uploaded attachment: its id, names, url, size in bytes,
 * type and file extension.
 */
public class FileUpload {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The size is read from the key "contentSize", where ListOfFile uses "size". As an int it
     * reads 0 when the key is missing, and a value outside the int range makes parsing fail.
     */
    @SerializedName("contentSize")
    @Expose
    private int contentSize;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getContentSize() {
        return contentSize;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }
}
