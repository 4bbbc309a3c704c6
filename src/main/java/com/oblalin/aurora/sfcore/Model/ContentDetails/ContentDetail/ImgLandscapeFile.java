/*
 * Gson model of a content's cover image. Every field is an id or URL string that Gson copies from
 * the key named in @SerializedName, so Java serialization can write the whole object.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The landscape (cover) image of a content, in its full size and its thumbnail sizes. Serializable,
 * as the content entries that hold it are.
 */
public class ImgLandscapeFile implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * renaming a field makes copies serialized earlier fail to load.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    /**
     * A key separate from the two sized thumbnails. Any of the three can be null when the server
     * omits it.
     */
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }
}
