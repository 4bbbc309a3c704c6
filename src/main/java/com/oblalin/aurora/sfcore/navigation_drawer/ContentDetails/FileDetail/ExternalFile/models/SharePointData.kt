/*
 * Gson-mapped SharePoint response with get and post URLs, post parameters and the OData context,
 * all nullable.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SharePointData {

    @Expose
    @SerializedName("getUrl")
    var getUrl: String? = null

    /**
     * The JSON key contains '@' and '.', so SerializedName maps it onto a legal Kotlin name.
     */
    @Expose
    @SerializedName("@odata.context")
    var odataContext: String? = null

    @Expose
    @SerializedName("postParameters")
    var postParameters: Any? = null

    @Expose
    @SerializedName("postUrl")
    var postUrl: Any? = null

}
