/*
 * Gson-mapped result of a favourite-people request, with the people from listOfItems, an integer
 * nextPageToken and a status code, where absent numbers stay 0.
 */
package com.oblalin.aurora.zeus.favourites.people.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem

class PeopleFavoriteModel {
    @Expose
    @SerializedName("nextPageToken")
    var nextPageToken: Int = 0

    @Expose
    @SerializedName("listOfItems")
    var people: List<ListOfItem>? = null

    @Expose
    @SerializedName("status")
    var status: Int = 0
}
