package com.oblalin.aurora.sfcore.Model.Favrioute.Files

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One file of the favourite-files and file-search lists. context names where it is stored
 * (intranet, box, googledrive ...); a file of an external store also carries that store's id and
 * folder. A file-search reply wraps each file: the file itself is then in item.
 */
@Keep
data class ListOfItem(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("type")
    var type: String? = null,
    @Expose
    @SerializedName("context")
    var context: String? = null,
    @Expose
    @SerializedName("size")
    var size: Long? = null,
    @Expose
    @SerializedName("isImage")
    var isImage: Boolean = false,
    @Expose
    @SerializedName("isFavorited")
    var isFavorited: Boolean = false,
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    var imgTHUMB720BY480URL: String? = null,
    @Expose
    @SerializedName("externalFileId")
    var externalFileId: String? = null,
    @Expose
    @SerializedName("rootDirectory")
    var rootDirectory: String? = null,
    @Expose
    @SerializedName("item")
    var item: ListOfItem? = null
)
