package com.oblalin.aurora.sfcore.Model.ContentDetails.File

import k7.a_2
import k7.c_2

/**
 * listOfLanguages defaults to null, which is distinct from an empty list.
 */
data class ResultLanguages(
    @c_2("languages")
    @a_2
    var listOfLanguages: List<VideoFileLanguages>? = null
)
