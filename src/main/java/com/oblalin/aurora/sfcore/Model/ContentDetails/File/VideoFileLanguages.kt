/*
 * Describes one language entry that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel writes language and then id, and the Parcel
 * constructor must read them back in that same order.
 */
package com.oblalin.aurora.sfcore.Model.ContentDetails.File

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoFileLanguages(
    @SerializedName("language")
    @Expose
    var language: String = "",

    @Expose
    @SerializedName("id")
    var id: String = ""
):Parcelable {
    /**
     * Turns a null string read from the parcel into empty text, matching the defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<VideoFileLanguages> {
        override fun createFromParcel(parcel: Parcel): VideoFileLanguages {
            return VideoFileLanguages(parcel)
        }

        override fun newArray(size: Int): Array<VideoFileLanguages?> {
            return arrayOfNulls(size)
        }
    }
}
