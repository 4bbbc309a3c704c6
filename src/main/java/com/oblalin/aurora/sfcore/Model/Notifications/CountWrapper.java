/*
 * Holds Gson-mapped id, name, profileImg, img and url strings with getters and setters.
 */
package com.oblalin.aurora.sfcore.Model.Notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountWrapper {


	@SerializedName("id")
	@Expose
	public String id;
	@SerializedName("name")
	@Expose
	public String name;
	@SerializedName("profileImg")
	@Expose
	public String profileImg;
	@SerializedName("img")
	@Expose
	public String img;
	@SerializedName("url")
	@Expose
	public String url;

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

	public String getUrl() {
		return url;
	}

	public void setId(String id) {
		// Null ids, and null names in setName, become empty strings. img, profileImg and url are
		// stored as given, null included.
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

	public void setUrl(String url) {
		this.url = url;
	}

}
