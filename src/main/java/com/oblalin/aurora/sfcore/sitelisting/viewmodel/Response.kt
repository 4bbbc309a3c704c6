package com.oblalin.aurora.sfcore.sitelisting.viewmodel

import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * Sealed, so a when over Success and Error needs no else branch.
 */
sealed class Response {

    /**
     * used to represent a successful response.
     */
    data class Success(val data: SimpplrModel) : Response()

    /**
     * used to represent an error response.
     */
    data class Error(val t: Throwable) : Response()

}
