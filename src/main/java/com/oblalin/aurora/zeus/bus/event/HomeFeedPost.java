/*
 * Gathers the data for one home feed post: body text, a raw response string, the parsed ListOfItem
 * result, a request number, a list position and the attached media files.
 */
package com.oblalin.aurora.zeus.bus.event;

import com.oblalin.aurora.zeus.model.feed.ListOfItem;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;

import java.util.List;

public class HomeFeedPost {

    /**
     * These five fields are public, so setting them directly has the same effect as the setters.
     * attachedImagesFiles is package-private, so code outside the package reaches it only through
     * its accessors.
     */
    public String body;
    public String response;
    public ListOfItem result;
    public int requestNo;
    public int position;
    List<MediaFileItems> attachedImagesFiles;

    public List<MediaFileItems> getAttachedImagesFiles() {
        return attachedImagesFiles;
    }

    public String getBody() {
        return body;
    }

    public int getPosition() {
        return position;
    }

    public int getRequestNo() {
        return requestNo;
    }

    public String getResponse() {
        return response;
    }

    public ListOfItem getResult() {
        return result;
    }

    public void setAttachedImagesFiles(List<MediaFileItems> attachedImagesFiles) {
        this.attachedImagesFiles = attachedImagesFiles;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRequestNo(int requestNo) {
        this.requestNo = requestNo;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResult(ListOfItem result) {
        this.result = result;
    }
}
