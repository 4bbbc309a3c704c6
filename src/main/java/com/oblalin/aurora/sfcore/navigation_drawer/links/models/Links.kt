/*
 * Makes a link entry passable through an Android Parcel: writeToParcel writes the four fields in a
 * fixed order, and CREATOR rebuilds a Links by reading them back in that same order.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links.models

import android.os.Parcel
import android.os.Parcelable

data class Links(val id: String, val name: String, val onOff: Boolean, val url: String):Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The Boolean travels as an int, 1 or 0, and createFromParcel treats any non-zero value as
        // true.
        out.writeInt(if(onOff) 1 else 0)
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to unparcel the class.
     */
    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            // Reads must follow the write order id, name, onOff, url; a null string throws at the
            // !! assertion.
            return Links(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }

}
