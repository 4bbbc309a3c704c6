/*
 * Builds and sends login-flow analytics events through MixpanelManager. Callers create a Builder,
 * whose fields start with defaults, override values with chained setters, then call build, which
 * copies the builder's values through its getters into an Analytics instance. sendError sends
 * status, email, error code and error message under the chosen event, while sendSuccess sends only
 * status and email.
 */
package com.oblalin.aurora.sfcore.loginflow.utils

import com.oblalin.aurora.sfcore.loginflow.base.BaseLoginFragment
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents
import com.oblalin.aurora.sfcore.utils.Analytics.MixpanelManager

import org.json.JSONObject

class Analytics(
    val event: MixPanelEvents?,
    val emailId: String?,
    val status: String?,
    val errorCode: Int?,
    val errorMessage: String?
) {

    /**
     * Used by Builder.build; the values are copied into vals at this point, so later setter calls
     * on the same builder do not change an already built object.
     */
    private constructor(builder: Builder) : this(
        builder.getEvent(),
        builder.getEmailId(),
        builder.getStatus(),
        builder.getErrorCode(),
        builder.getErrorMessage()
    )

    fun sendError() {
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("email", emailId)
        jsonObject.put("error_code", errorCode)
        jsonObject.put("error_message", errorMessage)
        // setEvent must have been called before build; otherwise event is null and the !! throws
        // NullPointerException before anything is sent, which applies to sendSuccess as well.
        MixpanelManager.mixpanelManager.sendEventFor(event!!, jsonObject)
    }

    fun sendSuccess() {
        val jsonObject = JSONObject()
        jsonObject.put("status", status)
        jsonObject.put("email", emailId)
        MixpanelManager.mixpanelManager.sendEventFor(event!!, jsonObject)
    }

    class Builder {
        private var event: MixPanelEvents? = null
        /**
         * Read once when the Builder is created, so it holds whatever EMAIL_ID contains at that
         * moment, not at build or send time.
         */
        private var emailId: String? = BaseLoginFragment.ClassGlobalValues.EMAIL_ID
        private var status: String? = "NO"
        /**
         * Unless overridden, an error event reports status NO, error code 500 and an empty
         * message.
         */
        private var errorCode: Int? = "500".toInt()
        private var errorMessage: String? = ""

       fun setEvent(event:MixPanelEvents):Builder{
           this.event = event
           return this
       }

        fun getEvent(): MixPanelEvents? {
            return event
        }

        fun getEmailId(): String? {
            return emailId
        }

        fun setEmail(emailId: String?): Builder {
            this.emailId = emailId
            return this
        }


        fun setErrorCode(errorCode: Int?): Builder {
            this.errorCode = errorCode
            return this
        }

        fun getErrorCode(): Int? {
            return errorCode
        }


        fun setStatus(status: String?): Builder {
            this.status = status
            return this
        }


        fun getStatus(): String? {
            return status
        }

        fun setErrorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun getErrorMessage(): String? {
            return errorMessage
        }

        fun build(): Analytics {
            return Analytics(this)
        }

    }
}
