/*
 * Sealed states for an operation's outcome, so a when over them needs no else branch.
 */
package com.oblalin.aurora.commons.model

sealed class Resource<T> {
    data class Start<T>(val start: Boolean? = true) : Resource<T>()
    data class Success<T>(val data: T, val message: String? = null) : Resource<T>()
    /**
     * Error may carry partial data, and responseCode defaults to 0 rather than null when none is
     * given.
     */
    data class Error<T>(
        val data: T? = null,
        val message: String? = null,
        val throwable: Throwable? = null,
        val responseCode: Int? = 0
    ) : Resource<T>()

    data class Loading(val isLoading: Boolean, val msg: String? = null) : Resource<Nothing>()
    data class NoData(val msg: String? = null) : Resource<Nothing>()
}
