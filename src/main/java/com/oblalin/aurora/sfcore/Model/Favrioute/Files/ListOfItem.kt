package com.oblalin.aurora.sfcore.Model.Favrioute.Files

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.files.ListOfSite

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
    var item: ListOfItem? = null,
    @Expose
    @SerializedName("downloadUrl")
    var downloadUrl: String? = null,
    @Expose
    @SerializedName("modifiedAt")
    var modifiedAt: String? = null,
    @Expose
    @SerializedName("owner")
    var owner: Owner? = null,
    @Expose
    @SerializedName("listOfSite")
    var listOfSite: List<ListOfSite>? = null,
    @Expose
    @SerializedName("provider")
    var provider: String? = null,
    @Expose
    @SerializedName("isLiked")
    @get:JvmName("getIsLiked")
    var isLiked: Boolean = false,
    @Expose
    @SerializedName("canDelete")
    var canDelete: Boolean = false,
    @Expose
    @SerializedName("canCreateNewVersion")
    var canCreateNewVersion: Boolean = false,
    @Expose
    @SerializedName("thumbnailImg")
    var thumbnailImg: String? = null
) {
    fun getIsFavorited(): Boolean = isFavorited
}
