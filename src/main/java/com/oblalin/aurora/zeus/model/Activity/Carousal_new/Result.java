/*
 * Gson data holder for a carousel response: a manage flag, a layout string, a site id and the list
 * of ListOfItem entries. The list stays null unless the JSON has listOfItems or setListOfItems is
 * called.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("canManage")
    private boolean canManage;
    @Expose
    @SerializedName("layout")
    private String layout;
    @Expose
    @SerializedName("siteId")
    private String siteId;
    @Expose
    @SerializedName("listOfItems")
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
     * Unboxes the Boolean argument, so passing null throws NullPointerException.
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

    /**
     * Null becomes an empty string here, but Gson writes siteId directly and can still leave it
     * null.
     */
    public void setSiteId(String siteId) {
        this.siteId = (siteId == null) ? "" : siteId;
    }

}
