/*
 * Gson data holder for one carousel slot: its id, an item parsed as a Campaign, the item type and
 * a numeric order. compareTo ranks slots by ascending order, so a list of them sorts by that
 * field.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfItem implements Comparable {

    @Expose
    @SerializedName("carouselItemId")
    private String carouselItemId;
    @Expose
    @SerializedName("item")
    private Campaign item;
    @Expose
    @SerializedName("itemType")
    private String itemType;
    @Expose
    @SerializedName("order")
    private Integer order;

    public String getCarouselItemId() {
        return carouselItemId;
    }

    public Campaign getItem() {
        return item;
    }

    public String getItemType() {
        return itemType;
    }

    public Integer getOrder() {
        return order;
    }

    public void setCarouselItemId(String carouselItemId) {
        this.carouselItemId = carouselItemId;
    }

    public void setItem(Campaign item) {
        this.item = item;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Returns this order minus the other's; e.g. 2 against 5 gives -3, placing this slot first. A
     * null order on either side throws NullPointerException on unboxing, and a non-ListOfItem
     * argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        int compareage = ((ListOfItem) another).getOrder();
        return this.order - compareage;
    }


}
