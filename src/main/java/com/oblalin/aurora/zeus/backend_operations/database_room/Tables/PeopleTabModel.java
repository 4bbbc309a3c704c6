/*
 * Holds one person's profile record for a people list. Fields marked @Expose with a SerializedName
 * key are read and written by Gson under that key; the rest are local values with their own
 * defaults. Most getters return a field unchanged. getName and getImg are the two that derive a
 * value, from the name fields and the image fields. Instances are mutable and share no state with
 * each other, and no call order is required, though getName and getImg reflect whatever setters or
 * Gson last wrote.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import com.oblalin.aurora.sfcore.utils.MyUtility;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields carrying a SerializedName key use a key spelled exactly like the field name. date,
 * isComingFromSearch, peopleCount, itemType, smallPhotoUrl and name carry no SerializedName key.
 */
public class PeopleTabModel {

    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("birthday")
    private String birthday;
    @Expose
    @SerializedName("canFollow")
    private Boolean canFollow;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("companyName")
    private String companyName;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Set to the time the object is constructed, so a new instance starts with a date. setDate can
     * replace it, including with null.
     */
    private Date date = new Date();
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("division")
    private String division;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("hasConnectedDropboxAccount")
    private Boolean hasConnectedDropboxAccount;
    @Expose
    @SerializedName("hasConnectedGoogleDriveAccount")
    private Boolean hasConnectedGoogleDriveAccount;
    @Expose
    @SerializedName("hasConnectedOneDriveAccount")
    private Boolean hasConnectedOneDriveAccount;
    @Expose
    @SerializedName("hasConnectedSharePointAccount")
    private Boolean hasConnectedSharePointAccount;
    @Expose
    @SerializedName("hireDate")
    private String hireDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    @Expose
    @SerializedName("isFavorited")
    private Boolean isFavorited;
    /**
     * Primitive, so it reads false until setComingFromSearch(true) is called.
     */
    private boolean isComingFromSearch;
    @Expose
    @SerializedName("isFollowing")
    private Boolean isFollowing;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Starts as "peopleList" on a new instance, and getItemType returns that until setItemType
     * changes it.
     */
    private String itemType = "peopleList";

    @Expose
    @SerializedName("profileImageUrlOriginal")
    private String profileImageUrlOriginal;

    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * Starts at 0 until setPeopleCount is called.
     */
    private int peopleCount;
    /**
     * Starts as the empty string rather than null, so getPeopleId returns "" until a setter call
     * or a JSON value replaces it; an explicit null there is stored as null.
     */
    @Expose
    @SerializedName("peopleId")
    private String peopleId = "";
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    private String smallPhotoUrl;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;

    private String name = firstName+" "+lastName;

    /**
     * Starts with the same URL literal that getImg falls back to, so an instance whose img and
     * mediumPhotoUrl were never set still yields that URL from getImg.
     */
    @Expose
    @SerializedName("mediumPhotoUrl")
    private String mediumPhotoUrl = "http://images.example";

    public final String getAbout() {
        return about;
    }

    public final String getBirthday() {
        return birthday;
    }

    /**
     * Boolean wrapper getters like this one return null when the value was never set, and unboxing
     * that result into a boolean throws NullPointerException.
     */
    public final Boolean getCanFollow() {
        return canFollow;
    }

    public final String getCity() {
        return city;
    }

    public final String getCompanyName() {
        return companyName;
    }

    public final String getCountry() {
        return country;
    }

    public final Date getDate() {
        return date;
    }

    public final String getDepartment() {
        return department;
    }

    public final String getDivision() {
        return division;
    }

    public final String getEmail() {
        return email;
    }

    /**
     * Not final, unlike most accessors here, so a subclass may override it; getName reads the
     * firstName field directly and would not see such an override.
     */
    public String getFirstName() {
        return firstName;
    }

    public final Boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    public final Boolean getHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    public final Boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    public final Boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    public final String getHireDate() {
        return hireDate;
    }

    public final String getId() {
        return id;
    }

    // Falls back to the medium photo, then to a default URL
    public final String getImg() {
        // The stored img is never modified here; the fallback affects only the returned value, so
        // getImg can differ from what setImg stored.
        if (!MyUtility.isValidString(img)){
            if (MyUtility.isValidString(mediumPhotoUrl)){
                return mediumPhotoUrl;
            }else {
                // This literal matches mediumPhotoUrl's initial value, so while mediumPhotoUrl is
                // unchanged the result is the same URL whether the branch above or this one is
                // taken, e.g. img null gives that URL either way.
                return "http://images.example";
            }
        }
        return img;
    }

    public final String getItemType() {
        return itemType;
    }

    public String getLastName() {
        return lastName;
    }

    public final String getLocation() {
        return location;
    }

    public final String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public final String getMobile() {
        return mobile;
    }

    /**
     * Joins the current firstName and lastName fields with one space on each call, e.g. "Ann" and
     * "Lee" give "Ann Lee"; string concatenation renders a null part as the text null, so a
     * missing lastName gives "Ann null".
     */
    public final String getName() {
        return firstName+" "+lastName;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getPeopleCount() {
        return peopleCount;
    }

    public final String getPeopleId() {
        return peopleId;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getPhoneExtension() {
        return phoneExtension;
    }

    public String getProfileImageUrlOriginal() {
        return profileImageUrlOriginal;
    }

    public final String getSfUserId() {
        return sfUserId;
    }

    public final String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public final String getState() {
        return state;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final String getVideoCallProvider() {
        return videoCallProvider;
    }

    public final String getVideoCallUsername() {
        return videoCallUsername;
    }

    /**
     * Returns the Boolean wrapper, so null is a third possible state besides true and false; its
     * setter is setActive, without the is prefix.
     */
    public final Boolean isActive() {
        return isActive;
    }

    public final boolean isComingFromSearch() {
        return isComingFromSearch;
    }

    public final Boolean isFavorited() {
        return isFavorited;
    }

    public final Boolean isFollowing() {
        return isFollowing;
    }

    public final void setAbout(String about) {
        this.about = about;
    }

    public final void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setCanFollow(Boolean canFollow) {
        this.canFollow = canFollow;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setComingFromSearch(boolean isComingFromSearch) {
        this.isComingFromSearch = isComingFromSearch;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

  /**
   * Accepts null, which replaces the construction-time default.
   */
  public final void setDate(Date date) {
        this.date = date;
    }

    public final void setDepartment(String department) {
        this.department = department;
    }

    public final void setDivision(String division) {
        this.division = division;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFavorited(Boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    /**
     * getName picks up the new value on its next call because it joins the fields directly.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public final void setHasConnectedDropboxAccount(Boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    public final void setHasConnectedGoogleDriveAccount(Boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public final void setHasConnectedOneDriveAccount(Boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    public final void setHasConnectedSharePointAccount(Boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    public final void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the value as given; getImg decides at read time whether it is usable.
     */
    public final void setImg(String img) {
        this.img = img;
    }

    public final void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    /**
     * Changing this alters getImg's first fallback, and a value that MyUtility.isValidString
     * rejects sends getImg on to the literal default.
     */
    public final void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    /**
     * Null replaces the empty-string default and is then returned by getPeopleId as null.
     */
    public final void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    public void setProfileImageUrlOriginal(String profileImageUrlOriginal) {
        this.profileImageUrlOriginal = profileImageUrlOriginal;
    }

    public final void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public final void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    public final void setVideoCallUsername(String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }
}
