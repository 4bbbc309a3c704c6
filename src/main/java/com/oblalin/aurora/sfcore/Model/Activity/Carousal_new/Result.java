/*
 * Carousel payload as Gson reads it: a manage flag, a site id, a layout string and the entries in
 * listOfItems. The list stays null when its key is missing, and entries keep their JSON order,
 * since nothing here sorts them with ListOfItem.compareTo.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("canManage")
    @Expose
    private boolean canManage;
    @SerializedName("siteId")
    @Expose
    private String siteId;

    @SerializedName("layout")
    @Expose
    private String layout;

    @SerializedName("listOfItems")
    @Expose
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

    public void setCanManage(Boolean canManage) {
        this.canManage = canManage;
    }

    /**
     * The argument becomes the layout value without any conversion.
     */
    public void setLayout(String dateFormat) {
        this.layout = dateFormat;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setSiteId(String manageUrl) {
        // Stores an empty string for null, so getSiteId never returns null after this setter runs.
        this.siteId = manageUrl == null ? "" : manageUrl;

    }
  

}
