package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import java.util.List;

import k7.a_2;
import k7.c_2;

public class Result {

    @a_2
    @c_2("canManage")
    private boolean canManage;
    @a_2
    @c_2("layout")
    private String layout;
    @a_2
    @c_2("siteId")
    private String siteId;
    /**
     * Stays null until setListOfItems; the getter returns this same list, not a copy, so changes
     * through it show here.
     */
    @a_2
    @c_2("listOfItems")
    private List<ListOfItem> listOfItems = null;

    public boolean getCanManage() {
        return canManage;
    }

    public String getLayout() {
        return layout;
    }

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public String getSiteId() {
        return siteId;
    }

    /**
     * Unboxed into a boolean field; null throws NullPointerException.
     */
    public void setCanManage(Boolean canManage) {
        this.canManage = canManage;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setSiteId(String siteId) {
        this.siteId = (siteId == null) ? "" : siteId;
    }

}
