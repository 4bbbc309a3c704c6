/*
 * Holds the JSON fields of one image embedded in content, filled by Gson through the serialized
 * names. Every property is nullable and starts as null, so keys absent from the response stay
 * null.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InlineImage {
    @Expose
    @SerializedName("context")
    var context: String? = null

    @Expose
    @SerializedName("contentDocumentId")
    var contentDocumentId: String? = null

    @Expose
    @SerializedName("contentVersionId")
    var contentVersionId: String? = null

    @Expose
    @SerializedName("downloadUrl")
    var downloadUrl: String? = null

    @Expose
    @SerializedName("fileId")
    var fileId: String? = null

    @Expose
    @SerializedName("fileUrl")
    var fileUrl: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("provider")
    var provider: String? = null

    /**
     * Size is the only field here that is not a string.
     */
    @Expose
    @SerializedName("size")
    var size: Int? = null

    @Expose
    @SerializedName("thumbnailImg")
    var thumbnailImg: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("imgFullURL")
    var imgFullURL: String? = null

    /**
     * The two thumbnail URLs are mapped separately from imgFullURL, and each key string must match
     * the JSON exactly, case included.
     */
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    var imgTHUMB720BY480URL: String? = null


    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    var imgTHUMB240BY180URL: String? = null

}
