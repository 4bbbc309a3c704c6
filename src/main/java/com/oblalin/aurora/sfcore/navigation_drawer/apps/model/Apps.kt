/*
 * Carries an optional list of ListOfApp entries across a Parcel: writeToParcel writes a null flag,
 * then a count and each entry, and CREATOR reads the same fields back in the same order, so both
 * sides must change together.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.apps.model

import android.os.Parcel
import android.os.Parcelable

import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp

data class Apps(
    var listOfApps: ArrayList<ListOfApp>?=null
):Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            val items = listOfApps

            // A leading 0 marks a null list and 1 a present one, so an empty list is written as 1
            // then 0 and comes back empty, not null.
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Apps> {
        override fun createFromParcel(parcel: Parcel): Apps {
            return Apps(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<ListOfApp>(size).apply {
                            for (i in 0 until size) {
                                // Each entry reads its own fields from the shared parcel, so
                                // entries must be read in the order they were written.
                                val item = ListOfApp.CREATOR.createFromParcel(parcel)
                                add(item)
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<Apps?> {
            return arrayOfNulls(size)
        }
    }

}
