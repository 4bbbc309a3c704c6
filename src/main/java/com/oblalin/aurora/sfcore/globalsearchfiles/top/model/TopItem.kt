/*
 * Holds one search result entry that Gson fills from the JSON keys itemType, item and
 * relevancyScore, and lets it pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Each nullable nested value is preceded
 * by a 0/1 int presence flag.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopItem(
        @SerializedName("itemType")
        val itemType: String? = null,
        @SerializedName("item")
        val item: Item? = null,
        @SerializedName("relevancyScore")
        val relevancyScore: Double? = null
): Parcelable {
    fun isItemTypeIsSite(): Boolean {
        // The match ignores case, so "Site" or "SITE" also return true, and a null itemType
        // returns false.
        return itemType != null && itemType.equals("site", true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemType)
        // The reader checks this flag before calling Item.CREATOR, so dropping it would shift
        // every later read.
        if (item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            item.writeToParcel(out, flags)
        }
        if (relevancyScore == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(relevancyScore)
        }
    }

    companion object CREATOR: Parcelable.Creator<TopItem> {
        override fun createFromParcel(parcel: Parcel): TopItem {
            // Arguments are read in write order: the string, then the item flag and item, then the
            // score flag and double.
            return TopItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Item.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<TopItem?> {
            return arrayOfNulls(size)
        }

    }

}
