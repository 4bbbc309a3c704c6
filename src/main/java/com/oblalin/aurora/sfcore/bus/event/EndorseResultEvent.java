package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.Result;

import java.util.List;

/**
 * Carries the updated endorsement list of a profile from the expertise list to the profile
 * screen. sfcore's own: it holds sfcore's endorsement Result entries.
 */
public class EndorseResultEvent {

    List<Result> endorseList;

    public List<Result> getEndorseList() {
        return endorseList;
    }

    public void setEndorseList(List<Result> endorseList) {
        this.endorseList = endorseList;
    }
}
