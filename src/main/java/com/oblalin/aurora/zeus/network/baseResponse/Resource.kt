/*
 * Sealed result states, so a when over Resource must cover every subclass. NoData and Loading
 * extend Resource<Nothing>, which covariance lets stand for any Resource<T>.
 */
package com.oblalin.aurora.zeus.network.baseResponse

sealed class Resource<out T> {
    data class Success<out T>(val data: T, val message: String? = null) : Resource<T>()
    data class Error<out T>(val data: T? = null, val message: String? = null, val throwable: Throwable? = null, val responseCode : Int?=0) :
        Resource<T>()

    data class NoData(
        val msg: String?=null,
    ) : Resource<Nothing>()
    data class Loading(val isLoading: Boolean, val msg: String? = null) : Resource<Nothing>()
    data class Start<out T>(val start: Boolean?=true) : Resource<T>()
}
