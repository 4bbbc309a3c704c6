/*
 * Page of file search hits with a next page token of no fixed JSON type, kept as Object.
 */
package com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.files;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("listOfItems")
    private List<ListOfItem> listOfItems = null;
    @Expose
    @SerializedName("nextPageToken")
    private Object nextPageToken;


    public List<ListOfItem> getListOfItems() {
        return listOfItems;
    }

    /**
     * Gson reads a JSON number into an Object field as Double, so 20 becomes 20.0 and then 20 via
     * intValue. A null token gives -1; a string token fails the Integer cast, is caught and
     * printed, and also gives -1.
     */
    public int getNextPageToken() {
        try {
            if (nextPageToken instanceof Double) {
                return ((Double) nextPageToken).intValue();
            } else if ((Integer) nextPageToken != null) {
                return (Integer) nextPageToken;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }

    public Object getNextPageTokenString() {
        return nextPageToken;
    }

    public void setListOfItems(List<ListOfItem> listOfItems) {
        this.listOfItems = listOfItems;
    }

    public void setNextPageToken(Object nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

}
