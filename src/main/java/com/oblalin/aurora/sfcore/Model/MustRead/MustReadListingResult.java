/*
 * Carries one page of must-read data as three String lists (unread, read and all), each paired
 * with an int token for fetching its next page. Gson fills the fields from the keys in their
 * SerializedName annotations, and the class only stores and returns them.
 */
package com.oblalin.aurora.sfcore.Model.MustRead;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MustReadListingResult {

	@SerializedName("listOfUnreadItems")
	@Expose
	private List<String> listOfUnreadItems = null;
	@SerializedName("listOfReadItems")
	@Expose
	private List<String> listOfReadItems = null;
	@SerializedName("listOfAllItems")
	@Expose
	private List<String> listOfAllItems = null;
	@SerializedName("nextPageTokenUnread")
	@Expose
	private int nextPageTokenUnread;
	@SerializedName("nextPageTokenRead")
	@Expose
	private int nextPageTokenRead;
	@SerializedName("nextPageTokenAll")
	@Expose
	private int nextPageTokenAll;

	public List<String> getListOfAllItems() {
		return listOfAllItems;
	}

	public List<String> getListOfReadItems() {
		return listOfReadItems;
	}

	public List<String> getListOfUnreadItems() {
		return listOfUnreadItems;
	}

	public int getNextPageTokenAll() {
		return nextPageTokenAll;
	}

	public int getNextPageTokenRead() {
		return nextPageTokenRead;
	}

	public int getNextPageTokenUnread() {
		return nextPageTokenUnread;
	}

	public void setListOfAllItems(List<String> listOfAllItems) {
		this.listOfAllItems = listOfAllItems;
	}

	public void setListOfReadItems(List<String> listOfReadItems) {
		this.listOfReadItems = listOfReadItems;
	}

	public void setListOfUnreadItems(List<String> listOfUnreadItems) {
		this.listOfUnreadItems = listOfUnreadItems;
	}

	public void setNextPageTokenAll(int nextPageTokenAll) {
		this.nextPageTokenAll = nextPageTokenAll;
	}

	public void setNextPageTokenRead(int nextPageTokenRead) {
		this.nextPageTokenRead = nextPageTokenRead;
	}

	public void setNextPageTokenUnread(int nextPageTokenUnread) {
		this.nextPageTokenUnread = nextPageTokenUnread;
	}

}
