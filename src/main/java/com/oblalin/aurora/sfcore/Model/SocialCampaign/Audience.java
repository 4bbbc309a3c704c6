package com.oblalin.aurora.sfcore.Model.SocialCampaign;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * Audience with an id, name, deleted flag and condition list. No field has a default except the
 * list, so getters can return null before a set.
 */
public class Audience {
    @a_2
    @c_2("audienceId")
    private String audienceId;

    /**
     * Boxed Boolean, so it can be null; unboxing a null value throws NullPointerException.
     */
    @a_2
    @c_2("isDeleted")
    private Boolean isDeleted;
    /**
     * Starts null, not empty, so callers must null-check before iterating.
     */
    @a_2
    @c_2("listOfConditions")
    private List<ListOfCondition> listOfConditions = null;
    @a_2
    @c_2("name")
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
