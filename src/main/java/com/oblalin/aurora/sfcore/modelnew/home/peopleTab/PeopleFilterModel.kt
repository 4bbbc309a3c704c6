package com.oblalin.aurora.sfcore.modelnew.home.peopleTab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The people tab's filter lists (department, location, category, custom fields ...): one page of
 * filter values with the token of the next page.
 */
class PeopleFilterModel {

    data class FilterData(
        @Expose
        @SerializedName("status")
        var status: String? = null,

        @Expose
        @SerializedName("message")
        var message: String? = null,

        @Expose
        @SerializedName("result")
        var result: Result? = null
    )

    data class Result(
        @Expose
        @SerializedName("listOfItems")
        var listOfItems: List<ListOfItem>? = null,

        @Expose
        @SerializedName("nextPageToken")
        var nextPageToken: Int? = null
    )

    /**
     * One filter value. isSelected and itemType ("filterList" for a value, "loadmore" for the
     * paging row) are set by the screen, not by the server.
     */
    class ListOfItem {
        @Expose
        @SerializedName("id")
        var id: String = ""

        @Expose
        @SerializedName("name")
        var name: String = ""

        var isSelected: Boolean = false

        var itemType: String? = "filterList"
    }
}
