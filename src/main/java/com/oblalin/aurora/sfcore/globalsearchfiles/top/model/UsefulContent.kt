/*
 * Wraps a single nullable string and parcels it as one writeString call. createFromParcel reads it
 * back with readString, so null survives the round trip.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcel
import android.os.Parcelable

data class UsefulContent(val any: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(any)
    }

    companion object CREATOR: Parcelable.Creator<UsefulContent> {
        override fun createFromParcel(parcel: Parcel): UsefulContent {
            return UsefulContent(parcel.readString())
        }

        override fun newArray(size: Int): Array<UsefulContent?> {
            return arrayOfNulls(size)
        }

    }
}
