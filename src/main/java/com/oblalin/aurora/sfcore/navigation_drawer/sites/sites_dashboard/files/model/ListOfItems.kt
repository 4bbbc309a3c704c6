package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.utils.MyUtility
import java.util.Locale

/**
 * One entry of a site's file listing: a folder (type "System Folder" or isDir) or a file. A tap on
 * a folder opens it by id and provider; a file opens the file detail screen.
 */
@Keep
data class ListOfItems(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("provider") var provider: String? = null,
    @SerializedName("context") var context: String? = null,
    @SerializedName("location") var location: String? = null,
    @SerializedName("isDir") var isDir: Boolean? = null,
    @SerializedName("isImage") var isImage: Boolean? = null,
    @SerializedName("size") var size: Long? = null,
    @SerializedName("contentDocumentId") var contentDocumentId: String? = null,
    @SerializedName("thumbnailImg") var thumbnailImg: String? = null,
    @SerializedName("fileExtension") var fileExtension: String? = null,
    @SerializedName("owner") var owner: Owner? = null
) {

    /**
     * The label shown when there is no preview: the file type in lower case.
     */
    val textForFileExtension: String?
        get() = (type ?: fileExtension)?.lowercase(Locale.getDefault())

    /**
     * The size handed to the file detail screen, e.g. "1.2 MB"; null when unknown or zero.
     */
    val fileSizeInText: String?
        get() = size?.let { if (it > 0L) MyUtility.convertbytetoSize(it) else null }
}
