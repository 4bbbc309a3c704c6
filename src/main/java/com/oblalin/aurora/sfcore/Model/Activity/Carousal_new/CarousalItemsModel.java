/*
 * Plain holder with no Gson annotations for one carousel slide: content type, URL, id, title,
 * image, type, a video flag and a slider type, plus the ListOfItem entry and Campaign it may
 * relate to. No field is derived from another, so whoever builds the model must set each value,
 * and every reference field starts as null.
 */
package com.oblalin.aurora.sfcore.Model.Activity.Carousal_new;

import com.oblalin.aurora.sfcore.Model.feed.campaign.Campaign;

public class CarousalItemsModel {

    private String contentType_;
    private String contentUrl_;
    private String contentid_;
    private String title_;
    private String image_;
    private String type_;
    /**
     * Primitive, so it reads false until setVideo_ is called with true.
     */
    private boolean isVideo_;
    private String sliderType;

    public String getContentType_() {
        return contentType_;
    }

    public void setContentType_(String contentType_) {
        this.contentType_ = contentType_;
    }

    public String getContentUrl_() {
        return contentUrl_;
    }

    public void setContentUrl_(String contentUrl_) {
        this.contentUrl_ = contentUrl_;
    }

    public String getContentid_() {
        return contentid_;
    }

    public void setContentid_(String contentid_) {
        this.contentid_ = contentid_;
    }

    public String getTitle_() {
        return title_;
    }

    public void setTitle_(String title_) {
        this.title_ = title_;
    }

    public String getImage_() {
        return image_;
    }

    public void setImage_(String image_) {
        this.image_ = image_;
    }

    public String getType_() {
        return type_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }

    public boolean isVideo_() {
        return isVideo_;
    }

    public void setVideo_(boolean video_) {
        isVideo_ = video_;
    }

    public String getSliderType() {
        return sliderType;
    }
    public void setSliderType(String sliderType) {
        this.sliderType = sliderType;

    }

    /**
     * Nothing here keeps this consistent with campaignData, so a caller that uses both must set
     * both itself.
     */
    private ListOfItem listOfItem;
    /**
     * Package-private, unlike the other fields, so classes in Carousal_new can read or assign it
     * without going through the accessors.
     */
    Campaign campaignData;

    public Campaign getCampaignData() {
        return campaignData;
    }

    public void setCampaignData(Campaign campaignData) {
        this.campaignData = campaignData;
    }

    public ListOfItem getListOfItem() {
        return listOfItem;
    }

    public void setListOfItem(ListOfItem listOfItem) {
        this.listOfItem = listOfItem;
    }
}
