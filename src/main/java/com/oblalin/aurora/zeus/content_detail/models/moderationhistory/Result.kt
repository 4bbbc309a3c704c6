/*
 * One page of moderation-history items.
 */
package com.oblalin.aurora.zeus.content_detail.models.moderationhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("listOfItems")
    @Expose
    var listOfItems: List<ListOfItem>? = null

    /**
     * Declared as Any, so Gson fills it with its generic form of whatever JSON value arrives.
     */
    @SerializedName("nextPageToken")
    @Expose
    var nextPageToken: Any? = null

}
