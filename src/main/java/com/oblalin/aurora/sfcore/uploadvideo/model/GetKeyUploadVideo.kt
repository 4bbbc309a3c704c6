package com.oblalin.aurora.sfcore.uploadvideo.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * The video platform session the org server hands out (VideoDataServer getAccessToken): the ks
 * with its expiry in seconds, and the partner and player ids the upload and the player use.
 */
class GetKeyUploadVideo : SimpplrModel() {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("result")
    var result: Result? = null

    class Result {
        @SerializedName("accessToken")
        var accessToken: AccessToken? = null

        @SerializedName("partnerId")
        var partnerId: Long? = null

        @SerializedName("subPartnerId")
        var subPartnerId: String? = null

        @SerializedName("playerId")
        var playerId: String? = null

        @SerializedName("uiconfId")
        var uiconfId: String? = null

        @SerializedName("uiconfIds")
        var uiconfIds: Map<String, Any?>? = null

        /**
         * The embed URL of the player; the viewer appends "&entry_id=..." to it.
         */
        @SerializedName("playerUrl")
        var playerUrl: String? = null
    }

    class AccessToken {
        @SerializedName("ks")
        var ks: String? = null

        @SerializedName("expiry")
        var expiry: Long = 0

        @SerializedName("partnerId")
        var partnerId: Long? = null
    }
}
