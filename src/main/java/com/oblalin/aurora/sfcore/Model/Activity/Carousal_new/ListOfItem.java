/*
 * One carousel entry as Gson reads it: the Campaign it shows, an item type, a carousel item id and
 * an order number. compareTo ranks entries by ascending order, so sorting a list of them puts
 * lower order values first.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;

public class ListOfItem implements Comparable {

    @SerializedName("item")
    @Expose
    private Campaign item;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("carouselItemId")
    @Expose
    private String carouselItemId;

    @Override
    public int compareTo(Object object) {
        // Casts without a type check, so comparing with anything other than a ListOfItem throws
        // ClassCastException, and both order values must be non-null or unboxing throws
        // NullPointerException. Example: this.order 2 against 5 returns -3, so this entry sorts
        // first.
        int compareage= ((ListOfItem)object).getOrder();

        /* For Ascending order*/
        return this.order-compareage;


    }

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

}
