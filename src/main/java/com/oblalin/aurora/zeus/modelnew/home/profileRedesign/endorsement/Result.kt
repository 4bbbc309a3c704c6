/*
 * One page of endorsement items with a paging token and a total record count.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    /**
     * Both Ints default to 0 and keep it when the key is missing, since Gson can use the
     * all-default constructor.
     */
    @Expose
    @SerializedName("nextPageToken")
    var nextPageToken = 0
    @Expose
    @SerializedName("listOfItems")
    var listOfItems: List<ListOfItem>? = null
    @Expose
    @SerializedName("totalRecords")
    var totalRecords = 0
}
