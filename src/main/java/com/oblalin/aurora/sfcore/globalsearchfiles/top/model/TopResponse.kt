/*
 * Holds one page of top search results parsed by Gson, with a record total, paging token,
 * suggested term, section counts and item list, and flattens it into a Parcel. Each nullable
 * non-string field is preceded by a 0/1 presence flag, while strings rely on the Parcel's own null
 * handling. createFromParcel reads everything back in exactly the write order. Nested
 * SectionCounts and TopItem objects write themselves inline, so their formats must also match
 * their own CREATORs.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopResponse(
        @SerializedName("totalRecords")
        val totalRecords: Int? = null,
        @SerializedName("nextPageToken")
        val nextPageToken: String? = null,
        @SerializedName("suggestedTerm")
        val suggestedTerm: String? = null,
        @SerializedName("sectionCounts")
        val sectionCounts: SectionCounts? = null,
        @SerializedName("listOfItems")
        val listOfItems: ArrayList<TopItem?>? = null
): Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a null total writes just 0, and a total of 42 writes 1 then 42.
        if (totalRecords == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalRecords)
        }
        out.writeString(nextPageToken)
        out.writeString(suggestedTerm)
        if (sectionCounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sectionCounts.writeToParcel(out, flags)
        }
        if (listOfItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the elements so the reader knows how many to read. For
            // example, the list [a, null] writes 1, 2, 1, a's fields, 0.
            out.writeInt(listOfItems.size)
            listOfItems.forEach {
                // Null elements get a 0 flag instead of being skipped, so element positions and
                // the count stay consistent.
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<TopResponse> {
        override fun createFromParcel(parcel: Parcel): TopResponse {
            // Reads must happen in this exact sequence, because each readInt consumes the next
            // value written by writeToParcel.
            val totalRecords =
                if (parcel.readInt() == 0) null else parcel.readInt()
            val nextPageToken = parcel.readString()
            val suggestedTerm = parcel.readString()
            val sectionCounts =
                if (parcel.readInt() == 0) null else SectionCounts.CREATOR.createFromParcel(parcel)
            val listOfItems = if (parcel.readInt() == 0) null else {
                val listItemCount = parcel.readInt()
                // Capacity is preset to the stored count, and null entries are restored in place
                // from their 0 flags.
                ArrayList<TopItem?>(listItemCount).apply {
                    for (index in 0 until listItemCount) {
                        add(if (parcel.readInt() == 0) null else TopItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return TopResponse(totalRecords, nextPageToken, suggestedTerm, sectionCounts, listOfItems)
        }

        override fun newArray(size: Int): Array<TopResponse?> {
            return arrayOfNulls(size)
        }

    }

}
