/*
 * Models a response envelope read through Gson, where @SerializedName ties each property to a JSON
 * key, so the "result" key fills orgInfoDeatil.
 */
package com.oblalin.aurora.sfcore.Model.BasicOrgInfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so keys absent from the JSON stay null, and the private fields
 * can be read only inside this class.
 */
data class OrgInfoNew(

    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("result")
    val orgInfoDeatil: OrgInfoDeatil? = null,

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
    private val debugLogs: List<Any?>? = null,
)
