package com.oblalin.aurora.sfcore.Model.Favrioute

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest as ContentLatest
import com.oblalin.aurora.sfcore.modelnew.home.siteListing.Latest as SiteLatest
import com.oblalin.aurora.sfcore.Model.Favrioute.Files.ListOfItem as FileItem
import com.oblalin.aurora.zeus.modelnew.home.peopleListing.ListOfItem as PeopleItem

/**
 * The favourites "full model": the user's favourite contents, sites, files and people, each list with the token
 * of its next page (0 or less when there is none); a file search reply gives the total number of
 * matches instead.
 */
data class FavoriteListingResult(
    @Expose
    @SerializedName("contents")
    var contents: List<ContentLatest>? = null,

    @Expose
    @SerializedName("nextPageTokenContent")
    var nextPageTokenContent: Int = 0,

    @Expose
    @SerializedName("sites")
    var sites: List<SiteLatest>? = null,

    @Expose
    @SerializedName("nextPageTokenSite")
    var nextPageTokenSite: Int = 0,
    @Expose
    @SerializedName("files")
    var files: List<FileItem>? = null,
    @Expose
    @SerializedName("nextPageTokenFile")
    var nextPageTokenFile: Int = 0,
    @Expose
    @SerializedName("people")
    var people: List<PeopleItem>? = null,
    @Expose
    @SerializedName("nextPageTokenPeople")
    var nextPageTokenPeople: Int = 0,
    @Expose
    @SerializedName("totalrecords")
    var totalrecords: Int = 0
)
