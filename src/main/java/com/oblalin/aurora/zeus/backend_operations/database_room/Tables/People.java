/*
 * Defines the Room entity for PEOPLE_TABLE, one row per person keyed by the String peopleId, which
 * also serves as a Gson model. Most fields carry @SerializedName keys equal to their column names,
 * though several Java names differ from both. Fields are private, so Room reads them through the
 * getters and fills them through the setters. Many setters replace null with "", so those
 * properties load as "", while Gson writes fields directly and can leave them null. The display
 * name is held in name and rebuilt from firstName and lastName whenever either of them changes.
 */
package com.oblalin.aurora.zeus.backend_operations.database_room.Tables;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "PEOPLE_TABLE")
public class People {

    /**
     * The key is a non-null String. Because setPeopleId turns null into "", every person given a
     * null id shares the key "", and such people overwrite or reject one another on insert,
     * depending on the insert's conflict rule.
     */
    @PrimaryKey()
    @NonNull
    @Expose
    @SerializedName("peopleId")
    private String peopleId;

    @ColumnInfo(name = "firstName")
    @Expose
    @SerializedName("firstName")
    private String firstName;

    @ColumnInfo(name = "lastName")
    @Expose
    @SerializedName("lastName")
    private String lastName;

    private String name;


    @ColumnInfo(name = "email")
    @Expose
    @SerializedName("email")
    private String email;

    @ColumnInfo(name = "department")
    @Expose
    @SerializedName("department")
    private String department;

    @ColumnInfo(name = "title")
    @Expose
    @SerializedName("title")
    private String title;

    @ColumnInfo(name = "mobile")
    @Expose
    @SerializedName("mobile")
    private String mobile;

    @ColumnInfo(name = "phone")
    @Expose
    @SerializedName("phone")
    private String phone;

    @ColumnInfo(name = "phoneExtension")
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;

    @ColumnInfo(name = "division")
    @Expose
    @SerializedName("division")
    private String division;

    /**
     * The column and JSON key are isActive, while the Java field and its accessors use
     * isActivated.
     */
    @ColumnInfo(name = "isActive")
    @Expose
    @SerializedName("isActive")
    private boolean isActivated;


    @ColumnInfo(name = "about")
    @Expose
    @SerializedName("about")
    private String about;

    @ColumnInfo(name = "birthday")
    @Expose
    @SerializedName("birthday")
    private String birthday;


    @ColumnInfo(name = "city")
    @Expose
    @SerializedName("city")
    private String city;

    @ColumnInfo(name = "companyName")
    @Expose
    @SerializedName("companyName")
    private String companyName;

    @ColumnInfo(name = "country")
    @Expose
    @SerializedName("country")
    private String country;

    /**
     * Despite the field name, this is a plain String stored and parsed under
     * coverImageUrlOriginal, so no type converter is involved.
     */
    @ColumnInfo(name = "coverImageUrlOriginal")
    @Expose
    @SerializedName("coverImageUrlOriginal")
    private String coverImageFile;

    @ColumnInfo(name = "employeeNumber")
    @Expose
    @SerializedName("employeeNumber")
    private String employeeNumber;

    @ColumnInfo(name = "imMicrosoftTeam")
    @Expose
    @SerializedName("imMicrosoftTeam")
    private String imMicrosoftTeam;


    @ColumnInfo(name = "imSkype")
    @Expose
    @SerializedName("imSkype")
    private String imSkype;

    @ColumnInfo(name = "imSlack")
    @Expose
    @SerializedName("imSlack")
    private String imSlack;

    @ColumnInfo(name = "imZoom")
    @Expose
    @SerializedName("imZoom")
    private String imZoom;

    @ColumnInfo(name = "isDeleted")
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;

    @ColumnInfo(name = "isFavorited")
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;

    @ColumnInfo(name = "isFollowing")
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;

    @ColumnInfo(name = "location")
    @Expose
    @SerializedName("location")
    private String location;

    /**
     * This is stored and parsed under profileImageUrlOriginal, while the Java side calls it
     * mediumPhotoUrl, so queries must use the column name.
     */
    @ColumnInfo(name = "profileImageUrlOriginal")
    @Expose
    @SerializedName("profileImageUrlOriginal")
    private String mediumPhotoUrl;

    @ColumnInfo(name = "smallPhotoUrl")
    @Expose
    @SerializedName("smallPhotoUrl")
    private String smallPhotoUrl;

    @ColumnInfo(name = "state")
    @Expose
    @SerializedName("state")
    private String state;

    @ColumnInfo(name = "street")
    @Expose
    @SerializedName("street")
    private String street;

    @ColumnInfo(name = "userType")
    @Expose
    @SerializedName("userType")
    private String userType;

    /**
     * The column and JSON key end in a capital D (segmentID), while the field is segmentId.
     */
    @ColumnInfo(name = "segmentID")
    @Expose
    @SerializedName("segmentID")
    private String segmentId;

    /**
     * The JSON key is is_app_mgr and the column is isApp_mgr. The getter is isAppManager() rather
     * than a get-prefixed name like the other flags use.
     */
    @ColumnInfo(name = "isApp_mgr")
    @Expose
    @SerializedName("is_app_mgr")
    private boolean isAppManager;

    @ColumnInfo(name = "canFollow")
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;

    @ColumnInfo(name = "canFavorite")
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;

    @ColumnInfo(name = "showInSimpplr")
    @Expose
    @SerializedName("showInSimpplr")
    private String showInSimpplr;

    @ColumnInfo(name = "videoCallProvider")
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;



    @ColumnInfo(name = "videoCallUsername")
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;






    private int postion;
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }



    public String getPeopleId() {
        return peopleId;
    }

    /**
     * Returns the name given to setName if any; otherwise it is built from firstName and lastName,
     * with a null part left out: "Ann" with a null lastName gives "Ann".
     */
    public String getName() {
        // A stored name wins even if it disagrees with firstName and lastName. It is dropped only
        // when setFirstName or setLastName runs.
        if (name != null) {
            return name;
        }
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        // trim removes the joining space when a part is missing. A null firstName with lastName
        // "Lee" gives " Lee", which trims to "Lee", and two null parts give "". Inner spaces
        // survive, so firstName "Ann " with lastName "Lee" gives "Ann  Lee" with two spaces.
        return (first + " " + last).trim();
    }

    /**
     * Room reads private fields through getters, so an insert writes getName's result, whether
     * explicit or derived, into the name column. A later load passes that text back here, which
     * fixes the name until a name-part setter clears it. Passing null restores the derived
     * behaviour.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleId(@Nullable String peopleId) {
        this.peopleId = peopleId == null ? "" : peopleId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        // Clearing the cached name makes getName rebuild from the parts. With lastName "Lee",
        // calling setName("A. Lee") and then setFirstName("Ann") makes getName return "Ann Lee".
        // So whether a loaded name survives depends on whether a loader calls setName before or
        // after this setter.
        this.name = null;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        // This clears the cached name in the same way as setFirstName.
        this.name = null;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(@Nullable String email) {
        // This is one of several setters that store "" for null. Because Room loads rows through
        // setters, a NULL email column reads back as "", while an object filled by Gson, which
        // bypasses setters, can still hold null.
        this.email = email == null ? "" : email;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(@Nullable String department) {
        this.department = department == null ? "" : department;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title == null ? "" : title;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(@Nullable String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(@Nullable String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(@Nullable String phoneExtension) {
        this.phoneExtension = phoneExtension == null ? "" : phoneExtension;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        // Unlike the setters around it, this one passes null through, so getDivision can return
        // null after a load. The same holds for birthday, companyName, coverImageFile,
        // employeeNumber, segmentId and the other setters without a null check.
        this.division = division;
    }

    public boolean getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(@Nullable String about) {
        this.about = about == null ? "" : about;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(@Nullable String city) {
        this.city = city == null ? "" : city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(@Nullable String country) {
        this.country = country == null ? "" : country;
    }

    public String getCoverImageFile() {
        return coverImageFile;
    }

    public void setCoverImageFile(String coverImageFile) {
        this.coverImageFile = coverImageFile;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getImMicrosoftTeam() {
        return imMicrosoftTeam;
    }

    public void setImMicrosoftTeam(String imMicrosoftTeam) {
        this.imMicrosoftTeam = imMicrosoftTeam;
    }

    public String getImSkype() {
        return imSkype;
    }

    public void setImSkype(String imSkype) {
        this.imSkype = imSkype;
    }

    public String getImSlack() {
        return imSlack;
    }

    public void setImSlack(String imSlack) {
        this.imSlack = imSlack;
    }

    public String getImZoom() {
        return imZoom;
    }

    public void setImZoom(String imZoom) {
        this.imZoom = imZoom;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public void setIsFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(boolean following) {
        isFollowing = following;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(@Nullable String location) {
        this.location = location == null ? "" : location;
    }

    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }

    public void setMediumPhotoUrl(@Nullable String mediumPhotoUrl) {
        this.mediumPhotoUrl = mediumPhotoUrl == null ? "" : mediumPhotoUrl;
    }

    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }

    public void setSmallPhotoUrl(@Nullable String smallPhotoUrl) {
        this.smallPhotoUrl = smallPhotoUrl == null ? "" : smallPhotoUrl;
    }

    public String getState() {
        return state;
    }

    public void setState(@Nullable String state) {
        this.state = state == null ? "" : state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(@Nullable String street) {
        this.street = street == null ? "" : street;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(@Nullable String userType) {
        this.userType = userType == null ? "" : userType;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public boolean isAppManager() {
        return isAppManager;
    }

    public void setAppManager(boolean appManager) {
        isAppManager = appManager;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public boolean getCanFavorite() {
        return canFavorite;
    }

    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }

    public String getShowInSimpplr() {
        return showInSimpplr;
    }

    public void setShowInSimpplr(String showInSimpplr) {
        this.showInSimpplr = showInSimpplr;
    }

    public String getVideoCallProvider() {
        return videoCallProvider;
    }

    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    public String getVideoCallUsername() {
        return videoCallUsername;
    }

    public void setVideoCallUsername(String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }
}
