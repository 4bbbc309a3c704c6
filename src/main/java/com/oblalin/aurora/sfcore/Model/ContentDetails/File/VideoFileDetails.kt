package com.oblalin.aurora.sfcore.Model.ContentDetails.File

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import k7.a_2
import k7.c_2

/**
 * All four values are non-null with no defaults, so every one must be supplied.
 */
data class VideoFileDetails (

    @a_2
    @c_2("status")
    val status: String,

    @a_2
    @c_2("result")
    val result: Result,

    @a_2
    @c_2("responseTimeStamp")
    val responseTimeStamp: String,

    @a_2
    @c_2("message")
    val message:String): SimpplrModel()
