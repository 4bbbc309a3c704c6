package com.oblalin.aurora.sfcore.Model.Notifications;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import k7.a_2;
import k7.c_2;

/**
 * Response to marking a notification as read. result is a primitive boolean, so it reads false
 * until set.
 */
public class NotificationAsRead extends SimpplrModel {

	@c_2("i18nmessage")
	@a_2
	private String i18nmessage;
	@c_2("message")
	@a_2
	private String message;
	/**
	 * Typed Object; check its runtime type before use.
	 */
	@c_2("redirectUrl")
	@a_2
	private Object redirectUrl;
	@c_2("responseTimeStamp")
	@a_2
	private String responseTimeStamp;
	@c_2("result")
	@a_2
	private boolean result;
	@c_2("status")
	@a_2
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

	/**
	 * Null becomes "" for message and status, but both fields start null until their setters run.
	 */
	public void setMessage(String message) {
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
