package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

import k7.a_2;
import k7.c_2;

public class ListOfItem implements Comparable {

    @a_2
    @c_2("carouselItemId")
    private String carouselItemId;
    @a_2
    @c_2("item")
    private Campaign item;
    @a_2
    @c_2("itemType")
    private String itemType;
    @a_2
    @c_2("order")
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
     * Sorts by ascending order: 2 against 5 gives -3, so 2 comes first. Both orders must be
     * non-null, the difference must fit in an int, and another must be a ListOfItem, or this
     * throws.
     */
    @Override
    public int compareTo(Object another) {
        int compareage = ((ListOfItem) another).getOrder();
        return this.order - compareage;
    }


}
