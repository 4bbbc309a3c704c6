/*
 * Holds one page of people search results, mapped by Gson from the listOfItems, nextPageToken and
 * totalRecords keys, and moves it through a Parcel. writeToParcel and createFromParcel must keep
 * the same field order. listOfItems and totalRecords are each preceded by an int flag, 0 for null
 * and 1 for present.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PeopleSearchResult(

    @SerializedName("listOfItems") @Expose var listOfItems : ArrayList<PeopleSearchResultItem>? = null,

    @SerializedName("nextPageToken") @Expose var nextPageToken : String? = null,

    @SerializedName("totalRecords") @Expose var totalRecords : Int? = null
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: two items and totalRecords = 5 write 1, 2, both items' fields, the token, then 1,
     * 5. A null list writes only 0, while an empty list writes 1, 0 and reads back as an empty
     * list, not null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            listOfItems.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(requireNotNull(it).size)
                    requireNotNull(it).forEach { listItem -> listItem.writeToParcel(this, flags) }
                }
            }
            writeString(nextPageToken)
            totalRecords.let {
                if (it == null) {
                   writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(requireNotNull(it))
                }
            }
        }
    }

    /**
     * Android looks up the companion named CREATOR to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<PeopleSearchResult> {
        override fun createFromParcel(parcel: Parcel): PeopleSearchResult {
            return PeopleSearchResult(
                parcel.readInt().run {
                    // The size is read only after a nonzero flag, as on the write side, and each
                    // item reads its own fields in turn.
                    if (this == 0) null else ArrayList<PeopleSearchResultItem>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(PeopleSearchResultItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(), parcel.readInt().run { if (this == 0) null else  parcel.readInt()}
            )
        }

        override fun newArray(size: Int): Array<PeopleSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
