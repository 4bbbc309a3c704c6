/*
 * Gson reads nullable integers from keys ln, tw and fb; absent keys stay null.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp

import com.google.gson.annotations.SerializedName

data class SharesStat(
	@SerializedName("ln")
	val ln: Int? = null,
	@SerializedName("tw")
	val tw: Int? = null,
	@SerializedName("fb")
	val fb: Int? = null
)
