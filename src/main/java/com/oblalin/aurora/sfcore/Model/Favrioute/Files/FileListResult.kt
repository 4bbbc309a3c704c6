/*
 * Models a Gson-mapped page of file search results with the page's items and a string token for
 * the next page, and exposes that token as an integer.
 */
package com.oblalin.aurora.sfcore.Model.Favrioute.Files

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FileListResult(
    @Expose
    @SerializedName("listOfItems")
    var listOfItems: ArrayList<FileSearchResultItem>? = null,

    @Expose
    @SerializedName("nextPageToken")
    var nextPageToken: String? = null
){
    /**
     * Parses nextPageToken and returns -1 when it is null or not a valid Int. For example, "20"
     * gives 20, while "abc" or an out-of-range number gives -1.
     */
    val nextPageTokenInInt : Int
        get() {
            try {
                if(nextPageToken == null) return -1
                return nextPageToken!!.toInt()
            } catch (e: NumberFormatException) {
                return -1
            }

        }
}
