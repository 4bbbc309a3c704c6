/*
 * Describes one launchpad app by URL, name and image, and makes it Parcelable by writing and
 * reading those three strings.
 */
package com.oblalin.aurora.sfcore.launchpad.model

import android.os.Parcel
import android.os.Parcelable

data class ListOfApp(
    var url: String? = null,

    var name: String? = null,

    var img: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ListOfApp> {
        override fun createFromParcel(parcel: Parcel): ListOfApp {
            // Reads the strings in the same order writeToParcel writes them (url, name, img);
            // changing one order without the other swaps field values.
            return ListOfApp(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ListOfApp?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(img)
    }

    override fun describeContents(): Int {
        return 0
    }
}
