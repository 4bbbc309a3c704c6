package com.oblalin.aurora.sfcore.globalsearchfiles.people.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.utils.extensions.isValidString

/**
 * One person found by global search. The row shows name, photo, location and
 * titleAndDesignationForPeople; a tap opens the profile by peopleId and sfUserId.
 */
@Keep
data class PeopleSearchListItem(

    @SerializedName("peopleId") @Expose var peopleId : String? = null,

    @SerializedName("sfUserId") @Expose var sfUserId : String? = null,

    @SerializedName("name") @Expose var name : String? = null,

    @SerializedName("title") @Expose var title : String? = null,

    @SerializedName("department") @Expose var department : String? = null,

    @SerializedName("location") @Expose var location : String? = null,

    @SerializedName("mediumPhotoUrl") @Expose var mediumPhotoUrl : String? = null
) : Parcelable {

    /**
     * "title - department" when both are set, otherwise whichever one is set, as the people rows
     * elsewhere show it.
     */
    val titleAndDesignationForPeople : String?
        get() = if (title.isValidString() && department.isValidString()) {
            "$title - $department"
        } else if (title.isValidString()) {
            title
        } else {
            department
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Seven strings in constructor order; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(peopleId)
            writeString(sfUserId)
            writeString(name)
            writeString(title)
            writeString(department)
            writeString(location)
            writeString(mediumPhotoUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<PeopleSearchListItem> {
        override fun createFromParcel(parcel: Parcel): PeopleSearchListItem {
            return PeopleSearchListItem(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PeopleSearchListItem?> {
            return arrayOfNulls(size)
        }
    }
}
