/*
 * Mutable holder for one carousel entry as the app uses it: content id, URL and type, a display
 * type, title and image, a video flag, a slider type, plus an optional ListOfItem and Campaign. It
 * has no Gson annotations and no logic, and each field is read and written only through its own
 * accessor pair. Any field never set stays null, or false for the video flag.
 */
package com.oblalin.aurora.zeus.model.Activity.Carousal_new;

import com.oblalin.aurora.zeus.model.feed.campaign.Campaign;

public class CarousalItemsModel {

    private String contentid_;
    private String contentUrl_;
    private String contentType_;

    private String type_;
    private String title_;
    private String image_;
    private boolean isVideo_;

    private String sliderType;

    private ListOfItem listOfItem;


    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * directly as well as through getCampaignData and setCampaignData.
     */
    Campaign campaignData;

    public Campaign getCampaignData() {
        return campaignData;
    }

    public void setCampaignData(Campaign campaignData) {
        this.campaignData = campaignData;
    }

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


    public String getType_() {
        return type_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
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

    public boolean isVideo_() {
        return isVideo_;
    }

    /**
     * The setter name drops the is prefix: setVideo_ writes isVideo_, which isVideo_() reads back.
     */
    public void setVideo_(boolean video_) {
        isVideo_ = video_;
    }

    public String getSliderType() {
        return sliderType;
    }

    public void setSliderType(String sliderType) {
        this.sliderType = sliderType;
    }

    public ListOfItem getListOfItem() {
        return listOfItem;
    }

    public void setListOfItem(ListOfItem listOfItem) {
        this.listOfItem = listOfItem;
    }

    public String getContentid_() {
        return contentid_;
    }

    public void setContentid_(String contentid_) {
        this.contentid_ = contentid_;
    }
}
