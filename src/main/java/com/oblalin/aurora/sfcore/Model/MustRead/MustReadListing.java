/*
 * Holds a response envelope that Gson fills from the JSON key named in each field's
 * SerializedName: a MustReadListingResult as result, plus message, status, timestamp and debug log
 * strings, each with a plain getter and setter.
 */
package com.oblalin.aurora.sfcore.Model.MustRead;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MustReadListing {
	
	@SerializedName("i18nmessage")
	@Expose
	private String i18nmessage;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("responseTimeStamp")
	@Expose
	private String responseTimeStamp;
	@SerializedName("result")
	@Expose
	private MustReadListingResult result;
	@SerializedName("debugLogs")
	@Expose
	private List<String> debugLogs = null;
	@SerializedName("status")
	@Expose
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

	public void setMessage(String message) {
		// Turns null into an empty string, but Gson writes fields directly by reflection and never
		// calls setters, so a parsed message can still be null.
		this.message = message == null ? "" : message;
	}

	public void setResponseTimeStamp(String responseTimeStamp) {
		this.responseTimeStamp = responseTimeStamp;
	}

	public void setResult(MustReadListingResult result) {
		this.result = result;
	}

	public void setStatus(String status) {
		// Uses the same null-to-empty rule as setMessage, and Gson skips it in the same way.
		this.status = status == null ? "" : status;
	}

}
