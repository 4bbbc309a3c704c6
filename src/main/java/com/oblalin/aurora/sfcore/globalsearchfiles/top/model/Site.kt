/*
 * Holds one site record that Gson fills from the JSON keys named in the annotations, and passes it
 * between Android components as a Parcelable. All eight fields are nullable strings.
 * Parcel.writeString and readString carry nulls themselves, so no presence flag is needed as in
 * SectionCounts. Values are matched only by position, so createFromParcel must read them in
 * exactly the order writeToParcel writes them.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Site(
    @SerializedName("imgThumbnail")
    val imgThumbnail: String? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("access")
    val access: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("siteId")
    val siteId: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("imgContentDocumentId")
    val imgContentDocumentId: String? = null,
    @SerializedName("siteTitleContentDocumentId")
    val siteTitleContentDocumentId: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imgThumbnail)
        out.writeString(img)
        out.writeString(access)
        out.writeString(name)
        out.writeString(siteId)
        out.writeString(url)
        out.writeString(imgContentDocumentId)
        out.writeString(siteTitleContentDocumentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Site> {
        override fun createFromParcel(parcel: Parcel): Site {
            // The positional arguments follow the constructor's parameter order, so adding or
            // reordering a field needs the same change here and in writeToParcel.
            return Site(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Site?> {
            return arrayOfNulls(size)
        }
    }
}
