/*
 * Gson model of the object Newsletter holds as result, carrying ids for the newsletter, recipient
 * and snapshot, plus the snapshot's HTML, subject and sent time.
 */
package com.oblalin.aurora.sfcore.newsletter.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @Expose
    @SerializedName("newsletterId")
    var newsletterId: String? = null

    /**
     * channels stays null when the key is absent, which differs from an empty list parsed from [].
     */
    @Expose
    @SerializedName("channels")
    var channels: List<String>? = null

    @Expose
    @SerializedName("recipientPeopleId")
    var recipientPeopleId: String? = null

    @Expose
    @SerializedName("newsletterSnapshotId")
    var newsletterSnapshotId: String? = null

    @Expose
    @SerializedName("snapshotHtml")
    var snapshotHtml: String? = null

    @Expose
    @SerializedName("subject")
    var subject: String? = null

    @Expose
    @SerializedName("sentAt")
    var sentAt: String? = null
}
