/*
 * Owner record that Gson parses from JSON and Android passes between components as a Parcelable;
 * @Keep stops code shrinking from stripping it.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Owner(
    @SerializedName("url") var url: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: String? = null
) : Parcelable {

    /**
     * Writes url, name and id in that order, and createFromParcel reads them back by position, so
     * both orders must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(name)
        out.writeString(id)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Owner> {
        override fun createFromParcel(parcel: Parcel): Owner {
            return Owner(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Owner?> {
            return arrayOfNulls(size)
        }
    }

}
