package com.oblalin.aurora.sfcore.globalsearchfiles.files.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import java.util.Locale

/**
 * One file found by global search (intranet, Box, Dropbox, Google Drive, OneDrive, SharePoint or
 * CRM). The row reads the computed values below; isLoaderUi marks the paging footer row.
 */
@Keep
data class FileListItem(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("context")
    @Expose
    var context: String? = null,
    @SerializedName("rootDirectory")
    @Expose
    var rootDirectory: String? = null,
    @SerializedName("fileExtension")
    @Expose
    var fileExtension: String? = null,
    @SerializedName("size")
    @Expose
    var size: Long? = null,
    @SerializedName("isImage")
    @Expose
    var isImage: Boolean? = null,
    @SerializedName("thumbnailImg")
    @Expose
    var thumbnailImg: String? = null,
    @SerializedName("contentDocumentId")
    @Expose
    var contentDocumentId: String? = null,
    var isLoaderUi: Boolean = false
) : Parcelable {

    /**
     * The size as shown on the row and passed to the file detail screen, e.g. "1.2 MB"; null when
     * the size is unknown or zero.
     */
    val fileSizeInText: String?
        get() = size?.let { if (it > 0L) MyUtility.convertbytetoSize(it) else null }

    /**
     * The extension label shown in place of a preview: the file type in lower case, as the other
     * file lists show it.
     */
    val textForFileExtension: String?
        get() = (type ?: fileExtension)?.lowercase(Locale.getDefault())

    /**
     * A preview is shown for images that have a thumbnail.
     */
    val isNeedToShowImage: Boolean
        get() = isImage == true && imageUrl.isValidString()

    /**
     * The extension label is shown when there is no preview and there is a label to show.
     */
    val isNeedToFileExtension: Boolean
        get() = !isNeedToShowImage && textForFileExtension.isValidString()

    /**
     * A thumbnail built from contentDocumentId takes priority over thumbnailImg.
     */
    val imageUrl: String?
        get() = if (contentDocumentId.isValidString()) MyUtility.sitethumbnailImageUrl(contentDocumentId) else thumbnailImg

    /**
     * Write order must match createFromParcel: strings, then the nullable size, isImage flags,
     * then isLoaderUi.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(context)
        parcel.writeString(rootDirectory)
        parcel.writeString(fileExtension)
        parcel.writeValue(size)
        parcel.writeValue(isImage)
        parcel.writeString(thumbnailImg)
        parcel.writeString(contentDocumentId)
        parcel.writeInt(if (isLoaderUi) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileListItem> {
        override fun createFromParcel(parcel: Parcel): FileListItem {
            // Arguments are evaluated left to right, so the reads follow the write order.
            return FileListItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FileListItem?> {
            return arrayOfNulls(size)
        }
    }
}
