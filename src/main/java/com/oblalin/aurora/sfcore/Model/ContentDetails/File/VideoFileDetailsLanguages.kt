package com.oblalin.aurora.sfcore.Model.ContentDetails.File

import com.oblalin.aurora.sfcore.Model.SimpplrModel
import k7.a_2
import k7.c_2

/**
 * This has the same shape as VideoFileDetails, but result holds a ResultLanguages instead of a
 * Result.
 */
data class VideoFileDetailsLanguages (

        @a_2
        @c_2("status")
        val status: String,

        @a_2
        @c_2("result")
        val result: ResultLanguages,

        @a_2
        @c_2("responseTimeStamp")
        val responseTimeStamp: String,

        @a_2
        @c_2("message")
        val message:String): SimpplrModel()
