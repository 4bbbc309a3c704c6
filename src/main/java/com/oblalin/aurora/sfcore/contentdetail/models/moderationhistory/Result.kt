package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import k7.a_2
import k7.c_2

class Result {

    @a_2
    @c_2("listOfItems")
    var listOfItems: List<ListOfItem>? = null

    /**
     * Typed as Any, so check its runtime type before using it.
     */
    @a_2
    @c_2("nextPageToken")
    var nextPageToken: Any? = null

}
