/*
 * Holds the carousel payload that Gson maps from JSON: a manage flag, a date format string, two
 * URLs and the list entries, whose ListOfItem type is shared with the Carousal_new package. Values
 * land by the @SerializedName key strings rather than by field names, so changing a key string
 * changes which JSON value fills the field.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal;

import com.oblalin.aurora.sfcore.Model.Activity.Carousal_new.ListOfItem;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("canManage")
    @Expose
    private boolean canManage;
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;

    @SerializedName("manageUrl")
    @Expose
    private String manageUrl;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("listOfItems")
    @Expose
    private List<ListOfItem> listOfItems = null;

    public boolean getCanManage() {
        return canManage;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    public String getManageUrl() {
        return manageUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Unboxes the Boolean into the primitive field, so passing null throws NullPointerException.
     */
    public void setCanManage(Boolean canManage) {
        this.canManage = canManage;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setManageUrl(String manageUrl) {
        this.manageUrl = manageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
