/*
 * One page of search results as parsed by Gson, plus a nextPageToken whose constructor default is
 * empty.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfluenceResult(
    @Expose
    @SerializedName("listOfItems")
    var listOfItems: ArrayList<ListOfConfluenceItem>,
    @Expose
    @SerializedName("nextPageToken")
    val nextPageToken:String =""
)
