/*
 * One search hit, made of the matched file, its type string and a loader-row flag, with its Parcel
 * encoding. The encoding is a 0/1 presence flag, then the FileListItem's own fields when present,
 * then the itemType string, then isLoaderUI as an int.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SearchFileResultItem(
    @SerializedName("item")
    @Expose
    var item: FileListItem? = null,
    @SerializedName("itemType")
    @Expose
    var itemType: String? = null,
    var isLoaderUI: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val item = this.item
        // Presence flag before the nested item
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemType)
        // A boolean is stored as 1 or 0 here, and on reading any non-zero value becomes true.
        parcel.writeInt(if (isLoaderUI) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchFileResultItem> {
        override fun createFromParcel(parcel: Parcel): SearchFileResultItem {
                // Kotlin evaluates arguments left to right, so the reads follow the write order. A
                // 0 flag skips the FileListItem read entirely.
                return SearchFileResultItem(
                    if (parcel.readInt() == 0) null else FileListItem.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
        }

        override fun newArray(size: Int): Array<SearchFileResultItem?> {
            return arrayOfNulls(size)
        }
    }

}
