package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcel
import android.os.Parcelable
import k7.c_2

data class Site(
    @c_2("imgThumbnail")
    val imgThumbnail: String? = null,
    @c_2("img")
    val img: String? = null,
    @c_2("access")
    val access: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("siteId")
    val siteId: String? = null,
    @c_2("url")
    val url: String? = null,
    @c_2("imgContentDocumentId")
    val imgContentDocumentId: String? = null,
    @c_2("siteTitleContentDocumentId")
    val siteTitleContentDocumentId: String? = null
) : Parcelable {

    /**
     * writeString accepts null, so absent fields come back as null without the separate presence
     * flag that the Int fields of SectionCounts need.
     */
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
            // Arguments bind positionally in write order. Reordering properties or writes would
            // silently swap values between string fields.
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
