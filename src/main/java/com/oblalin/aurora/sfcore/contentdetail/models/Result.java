package com.oblalin.aurora.sfcore.contentdetail.models;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One page of Attending items. listOfItems starts as null.
 */
public class Result {

@c_2("listOfItems")
@a_2
private List<Attending> listOfItems = null;
/**
 * A primitive int, so it reads 0 when never set.
 */
@c_2("nextPageToken")
@a_2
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
