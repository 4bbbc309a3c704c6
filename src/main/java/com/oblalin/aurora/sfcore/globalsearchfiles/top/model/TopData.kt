/*
 * Holds one global search result and turns its nullable fields into display text, such as the
 * member count, a date line, an ownership label and a title with an icon. The Gson annotation
 * fills title from the JSON key "name". Each getter and method only reads the shared fields and
 * changes nothing, so they can be called in any order.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.content.Context
import android.text.SpannableString
import android.text.style.ImageSpan
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.R
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.extensions.isValidString
import com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel

data class TopData(
    var type: String? = null,
    var imgUrl: String? = null,
    var subType: String? = null,
    @field:SerializedName("name") var title: String? = null,
    var subDescription: String? = null,
    var modifyDate: String? = null,
    var editBy: String? = null,
    var publishDate: String? = null,
    var id: String? = null,
    var url: String? = null,
    var contentId: String? = null,
    var siteId: String? = null,
    var peopleId: String? = null,
    var memberCount: Int? = null,
    var cateGory: String? = null,
    var location: String? = null,
    var titleAndDesignation: String? = null,
    var startAt: String? = null,
    var endAt: String? = null,
    var access: String? = null,
    var isMandatory: Boolean? = null,
    var isManager: Boolean? = null,
    var isOwner: Boolean? = null,
    var isMustRead: Boolean? = null,
    var hasRead: Boolean? = null,
    var eventDateModel: EventDetailDateModel? = null,
    var suggestedTem : String?= null,
    var searchTerm:String?=null
) {

    /**
     * Falls back to "0" when memberCount is null, so the getter never returns null; a count of 12
     * gives "12".
     */
    val memberCountString: String
        get() {
            var memberCountString = "0"
            if (memberCount != null) memberCountString = memberCount.toString()
            return memberCountString
        }

    /**
     * Stays null unless publishDate passes isValidString; otherwise MyUtility formats both
     * publishDate and modifyDate into one line.
     */
    fun getSecondLineForContentPage(context: Context): String? {
        var secondLineForContentPage: String? = null
        if (publishDate.isValidString()) secondLineForContentPage =
            MyUtility.formatToYesterdayOrToday_New_FullModel(
                publishDate,
                modifyDate,
                context,
                true
            )
        return secondLineForContentPage
    }

    /**
     * Owner takes priority over manager when both flags are true; neither flag gives an empty
     * string, the same case where needToShowSubDescriptionForSite returns false.
     */
    fun getSubDescriptionForSite(context: Context): String {
        var subDescription = ""
        if (isOwner == true) subDescription = context.getString(R.string.site_owner)
        else if (isManager == true) subDescription = context.getString(R.string.site_manager)
        return subDescription
    }

    fun getTitleForSite(context: Context): SpannableString {
        var private_site = false
        // Both "private" and "unlisted" access, matched ignoring case, get the lock icon.
        if (access != null && access.equals("private", true)) private_site =
            true


        if (access != null && access.equals("unlisted", true)) private_site =
            true

        if (private_site) {
            val imageSpan = ImageSpan(context, R.drawable.lock, ImageSpan.ALIGN_CENTER)
            // add icon in front of title
            val spannableString = SpannableString("* $title")
            // The span covers only index 0, so the image replaces the "*" placeholder and the
            // space stays between icon and title.
            spannableString.setSpan(imageSpan, 0, 1, 0)
            return spannableString

        } else if (isMandatory == true) {
            val imageSpan = ImageSpan(context, R.drawable.mandatory, ImageSpan.ALIGN_CENTER)
            // add icon in front of title
            val spannableString = SpannableString("* $title")
            spannableString.setSpan(imageSpan, 0, 1, 0)
            return spannableString
        } else {
            // A null title becomes an empty string.
            return SpannableString(title ?: "")
        }
    }

    fun needToShowSubDescriptionForSite(): Boolean =
        if (isManager == true || isOwner == true) true else false

    /**
     * The match ignores case, so "Site" counts as well, and a null type gives false.
     */
    val isSubTypeIsSite: Boolean
        get() = type != null && type.equals("site", true)
}
