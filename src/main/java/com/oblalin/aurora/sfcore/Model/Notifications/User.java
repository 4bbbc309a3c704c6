package com.oblalin.aurora.sfcore.Model.Notifications;

import k7.a_2;
import k7.c_2;

/**
 * Fields are private, and unlike in the wrapper classes, url is typed Object, so check its runtime
 * type.
 */
public class User {

	@c_2("id")
	@a_2
	private String id;
	@c_2("name")
	@a_2
	private String name;
	@c_2("profileImg")
	@a_2
	private String profileImg;
	@c_2("img")
	@a_2
	private String img;
	@c_2("url")
	@a_2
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

	/**
	 * Only id and name map null to "". img, profileImg and url keep null.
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

	public void setUrl(Object url) {
		this.url = url;
	}

}
