/*
 * Pairs a carousal string with a content string, both set by the constructor and replaceable
 * through setters. No null handling or JSON mapping applies, so values are stored exactly as
 * passed.
 */
package com.oblalin.aurora.zeus.model.Activity;

public class ContentDataModel {

    private String carousal;
    private String content;

    public ContentDataModel(String carousal, String content) {
        this.carousal = carousal;
        this.content = content;
    }

    public String getCarousal() {
        return carousal;
    }

    public String getContent() {
        return content;
    }

    public void setCarousal(String carousal) {
        this.carousal = carousal;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
