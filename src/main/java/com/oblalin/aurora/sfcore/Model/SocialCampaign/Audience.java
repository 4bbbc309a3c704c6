/*
 * Holds one audience read from or written to JSON by Gson: an identifier, a name, a deletion flag
 * and a list of ListOfCondition entries. Each field maps to the JSON key in its SerializedName,
 * and the getters and setters only read and replace those fields.
 */
package com.oblalin.aurora.sfcore.Model.SocialCampaign;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Audience {
    @Expose
    @SerializedName("audienceId")
    private String audienceId;

    /**
     * Boxed Boolean, so a missing or null key leaves null rather than false, and callers must
     * check for null before unboxing it.
     */
    @Expose
    @SerializedName("isDeleted")
    private Boolean isDeleted;
    @Expose
    @SerializedName("listOfConditions")
    private List<ListOfCondition> listOfConditions = null;
    @Expose
    @SerializedName("name")
    private String name;

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public List<ListOfCondition> getListOfConditions() {
        return listOfConditions;
    }

    public void setListOfConditions(List<ListOfCondition> listOfConditions) {
        this.listOfConditions = listOfConditions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
