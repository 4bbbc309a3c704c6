package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import k7.a_2
import k7.c_2

class ModerationHistory {

    @a_2
    @c_2("status")
    var status: String? = null

    /**
     * result defaults to null, so check it before reading its items.
     */
    @a_2
    @c_2("result")
    var result: Result? = null

}
