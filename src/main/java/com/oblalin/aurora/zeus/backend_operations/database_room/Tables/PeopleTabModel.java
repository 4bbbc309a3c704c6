package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import com.oblalin.aurora.zeus.utils.MyUtility;

import java.util.Date;

import k7.a_2;
import k7.c_2;

/**
 * Fields carrying a c_2 key use a key spelled exactly like the field name. date,
 * isComingFromSearch, peopleCount, itemType, smallPhotoUrl and name carry no c_2 key.
 */
public class PeopleTabModel {

    @a_2
    @c_2("about")
    private String about;
    @a_2
    @c_2("birthday")
    private String birthday;
    @a_2
    @c_2("canFollow")
    private Boolean canFollow;
    @a_2
    @c_2("city")
    private String city;
    @a_2
    @c_2("companyName")
    private String companyName;
    @a_2
    @c_2("country")
    private String country;
    /**
     * Starts at the moment the object is constructed. setDate can replace it, including with null.
     */
    private Date date = new Date();
    @a_2
    @c_2("department")
    private String department;
    @a_2
    @c_2("division")
    private String division;
    @a_2
    @c_2("email")
    private String email;
    @a_2
    @c_2("firstName")
    private String firstName;
    @a_2
    @c_2("hasConnectedDropboxAccount")
    private Boolean hasConnectedDropboxAccount;
    @a_2
    @c_2("hasConnectedGoogleDriveAccount")
    private Boolean hasConnectedGoogleDriveAccount;
    @a_2
    @c_2("hasConnectedOneDriveAccount")
    private Boolean hasConnectedOneDriveAccount;
    @a_2
    @c_2("hasConnectedSharePointAccount")
    private Boolean hasConnectedSharePointAccount;
    @a_2
    @c_2("hireDate")
    private String hireDate;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("img")
    private String img;
    @a_2
    @c_2("isActive")
    private Boolean isActive;
    @a_2
    @c_2("isFavorited")
    private Boolean isFavorited;
    /**
     * Primitive, so it stays false until setComingFromSearch(true) is called.
     */
    private boolean isComingFromSearch;
    @a_2
    @c_2("isFollowing")
    private Boolean isFollowing;
    @a_2
    @c_2("lastName")
    private String lastName;
    @a_2
    @c_2("location")
    private String location;
    @a_2
    @c_2("mobile")
    private String mobile;
    /**
     * Defaults to "peopleList" unless setItemType changes it.
     */
    private String itemType = "peopleList";

    @a_2
    @c_2("profileImageUrlOriginal")
    private String profileImageUrlOriginal;

    @a_2
    @c_2("nickname")
    private String nickname;
    /**
     * Primitive, so it stays 0 until setPeopleCount is called.
     */
    private int peopleCount;
    /**
     * Starts as "" rather than null, so getPeopleId returns "" until setPeopleId stores another
     * value, null included.
     */
    @a_2
    @c_2("peopleId")
    private String peopleId = "";
    @a_2
    @c_2("phone")
    private String phone;
    @a_2
    @c_2("phoneExtension")
    private String phoneExtension;
    @a_2
    @c_2("sfUserId")
    private String sfUserId;
    private String smallPhotoUrl;
    @a_2
    @c_2("state")
    private String state;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("url")
    private String url;
    @a_2
    @c_2("videoCallProvider")
    private String videoCallProvider;
    @a_2
    @c_2("videoCallUsername")
    private String videoCallUsername;

    /**
     * Evaluated once during construction, before any setter can run. getName does not read this
     * field.
     */
    private String name = firstName+" "+lastName;

    /**
     * Starts as the same placeholder URL getImg returns last. With no valid img and no
     * setMediumPhotoUrl call, getImg yields that placeholder through the mediumPhotoUrl branch.
     */
    @a_2
    @c_2("mediumPhotoUrl")
    private String mediumPhotoUrl = "http://images.example";

    public final String getAbout() {
        return about;
    }

    public final String getBirthday() {
        return birthday;
    }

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
        // MyUtility.isValidString decides each step, so a valid img always wins, then a valid
        // mediumPhotoUrl. profileImageUrlOriginal and smallPhotoUrl are never consulted here.
        if (!MyUtility.isValidString(img)){
            if (MyUtility.isValidString(mediumPhotoUrl)){
                return mediumPhotoUrl;
            }else {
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
     * Rebuilt on every call from the current firstName and lastName with one space between. For
     * example, "Ada" and "Lee" give "Ada Lee". setName and the name field have no effect on the
     * result.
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
     * Boxed and null until set. Unboxing an unset value into a boolean throws
     * NullPointerException. The same holds for canFollow, isFavorited, isFollowing and the
     * hasConnected flags.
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

    public final void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Writes only the name field, which getName never reads.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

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
