package com.oblalin.aurora.zeus.modelnew.home.searchListing.site.content;

import java.util.List;

import k7.a_2;
import k7.c_2;

public class Result {
	 /**
	  * Starts null, so getListOfItems returns null, not an empty list, until a list is set.
	  */
	 @a_2
	    @c_2("listOfItems")
	    private List<ListofItems> listOfItems = null;
	 
	 @a_2
	    @c_2("nextPageToken")
	    private int nextPageToken;
	 
	    /**
	     * Both ints start at 0, so an unset token or total reads as a real 0.
	     */
	    @a_2
	    @c_2("totalRecords")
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
