package com.oblalin.aurora.sfcore.Model.base

import k7.a_2
import k7.c_2

/**
 * Every parameter has a default, so a call with no arguments gives all nulls and errorCode 0; only
 * errorCode can change afterwards.
 */
data class BaseResponse<T>(
    @a_2
    @c_2("status")
    val status: String? = null,
    @a_2
    @c_2("result")
    val result: T? = null,
    @a_2
    @c_2("responseTimeStamp")
    private val responseTimeStamp: String? = null,
    @a_2
    @c_2("redirectUrl")
    private val redirectUrl: Any? = null,
    @a_2
    @c_2("message")
    val message: String? = null,
    @a_2
    @c_2("i18nmessage")
    private val i18nmessage: String? = null,
    @a_2
    @c_2("debugLogs")
    private val debugLogs: List<Any>? = null,
    @a_2
    @c_2("error_code")
    var errorCode: Int = 0
)
