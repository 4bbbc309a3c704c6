/*
 * Holds one Confluence search hit as parsed by Gson: id, url, title, space, modification time and
 * description. It also travels through a Parcel. writeToParcel writes the six strings in
 * declaration order, and createFromParcel reads them back in that same order. Reordering either
 * side silently shifts values between fields. Each read uses !!, so a null string in the parcel
 * throws NullPointerException.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfluenceItem(
    @SerializedName("id")
    val id: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("space")
    val space: String,

    @SerializedName("modifiedAt")
    val modifiedAt: String,

    @SerializedName("description")
    val description: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(space)
        parcel.writeString(modifiedAt)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the name CREATOR. ListOfConfluenceItem also calls it
     * directly to read a nested item from the same parcel.
     */
    companion object CREATOR : Parcelable.Creator<ConfluenceItem> {
        override fun createFromParcel(parcel: Parcel): ConfluenceItem {
            return ConfluenceItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConfluenceItem?> {
            return arrayOfNulls(size)
        }
    }
}
