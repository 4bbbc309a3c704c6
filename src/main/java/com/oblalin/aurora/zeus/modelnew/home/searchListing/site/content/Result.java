/*
 * Holds the result block of a content search: a list of items, a numeric page token and a record
 * count, mapped from JSON by Gson.
 */
package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
	 @Expose
	    @SerializedName("listOfItems")
	    private List<ListofItems> listOfItems = null;
	 
	 /**
	  * Typed as int here, unlike the string token in the files package. A missing key leaves 0,
	  * and a non-numeric token fails to parse.
	  */
	 @Expose
	    @SerializedName("nextPageToken")
	    private int nextPageToken;
	 
	    /**
	     * The JSON key is totalRecords while the field and accessors use totalrecords, so keep the
	     * annotation value if renaming.
	     */
	    @Expose
	    @SerializedName("totalRecords")
	    private int totalrecords;

	    public List<ListofItems> getListOfItems() {
	        return listOfItems;
	    }
	    public int getNextPageToken() {
	        return nextPageToken;
	    }
	    public int getTotalrecords() {
	        return totalrecords;
	    }
	    public void setListOfItems(List<ListofItems> listofItems) {
	        this.listOfItems = listofItems;
	    }
	    public void setNextPageToken(int nextPageToken) {
	        this.nextPageToken = nextPageToken;
	    }
	    public void setTotalrecords(int totalrecords) {
	        this.totalrecords = totalrecords;
	    }
}
