/*
 * Describes the user attached to a notification entry, which Gson reads into the user field of
 * ListOfItem.
 */
package com.oblalin.aurora.sfcore.Model.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("profileImg")
	@Expose
	private String profileImg;
	@SerializedName("img")
	@Expose
	private String img;
	@SerializedName("url")
	@Expose
	private Object url;

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public String getProfileImg() {
		return profileImg;
	}

	public Object getUrl() {
		return url;
	}

	public void setId(String id) {
		// Null ids and names become empty strings only through these setters, because Gson writes
		// the fields directly.
		this.id = id == null ? "" : id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setName(String name) {
		this.name = name == null ? "" : name;
	}

	public void setProfileImg(String profileImg) {
		this.profileImg = profileImg;
	}

	public void setUrl(Object url) {
		this.url = url;
	}

}
