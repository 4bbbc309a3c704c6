package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import k7.a_2
import k7.c_2

/**
 * Every field defaults to null, so callers must null-check each one.
 */
class ListOfItem {

    @a_2
    @c_2("user")
    var user: User? = null

    @a_2
    @c_2("action")
    var action: String? = null

    @a_2
    @c_2("reason")
    var reason: String? = null

    @a_2
    @c_2("moderationHistoryId")
    var moderationHistoryId: String? = null

    @a_2
    @c_2("createdAt")
    var createdAt: String? = null

}
