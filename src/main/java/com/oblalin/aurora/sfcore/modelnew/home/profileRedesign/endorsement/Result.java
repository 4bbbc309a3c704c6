/*
 * Gson-mapped endorsement entry with a count, an endorsed flag and two Topic values; getTopic
 * decides which Topic callers see, using two settings held by SharedPreferencesManager.
 */
package com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement;

import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("expertise")
    private Topic expertise;
    @Expose
    @SerializedName("isEndorsed")
    private Boolean isEndorsed;
    @Expose
    @SerializedName("topic")
    private Topic topic;

    public Integer getCount() {
        return count;
    }

    public Topic getExpertise() {
        return expertise;
    }

    public Boolean getIsEndorsed() {
        return isEndorsed;
    }

    public Topic getTopic() {
        // Both settings are read on every call, so the answer can change without this object
        // changing; if either passes MyUtility.isValidString, expertise is returned even when
        // null, and a value given to setTopic is then not returned.
        if(MyUtility.isValidString(SharedPreferencesManager.getExpertiseControlledByManager()) || MyUtility.isValidString(SharedPreferencesManager.getExpertiseCreateControlledByManager())) {
            return expertise;
        } else {
            return topic;
        }
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setExpertise(Topic expertise) {
        this.expertise = expertise;
    }

    public void setIsEndorsed(Boolean isEndorsed) {
        this.isEndorsed = isEndorsed;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }
}
