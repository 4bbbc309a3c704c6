package com.oblalin.aurora.sfcore.bus.event;

import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.endorsement.ListOfItem;

import java.util.List;

public class EndorseResultEvent {

    /**
     * The setter keeps the reference it is given without copying it; the list stays null until
     * setEndorseList runs.
     */
    List<ListOfItem> endorseList ;

    public List<ListOfItem> getEndorseList() {
        return endorseList;
    }

    public void setEndorseList(List<ListOfItem> endorseList) {
        this.endorseList = endorseList;
    }
}
