/*
 * Collects one page of notifications from Gson: the ListOfItem entries, new and total counts, a
 * viewAllLink string and an int token for the next page.
 */
package com.oblalin.aurora.sfcore.Model.Notifications;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

	@SerializedName("listOfItems")
	@Expose
	private List<ListOfItem> listOfItems = null;
	@SerializedName("newCounts")
	@Expose
	private NewCounts newCounts;
	@SerializedName("totalCounts")
	@Expose
	private TotalCounts totalCounts;
	@SerializedName("nextPageToken")
	@Expose
	private int nextPageToken;
	@SerializedName("viewAllLink")
	@Expose
	private String viewAllLink;

	public List<ListOfItem> getListOfItems() {
		return listOfItems;
	}

	public NewCounts getNewCounts() {
		return newCounts;
	}

	public int getNextPageToken() {
		return nextPageToken;
	}

	public TotalCounts getTotalCounts() {
		return totalCounts;
	}

	public String getViewAllLink() {
		return viewAllLink;
	}

	public void setListOfItems(List<ListOfItem> listOfItems) {
		this.listOfItems = listOfItems;
	}

	public void setNewCounts(NewCounts newCounts) {
		this.newCounts = newCounts;
	}

	public void setNextPageToken(int nextPageToken) {
		this.nextPageToken = nextPageToken;
	}

	public void setTotalCounts(TotalCounts totalCounts) {
		this.totalCounts = totalCounts;
	}

	public void setViewAllLink(String viewAllLink) {
		this.viewAllLink = viewAllLink;
	}

}
