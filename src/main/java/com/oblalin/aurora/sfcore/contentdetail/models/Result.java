/*
 * Gson model for one page of Attending items plus the token for fetching the next page.
 */
package com.oblalin.aurora.sfcore.contentdetail.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

@SerializedName("listOfItems")
@Expose
private List<Attending> listOfItems = null;
/**
 * An int, so a missing nextPageToken reads as 0, not null.
 */
@SerializedName("nextPageToken")
@Expose
private int nextPageToken;

public List<Attending> getListOfItems() {
return listOfItems;
}

public int getNextPageToken() {
return nextPageToken;
}

public void setListOfItems(List<Attending> listOfItems) {
this.listOfItems = listOfItems;
}

public void setNextPageToken(int nextPageToken) {
this.nextPageToken = nextPageToken;
}

}
