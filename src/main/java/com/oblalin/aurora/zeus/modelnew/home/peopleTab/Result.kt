/*
 * Holds one page of entries, reusing the PeopleTabModel table class as the JSON item type.
 */
package com.oblalin.aurora.zeus.modelnew.home.peopleTab

import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @SerializedName("listOfItems")
    @Expose
    var listOfItems: List<PeopleTabModel>? = null

    @SerializedName("nextPageToken")
    @Expose
    var nextPageToken: String? = null

    /**
     * Starts at 0, so an absent key leaves 0 rather than null.
     */
    @SerializedName("totalRecords")
    @Expose
    var totalRecords: Int? = 0
}
