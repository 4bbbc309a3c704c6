package com.oblalin.aurora.sfcore.Model.Notifications;

import java.util.List;

import k7.a_2;
import k7.c_2;

/**
 * One page of notifications together with new and total counts.
 */
public class Result {

	/**
	 * listOfItems, newCounts and totalCounts stay null until set; check them before iterating or
	 * reading counts.
	 */
	@c_2("listOfItems")
	@a_2
	private List<ListOfItem> listOfItems = null;
	@c_2("newCounts")
	@a_2
	private NewCounts newCounts;
	@c_2("totalCounts")
	@a_2
	private TotalCounts totalCounts;
	/**
	 * Primitive int: it reads 0 until set.
	 */
	@c_2("nextPageToken")
	@a_2
	private int nextPageToken;
	@c_2("viewAllLink")
	@a_2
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
