package com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement;

import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;

import k7.JsonField;
import k7.SerializedKey;

public class Result {

    @JsonField
    @SerializedKey("count")
    private Integer count;
    @JsonField
    @SerializedKey("expertise")
    private Topic expertise;
    @JsonField
    @SerializedKey("isEndorsed")
    private Boolean isEndorsed;
    @JsonField
    @SerializedKey("topic")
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

    /**
     * Returns expertise instead of topic when either manager-control preference passes
     * MyUtility.isValidString. Preferences are read on every call, so one object can return
     * different fields if they change.
     */
    public Topic getTopic() {
        // Either preference alone is enough to switch to expertise.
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
