/*
 * Share response that Gson fills with a SharesStat, a list of network strings and
 * FailledToShareNetworksList errors; an absent list key leaves an empty ArrayList.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp

import com.google.gson.annotations.SerializedName

data class ShareApiRespnse(
	@SerializedName("sharesStat")
	val sharesStat: SharesStat? = null,
	@SerializedName("sharedNetworksList")
	val sharedNetworksList: List<String?> = ArrayList(),
	@SerializedName("failledToShareNetworksList")
	val failledToShareNetworksList: FailledToShareNetworksList? = null
)
