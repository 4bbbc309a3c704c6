package com.oblalin.aurora.sfcore.Model.Notifications;

import k7.a_2;
import k7.c_2;

/**
 * Fields are public as well as having accessors. Writing a field directly skips the null-to-empty
 * rule in setId and setName.
 */
public class UserWrapper {

	@c_2("id")
	@a_2
	public String id;
	@c_2("name")
	@a_2
	public String name;
	@c_2("profileImg")
	@a_2
	public String profileImg;
	@c_2("img")
	@a_2
	public String img;
	@c_2("url")
	@a_2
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

	/**
	 * Only id and name map null to "". img, profileImg and url keep null as given.
	 */
	public void setId(String id) {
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
