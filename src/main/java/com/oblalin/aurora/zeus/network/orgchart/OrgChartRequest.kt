/*
 * Org chart request body; SerializedName fixes the JSON keys, and the flags choose which relatives
 * of peopleId are included.
 */
package com.oblalin.aurora.zeus.network.orgchart

import com.google.gson.annotations.SerializedName

data class OrgChartRequest(
    @SerializedName("peopleId")
    val peopleId: String,

    @SerializedName("includeParent")
    val includeParent: Boolean,

    @SerializedName("includeGrandparent")
    val includeGrandparent: Boolean,

    @SerializedName("includeChildren")
    val includeChildren: Boolean

)
