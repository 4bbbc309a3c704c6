/*
 * A Gson-mapped record for one auto-complete search hit. Each exposed field reads the JSON key
 * named in its SerializedName. The class implements ISearchBaseModel so a mixed result list can
 * identify and classify the hit. Non-null String fields default to an empty string when the object
 * is built in Kotlin without them.
 */
package com.oblalin.aurora.sfcore.search.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.Model.Search.AutoComplete.AuthoredBy
import com.oblalin.aurora.sfcore.search.AUTO_SEARCH_VIEW

data class AutoSearchResult(
    @Expose @SerializedName("url")
    var url: String? = null,
    @Expose @SerializedName("type")
    var type: String = "",
    @Expose @SerializedName("score")
    var score: Int? = null,
    @Expose @SerializedName("resourceType")
    var resourceType: String = "",
    @Expose @SerializedName("name")
    var name: String? = null,
    @Expose @SerializedName("id")
    var id: String = "",
    @Expose @SerializedName("baseScore")
    var baseScore: Int? = null,
    @Expose @SerializedName("authoredBy")
    var authoredBy: AuthoredBy? = null,
    @Expose @SerializedName("access")
    var access: String = "",
    @Expose @SerializedName("img")
    var img: String? = null,
    @Expose @SerializedName("startsAt")
    var startsAt: String = "",
    @Expose @SerializedName("imgTHUMB240BY180URL")
    var imgTHUMB240BY180URL: String? = null,
    @Expose @SerializedName("title")
    var title: String = "",
    @Expose @SerializedName("siteTitleContentDocumentId")
    var siteTitleContentDocumentId: String = "",
    @Expose @SerializedName("imgContentDocumentId")
    var imgContentDocumentId: String = ""
) :
    ISearchBaseModel {
    /**
     * Uses the server id alone, so two hits with the same id count as the same item.
     */
    override fun getIdOfItem(): String = id

    /**
     * Every instance reports AUTO_SEARCH_VIEW, whatever its type or resourceType fields hold.
     */
    override fun getTypeOfModel(): Int = AUTO_SEARCH_VIEW

}
