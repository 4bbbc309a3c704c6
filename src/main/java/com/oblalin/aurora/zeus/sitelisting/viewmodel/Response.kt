/*
 * Holds a load's outcome: a SimpplrModel on success, or the Throwable on failure.
 */
package com.oblalin.aurora.zeus.sitelisting.viewmodel

import com.oblalin.aurora.zeus.model.SimpplrModel

/*Response model*/
sealed class Response {
    data class Success(val data: SimpplrModel) : Response()
    data class Error(val t: Throwable) : Response()
}
