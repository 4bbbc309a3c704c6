/*
 * Holds five per-section counts that Gson fills from the JSON keys given in the annotations, and
 * passes them between Android components as a Parcelable. The parcel carries no field names, so
 * writeToParcel and createFromParcel must both use the same order: site, user, tiles, content,
 * links. Null counts survive the round trip because a flag is written ahead of each value.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SectionCounts(
    @SerializedName("Site")
    val site: Int? = null,
    @SerializedName("User")
    val user: Int? = null,
    @SerializedName("Tiles")
    val tiles: Int? = null,
    @SerializedName("Content")
    val content: Int? = null,
    @SerializedName("Links")
    val links: Int? = null
) : Parcelable {

    // Each value is preceded by a flag: 0 for null, 1 for a following int.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if(site == null) 0 else 1)
        site?.let { out.writeInt(it) }
        out.writeInt(if(user == null) 0 else 1)
        user?.let { out.writeInt(it) }
        out.writeInt(if(tiles == null) 0 else 1)
        tiles?.let { out.writeInt(it) }
        out.writeInt(if(content == null) 0 else 1)
        content?.let { out.writeInt(it) }
        out.writeInt(if(links == null) 0 else 1)
        links?.let { out.writeInt(it) }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionCounts> {
        override fun createFromParcel(parcel: Parcel): SectionCounts {
            // Each flag is read first, and the value int is read only when the flag is nonzero, so
            // a null leaves no extra int to skip. For example, the ints 1,3,0,1,7,… give site=3,
            // user=null, tiles=7.
            return SectionCounts(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<SectionCounts?> {
            return arrayOfNulls(size)
        }
    }
}
