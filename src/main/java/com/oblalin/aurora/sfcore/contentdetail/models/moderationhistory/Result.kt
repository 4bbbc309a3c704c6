/*
 * One page of moderation entries.
 */
package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {

    @Expose
    @SerializedName("listOfItems")
    var listOfItems: List<ListOfItem>? = null

    /**
     * Typed Any, so Gson stores whatever JSON value arrives here, such as a string, number or map.
     */
    @Expose
    @SerializedName("nextPageToken")
    var nextPageToken: Any? = null

}
