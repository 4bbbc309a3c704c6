/*
 * Maps a response envelope whose result is a single boolean, together with message, status,
 * timestamp, an i18n message and an untyped redirect value. The class extends SimpplrModel and
 * adds only these fields and their accessors.
 */
package com.oblalin.aurora.sfcore.Model.Notifications;

import com.oblalin.aurora.zeus.model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationAsRead extends SimpplrModel {

	@SerializedName("i18nmessage")
	@Expose
	private String i18nmessage;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("redirectUrl")
	@Expose
	private Object redirectUrl;
	@SerializedName("responseTimeStamp")
	@Expose
	private String responseTimeStamp;
	@SerializedName("result")
	@Expose
	private boolean result;
	@SerializedName("status")
	@Expose
	private String status;

	public String getI18nmessage() {
		return i18nmessage;
	}

	public String getMessage() {
		return message;
	}

	public Object getRedirectUrl() {
		return redirectUrl;
	}

	public String getResponseTimeStamp() {
		return responseTimeStamp;
	}

	public boolean getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public void setI18nmessage(String i18nmessage) {
		this.i18nmessage = i18nmessage;
	}

	public void setMessage(String message) {
		// Null becomes an empty string only when code calls this setter, because Gson assigns the
		// fields directly. setStatus follows the same rule.
		this.message = message == null ? "" : message;
	}

	public void setRedirectUrl(Object redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public void setResponseTimeStamp(String responseTimeStamp) {
		this.responseTimeStamp = responseTimeStamp;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setStatus(String status) {
		this.status = status == null ? "" : status;
	}

}
