/*
 * Gson-mapped skill record with nullable id, name code and display name; each field stays null
 * when its key is absent.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign.endorsement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Expertise {
    @Expose
    @SerializedName("id")
    var id: String? = null
    @Expose
    @SerializedName("nameCode")
    var nameCode: String? = null
    @Expose
    @SerializedName("name")
    var name: String? = null
}
