/*
 * Gson serializes each property under the JSON key written beside it; the three booleans choose
 * which levels related to peopleId are included.
 */
package com.oblalin.aurora.sfcore.network.orgchart

import com.google.gson.annotations.SerializedName

data class OrgChartRequest(
    @SerializedName("peopleId") val peopleId: String,
    @SerializedName("includeParent") val includeParent: Boolean,
    @SerializedName("includeGrandparent") val includeGrandparent: Boolean,
    @SerializedName("includeChildren") val includeChildren: Boolean,
)
