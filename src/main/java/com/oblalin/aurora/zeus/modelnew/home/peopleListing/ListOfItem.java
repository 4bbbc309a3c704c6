/*
 * Holds one person's entry from a people-listing JSON response, which Gson maps onto private
 * fields that are read back through plain getters and setters. Gson fills the fields directly by
 * reflection, so neither the setters nor any getter logic run during parsing. Three image getters
 * add fallbacks at read time: getMediumPhotoUrl falls back to img, getProfileImg falls back to img
 * and then to a fixed address, and getProfileImageUrlOriginal falls back to the same fixed
 * address. Serializing an instance writes the raw fields, not these fallbacks, and no field is
 * checked or required when data arrives.
 */
package com.oblalin.aurora.zeus.modelnew.home.peopleListing;

import com.oblalin.aurora.zeus.utils.MyUtility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One person row in a people listing. Every field except owner_member carries the same two
 * annotations, with the SerializedName string equal to the field name. The boolean flags are primitives and
 * read false until set, so an unset flag and an explicit false look the same to callers. String
 * fields stay null until set. Only the three image getters may return something other than the
 * stored field.
 */
public class ListOfItem {

    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * The boolean getters in this class use the get prefix rather than is, with the single
     * exception of isOwner().
     */
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    @Expose
    @SerializedName("canMakeContentManager")
    private boolean canMakeContentManager;
    @Expose
    @SerializedName("canMakeManager")
    private boolean canMakeManager;
    @Expose
    @SerializedName("canMakeNotContentManager")
    private boolean canMakeNotContentManager;
    @Expose
    @SerializedName("canMakeNotManager")
    private boolean canMakeNotManager;
    @Expose
    @SerializedName("canMakeOwner")
    private boolean canMakeOwner;
    @Expose
    @SerializedName("canRemove")
    private boolean canRemove;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    /**
     * The four hasConnected flags are independent: each comes from its own key, and none implies
     * another.
     */
    @Expose
    @SerializedName("hasConnectedDropboxAccount")
    private boolean hasConnectedDropboxAccount;
    @Expose
    @SerializedName("hasConnectedGoogleDriveAccount")
    private boolean hasConnectedGoogleDriveAccount;
    @Expose
    @SerializedName("hasConnectedOneDriveAccount")
    private boolean hasConnectedOneDriveAccount;
    @Expose
    @SerializedName("hasConnectedSharePointAccount")
    private boolean hasConnectedSharePointAccount;
    /**
     * Kept as raw text, with no date parsing or format applied anywhere in this class.
     */
    @Expose
    @SerializedName("hireDate")
    private String hireDate;
    /**
     * id, peopleId and sfUserId are three separate strings; nothing in this class derives one from
     * another or keeps them in sync.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Secondary image source: getMediumPhotoUrl and getProfileImg both return this when their own
     * field fails its check, so changing img can change what those two getters yield.
     */
    @Expose
    @SerializedName("img")
    private String img;
    /**
     * isActivated and isActive are separate flags that no code here ties together; each is set
     * only from its own JSON key.
     */
    @Expose
    @SerializedName("isActivated")
    private boolean isActivated;
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("isAppManager")
    private boolean isAppManager;
    @Expose
    @SerializedName("isContentManager")
    private boolean isContentManager;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    /**
     * Its accessors are isOwner() and setOwner, not getIsOwner and setIsOwner like the other isX
     * flags, so a search for the getIs pattern will miss this one.
     */
    @Expose
    @SerializedName("isOwner")
    private boolean isOwner;
    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("isManager")
    private boolean isManager;
    @Expose
    @SerializedName("isMember")
    private boolean isMember;
    @Expose
    @SerializedName("isProtectedAuthor")
    private boolean isProtectedAuthor;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("location")
    private String location;
    /**
     * Read through getMediumPhotoUrl, which may substitute img, so the getter can return something
     * other than what was stored here.
     */
    @Expose
    @SerializedName("mediumPhotoUrl")
    private String mediumPhotoUrl;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;
    @Expose
    @SerializedName("profileImageUrlOriginal")
    private String profileImageUrlOriginal;
    @Expose
    @SerializedName("profileImg")
    private String profileImg;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    /**
     * Stored as a String rather than a boolean like the flags above, so callers receive text and
     * must interpret it themselves.
     */
    @Expose
    @SerializedName("showInSimpplr")
    private String showInSimpplr;
    /**
     * Unlike mediumPhotoUrl, this field has no fallback and its getter returns it unchanged, so it
     * can be null.
     */
    @Expose
    @SerializedName("smallPhotoUrl")
    private String smallPhotoUrl;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("street")
    private String street;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("userType")
    private String userType;

    public String getOwner_member() {
        return owner_member;
    }

    public void setOwner_member(String owner_member) {
        this.owner_member = owner_member;
    }

    /**
     * The only field without Expose or SerializedName. A Gson built with
     * excludeFieldsWithoutExposeAnnotation skips it in both directions, so it is then set only
     * through setOwner_member. A default Gson instead maps it under the JSON key owner_member.
     */
    private String owner_member;
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getCanFavorite() {
        return canFavorite;
    }

    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public boolean getCanMakeContentManager() {
        return canMakeContentManager;
    }

    public void setCanMakeContentManager(boolean canMakeContentManager) {
        this.canMakeContentManager = canMakeContentManager;
    }

    public boolean getCanMakeManager() {
        return canMakeManager;
    }

    public void setCanMakeManager(boolean canMakeManager) {
        this.canMakeManager = canMakeManager;
    }

    public boolean getCanMakeNotContentManager() {
        return canMakeNotContentManager;
    }

    public void setCanMakeNotContentManager(boolean canMakeNotContentManager) {
        this.canMakeNotContentManager = canMakeNotContentManager;
    }

    public boolean getCanMakeNotManager() {
        return canMakeNotManager;
    }

    public void setCanMakeNotManager(boolean canMakeNotManager) {
        this.canMakeNotManager = canMakeNotManager;
    }

    public boolean getCanMakeOwner() {
        return canMakeOwner;
    }

    public void setCanMakeOwner(boolean canMakeOwner) {
        this.canMakeOwner = canMakeOwner;
    }

    public boolean getCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    public void setHasConnectedDropboxAccount(boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    public boolean getHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    public boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    public void setHasConnectedSharePointAccount(boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    public String getHireDate() {
        return hireDate;
    }

    public void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsAppManager() {
        return isAppManager;
    }

    public void setIsAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }

    public boolean getIsContentManager() {
        return isContentManager;
    }

    public void setIsContentManager(boolean isContentManager) {
        this.isContentManager = isContentManager;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    /**
     * Reads the isOwner field; the method and the field can share a name because Java keeps fields
     * and methods in separate namespaces.
     */
    public boolean isOwner() {
        return isOwner;
    }

    /**
     * No this. prefix is needed because the parameter is named owner, so the bare name isOwner can
     * only mean the field.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public boolean getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean getIsManager() {
        return isManager;
    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }

    public boolean getIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public boolean getIsProtectedAuthor() {
        return isProtectedAuthor;
    }

    public void setIsProtectedAuthor(boolean isProtectedAuthor) {
        this.isProtectedAuthor = isProtectedAuthor;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns img only when MyUtility.isValidString rejects mediumPhotoUrl and accepts img.
     * Example: with mediumPhotoUrl null and img "a.png" accepted, the result is "a.png"; with both
     * null, the result is null.
     */
    public String getMediumPhotoUrl() {
        if (!MyUtility.isValidString(mediumPhotoUrl) && MyUtility.isValidString(img))
            return img;
        // Reached when mediumPhotoUrl passes the check or img fails it, so the stored value is
        // returned even if it was rejected, and the result can still be null.
        return mediumPhotoUrl;
    }

    /**
     * Stores the value as given; a null or rejected value here still lets getMediumPhotoUrl answer
     * with img.
     */
    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    /**
     * Never returns null: a value rejected by MyUtility.isValidString is replaced by a fixed
     * fallback address, the same one getProfileImg uses as its last resort.
     */
    public String getProfileImageUrlOriginal() {

        if (MyUtility.isValidString(profileImageUrlOriginal)) {
            return profileImageUrlOriginal;
        }
        // This fallback ignores img, unlike getProfileImg and getMediumPhotoUrl; callers who want
        // the img fallback must use one of those getters.
        return "https://intranet.example";
    }

    /**
     * Storing null or a rejected value makes the getter return the fixed fallback rather than what
     * was set.
     */
    public void setProfileImageUrlOriginal(String profileImageUrlOriginal) {
        this.profileImageUrlOriginal = profileImageUrlOriginal;
    }

    /**
     * Checks with null and isEmpty directly rather than MyUtility.isValidString, so a string of
     * spaces passes here, and what this getter accepts may differ from the other two image
     * getters.
     */
    public String getProfileImg() {
        // Order matters: profileImg wins over img, and the fixed fallback is used only when both
        // are null or empty, so this getter never returns null. Example: profileImg null and img
        // "b.png" returns "b.png".
        if (profileImg != null && !profileImg.isEmpty())
            return profileImg;
        else if (img != null && !img.isEmpty())
            return img;
        else return "https://intranet.example";
    }

    /**
     * Setting null or an empty string makes getProfileImg return img or the fallback instead, so
     * reading the value back after setting it need not echo the input.
     */
    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public String getShowInSimpplr() {
        return showInSimpplr;
    }

    public void setShowInSimpplr(String showInSimpplr) {
        this.showInSimpplr = showInSimpplr;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public void setSmallPhotoUrl(String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Plain text; this class enforces no set of allowed values.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVideoCallProvider() {
        return videoCallProvider;
    }

    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

}
