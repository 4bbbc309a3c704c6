/*
 * Models a must-read message with its text, creation time and creator, read from JSON through
 * Gson.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.contentdetail.models.CreatedBy

/**
 * createdBy has no default, so the class has no no-argument constructor and the empty-string
 * defaults apply only when it is built in Kotlin.
 */
data class MustReadMessage(@Expose
                           @SerializedName("message")
                           var message: String = "",
                           @Expose
                           @SerializedName("created_on")
                           var createdOn: String = "",
                           @Expose@SerializedName("created_by")
                           var createdBy: CreatedBy)
