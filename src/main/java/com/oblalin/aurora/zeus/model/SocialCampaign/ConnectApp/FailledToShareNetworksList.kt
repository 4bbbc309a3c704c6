/*
 * Gson maps keys ln, tw and fb to optional LnItem lists; absent keys stay null.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp

import com.google.gson.annotations.SerializedName

data class FailledToShareNetworksList(
    @SerializedName("ln")
    val ln: List<LnItem?>? = null,
    @SerializedName("tw")
    val tw: List<LnItem?>? = null,
    @SerializedName("fb")
    val fb: List<LnItem?>? = null
)
