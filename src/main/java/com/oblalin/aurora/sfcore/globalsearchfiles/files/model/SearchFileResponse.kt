/*
 * Holds one page of file search results, parsed by Gson from the listOfItems and nextPageToken
 * keys, and carries it through a Parcel. writeToParcel and CREATOR.createFromParcel must keep the
 * same order: a list presence flag, the list size, each item's own fields, then the token.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SearchFileResponse(
    @SerializedName("listOfItems")
    @Expose
    var listOfItems: ArrayList<SearchFileResultItem>? = null,
    @SerializedName("nextPageToken")
    @Expose
    var nextPageToken: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val listOfItems = this.listOfItems
        // Presence flag, then size and each item without per-item markers
        if (listOfItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two items write 1, 2, the first item's fields, the second item's
            // fields, then the token. An empty list writes 1, 0 and reads back as an empty list,
            // not null.
            parcel.writeInt(listOfItems.size)
            for (item in listOfItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(nextPageToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchFileResponse> {
        override fun createFromParcel(parcel: Parcel): SearchFileResponse {
            val listOfItems: ArrayList<SearchFileResultItem>?
            if (parcel.readInt() == 0) {
                listOfItems = null
            } else {
                val size = parcel.readInt()
                listOfItems = ArrayList(size)
                var index = 0
                while (index != size) {
                    // SearchFileResultItem's creator must consume exactly what its writeToParcel
                    // wrote. Otherwise every later read, the token included, starts at the wrong
                    // position.
                    listOfItems.add(SearchFileResultItem.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return SearchFileResponse(listOfItems, parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchFileResponse?> {
            return arrayOfNulls(size)
        }
    }

}
