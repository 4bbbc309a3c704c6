package com.oblalin.aurora.sfcore.Model.Notifications;

import k7.a_2;
import k7.c_2;

/**
 * Counts in two buckets. Both are Integer, so either may be null and needs a check before
 * unboxing.
 */
public class NewCounts {

	@c_2("actionable")
	@a_2
	private Integer actionable;
	@c_2("activity")
	@a_2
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
