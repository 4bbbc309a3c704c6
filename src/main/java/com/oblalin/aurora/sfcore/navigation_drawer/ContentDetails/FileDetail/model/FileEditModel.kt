/*
 * Editable file metadata passed through a Parcel by hand. writeToParcel and the Parcel constructor
 * must keep the same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.model

import android.os.Parcel
import android.os.Parcelable
import com.oblalin.aurora.sfcore.Model.ContentDetails.File.VideoFileLanguages

data class FileEditModel(
    var title: String = "",
    var description: String? = "",
    var languageCode: String = "",
    val languages: List<VideoFileLanguages> = emptyList(),
    val id: String = "",
    val provider: String = "",
) : Parcelable {
    /**
     * Null strings come back as empty, so a null description returns as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        mutableListOf<VideoFileLanguages>().apply {
            // readList fills this new list in place, using the class loader to recreate
            // VideoFileLanguages items.
            parcel.readList(
                this,
                VideoFileLanguages::class.java.classLoader
            )
        },
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(languageCode)
        // Elements go through writeValue, so each item must be a type a Parcel accepts.
        parcel.writeList(languages)
        parcel.writeString(id)
        parcel.writeString(provider)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileEditModel> {
        override fun createFromParcel(parcel: Parcel): FileEditModel {
            return FileEditModel(parcel)
        }

        override fun newArray(i: Int): Array<FileEditModel?> {
            return arrayOfNulls(i)
        }
    }

}
