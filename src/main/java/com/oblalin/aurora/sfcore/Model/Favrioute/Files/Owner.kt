package com.oblalin.aurora.sfcore.Model.Favrioute.Files

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The person who owns a file: the list shows "By <name>" and opens the profile of id.
 */
@Keep
data class Owner(
    @Expose
    @SerializedName("id")
    val id: String = "",
    @Expose
    @SerializedName("name")
    val name: String = ""
)
