package com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory

import k7.a_2
import k7.c_2

/**
 * All four fields are nullable Strings that default to null.
 */
class User {

    @a_2
    @c_2("name")
    var name: String? = null

    @a_2
    @c_2("img")
    var img: String? = null

    @a_2
    @c_2("url")
    var url: String? = null

    @a_2
    @c_2("id")
    var id: String? = null

}
