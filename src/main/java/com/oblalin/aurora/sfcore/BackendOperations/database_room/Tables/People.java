/*
 * Room entity for one person, keyed by peopleId, whose fields Gson also fills from JSON through
 * the SerializedName keys; it also serves as a search result item through ISearchBaseModel. Gson
 * assigns fields directly and skips the setters, so a parsed object can hold null text, while the
 * setters for most String fields replace null with an empty string. The postion field is a stored
 * column with no JSON key of its own and doubles as the search item id. Boolean fields stay false
 * when JSON omits them.
 */
package com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CoverImageFile;
import com.oblalin.aurora.sfcore.search.SearchScreenConstantKt;
import com.oblalin.aurora.sfcore.search.models.ISearchBaseModel;

/**
 * With no table name given, Room names the table People and its columns after the private fields,
 * which it reaches through the getters and setters, so renaming a field or accessor can break the
 * mapping and changing a field needs a migration.
 */
@Entity
public class People implements ISearchBaseModel {

    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("canFavorite")
    private boolean canFavorite;
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * CoverImageFile is an object, not a column type; CoverImageDataConverter maps it to and from
     * JSON text, which is how it can sit in one column.
     */
    @Expose
    @SerializedName("coverImageFile")
    private CoverImageFile coverImageFile;
    @Expose
    @SerializedName("department")
    private String department;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("isDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("isActivated")
    private boolean isActivated;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("location")
    private String location;
    /**
     * The JSON key is img, not the field name, so a payload carrying a mediumPhotoUrl key leaves
     * this field null.
     */
    @Expose
    @SerializedName("img")
    private String mediumPhotoUrl;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The primary key must be non-null; setPeopleId turns null into an empty string, so every
     * person saved after a null id shares key "" and the second write conflicts with the first.
     */
    @NonNull
    @PrimaryKey
    @Expose
    @SerializedName("peopleId")
    private String peopleId;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;

    /**
     * Gson matches keys by exact case, so JSON must spell this segmentID; a segmentId key would
     * not be matched.
     */
    @Expose
    @SerializedName("segmentID")
    private String segmentId;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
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
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;
    @Expose
    @SerializedName("isAppManager")
    private boolean isAppManager;
    @Expose
    @SerializedName("isUnlistedManager")
    private boolean isUnlistedManager;
    @Expose
    @SerializedName("isSysAdmin")
    private boolean isSysAdmin;
    @Expose
    @SerializedName("showInSimpplr")
    private String showInSimpplr;

    /**
     * postion has no Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation neither
     * reads nor writes it, while a plain Gson still does under the name postion; Room stores it as
     * an ordinary int column, not a key.
     */
    private int postion;

    /**
     * The public no-argument constructor is what Room and Gson use to create instances before
     * filling fields.
     */
    public People() {
        super();
    }

    public String getAbout() {
        return about;
    }
    
    public boolean getCanFavorite() {
        return canFavorite;
    }
    
    public boolean getCanFollow() {
        return canFollow;
    }
    
    public boolean isAppManager() {
        return isAppManager;
    }
    
    public String getCity() {
        return city;
    }
    
    public String getCountry() {
        return country;
    }
    
    public CoverImageFile getCoverImageFile() {
        return coverImageFile;
    }
    
    public String getDepartment() {
        return department;
    }
    
    public String getEmail() {
        return email;
    }
    
    /**
     * The search id is just postion as text: a person with postion 7 gives "7", and every person
     * never given a position gives "0", so such items share one id.
     */
    @Override
    public String getIdOfItem() {
        return postion + "";
    }
    
    public boolean getIsActivated() {
        return isActivated;
    }
    
    public boolean getIsDeleted() {
        return isDeleted;
    }
    
    public boolean getIsFavorited() {
        return isFavorited;
    }
    
    public boolean getIsFollowing() {
        return isFollowing;
    }
    
    public String getLocation() {
        return location;
    }
    
    public String getMediumPhotoUrl() {
        return mediumPhotoUrl;
    }
    
    public String getMobile() {
        return mobile;
    }
    
    public String getName() {
        return name;
    }
    
    public String getPeopleId() {
        return peopleId;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public String getPhoneExtension() {
        return phoneExtension;
    }
    
    public int getPostion() {
        return postion;
    }
    
    public String getSegmentId() {
        return segmentId;
    }
    
    public String getSfUserId() {
        return sfUserId;
    }
    
    public String getSmallPhotoUrl() {
        return smallPhotoUrl;
    }
    
    public String getState() {
        return state;
    }
    
    public String getStreet() {
        return street;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getUserType() {
        return userType;
    }
    
    public String getVideoCallProvider() {
        return videoCallProvider;
    }
    
    public String getVideoCallUsername() {
        return videoCallUsername;
    }

    public String getShowInSimpplr() {
        return showInSimpplr;
    }
    
    @Override
        public int getTypeOfModel() {
        // search model type code for people
        return SearchScreenConstantKt.PEOPLE_VIEW;
    }
    
    public boolean isSysAdmin() {
        return isSysAdmin;
    }
    
    public boolean isUnlistedManager() {
        return isUnlistedManager;
    }
    
    /**
     * This and the other String setters, except those for segmentId, showInSimpplr,
     * videoCallProvider and videoCallUsername, map null to an empty string before storing; Room
     * uses these setters when loading, so a NULL column comes back as "" for those fields.
     */
    public void setAbout(String about) {
        if (about == null) {
            about = "";
        }
        this.about = about;
    }
    
    public void setAppManager(boolean appManager) {
        isAppManager = appManager;
    }
    
    public void setCanFavorite(boolean canFavorite) {
        this.canFavorite = canFavorite;
    }
    
    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }
    
    public void setCity(String city) {
        if (city == null) {
            city = "";
        }
        this.city = city;
    }
    
    public void setCountry(String country) {
        if (country == null) {
            country = "";
        }
        this.country = country;
    }
    
    /**
     * No null guard here, so a null cover image is kept as null.
     */
    public void setCoverImageFile(CoverImageFile coverImageFile) {
        this.coverImageFile = coverImageFile;
    }
    
    public void setDepartment(String department) {
        if (department == null) {
            department = "";
        }
        this.department = department;
    }
    
    public void setEmail(String email) {
        if (email == null) {
            email = "";
        }
        this.email = email;
    }
    
    public void setIsActivated(boolean isActivated) {
        this.isActivated = isActivated;
    }
    
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
    
    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }
    
    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }
    
    public void setLocation(String location) {
        if (location == null) {
            location = "";
        }
        this.location = location;
    }
    
    public void setMediumPhotoUrl(String mediumPhotoUrl) {
        if (mediumPhotoUrl == null) {
            mediumPhotoUrl = "";
        }
        this.mediumPhotoUrl = mediumPhotoUrl;
    }
    
    public void setMobile(String mobile) {
        if (mobile == null) {
            mobile = "";
        }
        this.mobile = mobile;
    }
    
    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }
    
    /**
     * Gson parsing never calls this setter, so a JSON object without peopleId yields a null key
     * that must be set before saving.
     */
    public void setPeopleId(String peopleId) {
        if (peopleId == null) {
            peopleId = "";
        }
        this.peopleId = peopleId;
    }
    
    public void setPhone(String phone) {
        if (phone == null) {
            phone = "";
        }
        this.phone = phone;
    }
    
    public void setPhoneExtension(String phoneExtension) {
        if (phoneExtension == null) {
            phoneExtension = "";
        }
        this.phoneExtension = phoneExtension;
    }
    
    /**
     * Setting this changes the id getIdOfItem returns, e.g. setPostion(4) makes it "4".
     */
    public void setPostion(int x) {
        postion = x;
    }
    
    /**
     * This setter and the three for showInSimpplr, videoCallProvider and videoCallUsername store
     * null as given, so callers reading those fields must handle null.
     */
    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }
    
    public void setSfUserId(String sfUserId) {
        if (sfUserId == null) {
            sfUserId = "";
        }
        this.sfUserId = sfUserId;
    }
    
    public void setShowInSimpplr(String showInSimpplr) {
        this.showInSimpplr = showInSimpplr;
    }
    
    public void setSmallPhotoUrl(String smallPhotoUrl) {
        if (smallPhotoUrl == null) {
            smallPhotoUrl = "";
        }
        this.smallPhotoUrl = smallPhotoUrl;
    }
    
    public void setState(String state) {
        if (state == null) {
            state = "";
        }
        this.state = state;
    }
    
    public void setStreet(String street) {
        if (street == null) {
            street = "";
        }
        this.street = street;
    }
    
    /**
     * Boolean setters drop the is prefix: setSysAdmin writes isSysAdmin, which the isSysAdmin()
     * getter reads.
     */
    public void setSysAdmin(boolean sysAdmin) {
        isSysAdmin = sysAdmin;
    }
    
    public void setTitle(String title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }
    
    public void setUnlistedManager(boolean unlistedManager) {
        isUnlistedManager = unlistedManager;
    }
    
    public void setUserType(String userType) {
        if (userType == null) {
            userType = "";
        }
        this.userType = userType;
    }
    
    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }
    
    public void setVideoCallUsername(String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }
    
    
}
