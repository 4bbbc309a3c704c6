package com.oblalin.aurora.sfcore.Model.MustRead;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Response envelope for the must-read listing. The payload is in result; the other fields describe
 * the response itself.
 */
public class MustReadListing {
	
	@c_2("i18nmessage")
	@a_2
	private String i18nmessage;
	@c_2("message")
	@a_2
	private String message;
	@c_2("responseTimeStamp")
	@a_2
	private String responseTimeStamp;
	@c_2("result")
	@a_2
	private MustReadListingResult result;
	@c_2("debugLogs")
	@a_2
	private List<String> debugLogs = null;
	@c_2("status")
	@a_2
	private String status;

	public List<String> getDebugLogs() {
		return debugLogs;
	}

	public String getI18nmessage() {
		return i18nmessage;
	}

	public String getMessage() {
		return message;
	}

	public String getResponseTimeStamp() {
		return responseTimeStamp;
	}

	public MustReadListingResult getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public void setDebugLogs(List<String> debugLogs) {
		this.debugLogs = debugLogs;
	}

	public void setI18nmessage(String i18nmessage) {
		this.i18nmessage = i18nmessage;
	}

	/**
	 * Null is stored as "". The field starts null, though, so getMessage can still return null if
	 * this setter never ran.
	 */
	public void setMessage(String message) {
		this.message = message == null ? "" : message;
	}

	public void setResponseTimeStamp(String responseTimeStamp) {
		this.responseTimeStamp = responseTimeStamp;
	}

	public void setResult(MustReadListingResult result) {
		this.result = result;
	}

	/**
	 * Same null-to-empty rule as setMessage.
	 */
	public void setStatus(String status) {
		this.status = status == null ? "" : status;
	}

}
