/*
 * Wraps an API reply in one envelope with a status, a typed result, a message and an error code;
 * the other fields are private, so Gson fills them but callers cannot read them.
 */
package com.oblalin.aurora.sfcore.Model.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor and a missing error_code
 * stays 0; T is erased at runtime, so parsing a typed result needs a TypeToken.
 */
data class BaseResponse<T>(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("result")
    val result: T? = null,
    @Expose
    @SerializedName("responseTimeStamp")
    private val responseTimeStamp: String? = null,
    @Expose
    @SerializedName("redirectUrl")
    private val redirectUrl: Any? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("i18nmessage")
    private val i18nmessage: String? = null,
    @Expose
    @SerializedName("debugLogs")
    private val debugLogs: List<Any>? = null,
    @Expose
    @SerializedName("error_code")
    var errorCode: Int = 0
)
