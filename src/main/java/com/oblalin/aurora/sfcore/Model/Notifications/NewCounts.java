/*
 * Holds two Gson-mapped notification counts, actionable and activity. Result carries this object
 * as newCounts.
 */
package com.oblalin.aurora.sfcore.Model.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewCounts {

	@SerializedName("actionable")
	@Expose
	private Integer actionable;
	@SerializedName("activity")
	@Expose
	private Integer activity;

	public Integer getActionable() {
		return actionable;
	}

	public Integer getActivity() {
		return activity;
	}

	public void setActionable(Integer actionable) {
		this.actionable = actionable;
	}

	public void setActivity(Integer activity) {
		this.activity = activity;
	}

}
