/*
 * Builds an analytics payload for the login flow and passes it to MixpanelManager's sendEventFor.
 * Callers chain Builder setters, then call build, then call sendError or sendSuccess. The
 * builder's defaults fill any field that is left unset.
 */
package com.oblalin.aurora.zeus.loginflow.utils

import com.oblalin.aurora.zeus.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.zeus.utils.Analytics.MixpanelManager
import org.json.JSONObject

class Analytics(event: MixPanelEvents?, emailId: String?, status: String?, errorCode: Int?, errorMessage: String?) {

    val event: MixPanelEvents?
    val emailId: String?
    val status: String?
    val errorCode: Int?
    val errorMessage: String?

    init {
        this.event = event
        this.emailId = emailId
        this.status = status
        this.errorCode = errorCode
        this.errorMessage = errorMessage
    }

    /**
     * Copies each builder field as it stands, so defaults such as status "NO" and error code 500
     * pass through unless a setter replaced them.
     */
    private constructor(builder: Builder) : this(builder.event, builder.emailId, builder.status, builder.errorCode, builder.errorMessage)

    /**
     * Sends four keys. For example,
     * Builder().setEvent(e).setErrorMessage("timeout").build().sendError() sends status "NO", an
     * empty email, error_code 500 and that message.
     */
    fun sendError() {
        val jsonObject = JSONObject().apply {
            put("status", status)
            put("email", emailId)
            put("error_code", errorCode)
            put("error_message", errorMessage)
        }
        // event is null unless setEvent ran, and in that case the !! throws a NullPointerException
        // before anything is sent.
        MixpanelManager.getMixpanelManager().sendEventFor(event!!, jsonObject)
    }

    /**
     * Sends only status and email, and leaves the error fields out even if they were set.
     */
    fun sendSuccess() {
        val jsonObject = JSONObject().apply {
            put("status", status)
            put("email", emailId)
        }
        MixpanelManager.getMixpanelManager().sendEventFor(event!!, jsonObject)
    }

    /**
     * Fields change only through the setter methods, because each property setter is private. Each
     * setter returns the same builder for chaining.
     */
    class Builder {
        var event: MixPanelEvents? = null
            private set

        var emailId: String? = ""
            private set

        var status: String? = "NO"
            private set

        var errorCode: Int? = 500
            private set

        var errorMessage: String? = ""
            private set

        fun setEvent(event: MixPanelEvents): Builder {
            this.event = event
            return this
        }

        fun setStatus(status: String?): Builder {
            this.status = status
            return this
        }


        fun setErrorCode(errorCode: Int?): Builder {
            this.errorCode = errorCode
            return this
        }

        fun setErrorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun setEmail(email: String?): Builder {
            emailId = email
            return this
        }


        fun build(): Analytics {
            return Analytics(this)
        }
    }
}
