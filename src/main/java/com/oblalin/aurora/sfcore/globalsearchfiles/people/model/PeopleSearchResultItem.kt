/*
 * Wraps one people search row for Gson and for Parcel transport. The same type stands for a result
 * holding a PeopleSearchListItem and for a loader row with isLoaderUI = true.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PeopleSearchResultItem(

    @SerializedName("item") @Expose var item : PeopleSearchListItem? = null,

    @SerializedName("itemType") @Expose var itemType : String? = null,

    var isLoaderUI : Boolean = false
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order: item flag 0/1, the item's fields if present, itemType, then isLoaderUI as 1/0.
     * createFromParcel reads the fields back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            item.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    requireNotNull(it).writeToParcel(out, flags)
                }
            }
            writeString(itemType)
            writeInt(if (isLoaderUI) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PeopleSearchResultItem> {
        /**
         * Any nonzero int read for isLoaderUI counts as true.
         */
        override fun createFromParcel(parcel: Parcel): PeopleSearchResultItem {
            return PeopleSearchResultItem(
                parcel.readInt().run { if (this == 0) null else PeopleSearchListItem.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PeopleSearchResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
