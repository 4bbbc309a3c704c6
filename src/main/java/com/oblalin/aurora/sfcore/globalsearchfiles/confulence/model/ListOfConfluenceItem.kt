/*
 * Pairs an itemType string with a ConfluenceItem. The adapter treats entries with a non-empty
 * itemType as file rows. When parcelled, itemType comes first and the item's six strings follow
 * inline in the same parcel, not as a nested Parcelable. createFromParcel reads them back in that
 * order.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ListOfConfluenceItem(
    @SerializedName("itemType")
    val itemType: String,

    @SerializedName("item")
    val item: ConfluenceItem
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemType)
        item.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListOfConfluenceItem> {
        override fun createFromParcel(parcel: Parcel): ListOfConfluenceItem {
            return ListOfConfluenceItem(
                parcel.readString()!!,
                ConfluenceItem.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ListOfConfluenceItem?> {
            return arrayOfNulls(size)
        }
    }
}
