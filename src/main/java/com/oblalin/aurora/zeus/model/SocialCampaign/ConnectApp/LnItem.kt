/*
 * One error entry that Gson reads from snake_case keys: integer error and sub-error codes, a
 * message and a field name.
 */
package com.oblalin.aurora.zeus.model.SocialCampaign.ConnectApp

import com.google.gson.annotations.SerializedName

data class LnItem(
	@SerializedName("sub_error_code")
	val subErrorCode: Int? = null,
	@SerializedName("error_code")
	val errorCode: Int? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("field_name")
	val fieldName: String? = null
)
