/*
 * Models the states of a network call as a sealed hierarchy, so a caller can branch over them with
 * an exhaustive when expression.
 */
package com.oblalin.aurora.sfcore.network.baseResponse

sealed class Resource<out T>{
    data class Start<out T>(val start: Boolean? = true) : Resource<T>()
    data class Success<out T>(val data: T?, val message: String? = null) : Resource<T>()
    data class Error<out T>(val data: T? = null, val message: String? = null, val throwable: Throwable? = null, val responseCode: Int? = 0) : Resource<T>()

    /**
     * Loading and NoData extend Resource<Nothing>, which the out variance lets stand in for any
     * Resource<T>.
     */
    data class Loading(val isLoading: Boolean, val msg: String? = null) : Resource<Nothing>()
    data class NoData(val msg: String? = null) : Resource<Nothing>()
}
