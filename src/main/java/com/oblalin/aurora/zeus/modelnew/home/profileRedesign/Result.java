/*
 * Holds one user profile decoded from JSON by Gson. Gson fills each annotated field by reflection
 * from the key named in its @SerializedName and does not call the setters. UserInfo carries one
 * instance under its "result" key. Nested JSON objects decode into the declared types, such as
 * CountryDetails, Manager, Permissions and TimezoneDetails, and JSON arrays decode into the two
 * lists. Every getter returns its field unchanged except getName, which builds a display name when
 * the name key is missing. The setters only store a value, for code that builds or edits a
 * profile.
 */
package com.oblalin.aurora.zeus.modelnew.home.profileRedesign;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.modelnew.home.profileRedesign.CoverImageFile;

/**
 * Gson builds instances through the implicit no-argument constructor, so the field initializers
 * run before decoding and decoded keys then overwrite them. A key absent from the JSON leaves its
 * field at the initial value, which is null, false or, for profileImageUrl, a fixed URL.
 */
public class Result {

    @Expose
    @SerializedName("17f79e27-4cb8-4a1b-9c03-580b34db50ec")
    private String _17f79e274cb84a1b9c03580b34db50ec;
    @Expose
    @SerializedName("about")
    private String about;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a string stays a
     * String, a number becomes a Double, an object becomes a Map and an array becomes a List.
     * Callers must check the type before casting, and the same holds for bYear,
     * coverImageUrlOptimized, employeeNumber and profileImageUrlOptimized.
     */
    @Expose
    @SerializedName("address2")
    private Object address2;
    /**
     * The birth date arrives split into parts: bDay and bMonth are strings, while bYear is Object,
     * so a numeric year such as 1990 reads back as the Double 1990.0. The birthday key is decoded
     * on its own, and nothing here keeps it in step with the three parts.
     */
    @Expose
    @SerializedName("bDay")
    private String bDay;
    @Expose
    @SerializedName("bMonth")
    private String bMonth;
    @Expose
    @SerializedName("bYear")
    private Object bYear;
    @Expose
    @SerializedName("birthday")
    private String birthday;
    /**
     * A primitive boolean stays false when its key is absent, so a false value cannot be told
     * apart from a missing one. This holds for every boolean field in the class.
     */
    @Expose
    @SerializedName("canFollow")
    private boolean canFollow;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * The Java name differs from the JSON key "companyName". Renaming the field does not affect
     * decoding, but changing the annotation value breaks it. streetAddress with "street" and
     * listOfCustomFields with "customFields" work the same way.
     */
    @Expose
    @SerializedName("companyName")
    private String company;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * A missing key or a JSON null leaves this reference null. The same holds for the other nested
     * types such as Manager, Permissions and TimezoneDetails, so check their getters for null
     * before dereferencing.
     */
    @Expose
    @SerializedName("countryDetails")
    private CountryDetails countryDetails;
    /**
     * CoverImageFile is the only type here imported from another package. The other nested types
     * resolve in this class's own package.
     */
    @Expose
    @SerializedName("coverImageFile")
    private CoverImageFile coverImageFile;
    @Expose
    @SerializedName("coverImageUrl")
    private String coverImageUrl;
    @Expose
    @SerializedName("coverImageUrlOptimized")
    private Object coverImageUrlOptimized;
    @Expose
    @SerializedName("coverImageUrlOriginal")
    private String coverImageUrlOriginal;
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
    @SerializedName("employeeNumber")
    private Object employeeNumber;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("hasConnectedBoxAccount")
    private boolean hasConnectedBoxAccount;
    @Expose
    @SerializedName("hasConnectedDropboxAccount")
    private boolean hasConnectedDropboxAccount;
    @Expose
    @SerializedName("hasConnectedFacebookAccount")
    private boolean hasConnectedFacebookAccount;
    @Expose
    @SerializedName("hasConnectedGoogleDriveAccount")
    private boolean hasConnectedGoogleDriveAccount;
    @Expose
    @SerializedName("hasConnectedLinkedInAccount")
    private boolean hasConnectedLinkedInAccount;
    @Expose
    @SerializedName("hasConnectedOneDriveAccount")
    private boolean hasConnectedOneDriveAccount;
    @Expose
    @SerializedName("hasConnectedSharePointAccount")
    private boolean hasConnectedSharePointAccount;
    @Expose
    @SerializedName("hasConnectedSlackAccount")
    private boolean hasConnectedSlackAccount;
    @Expose
    @SerializedName("hasConnectedTwitterAccount")
    private boolean hasConnectedTwitterAccount;
    @Expose
    @SerializedName("hireDate")
    private String hireDate;
    /**
     * id, peopleId and sfUserId are three separate keys. Nothing here derives one from another, so
     * each has to be read through its own getter.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("isAppManager")
    private boolean isAppManager;
    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;
    @Expose
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @Expose
    @SerializedName("language")
    private Language language;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("manager")
    private Manager manager;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Can be absent. getName falls back to firstName and lastName only while this field is null,
     * but Gson serialization writes this raw field, so the fallback never appears in outgoing
     * JSON.
     */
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
    @SerializedName("permissions")
    private Permissions permissions;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phoneCodeDetails")
    private PhoneCodeDetails phoneCodeDetails;
    @Expose
    @SerializedName("phoneExtension")
    private String phoneExtension;
    @Expose
    @SerializedName("profileImageUrlOptimized")
    private Object profileImageUrlOptimized;
    @Expose
    @SerializedName("profileImageUrlOriginal")
    private String profileImageUrlOriginal;
    private String segmentId;
    @Expose
    @SerializedName("sfUserId")
    private String sfUserId;
    @Expose
    @SerializedName("state")
    private String state;
    /**
     * This is the profile's own status key, separate from the status field of UserInfo, which sits
     * one level up in the response.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("street")
    private String streetAddress;
    @Expose
    @SerializedName("timezoneDetails")
    private TimezoneDetails timezoneDetails;
    @Expose
    @SerializedName("timezoneIso")
    private String timezoneIso;
    @Expose
    @SerializedName("timezoneName")
    private String timezoneName;
    /**
     * Boxed, so the field is null when the key is absent, and unboxing getTimezoneOffset into an
     * int then throws NullPointerException. A JSON number with a fraction, such as 5.5, cannot
     * decode into Integer, and Gson fails with JsonSyntaxException.
     */
    @Expose
    @SerializedName("timezoneOffset")
    private Integer timezoneOffset;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("userCategory")
    private UserCategory userCategory;
    @Expose
    @SerializedName("videoCallProvider")
    private String videoCallProvider;
    @Expose
    @SerializedName("videoCallUsername")
    private String videoCallUsername;
    @Expose
    @SerializedName("workAnniversary")
    private String workAnniversary;
    /**
     * The initializer gives this field a non-null default URL, which survives decoding when the
     * key is missing. An explicit JSON null or setProfileImageUrl(null) replaces the default with
     * null.
     */
    @Expose
    @SerializedName("profileImageUrl")
    private String profileImageUrl = "http://vendor.example";
    /**
     * The explicit null matches the default. A missing key leaves the list null rather than empty,
     * so check for null before iterating.
     */
    @Expose
    @SerializedName("customFields")
    private List<CustomFieldsModel> listOfCustomFields = null;
    /**
     * Each array entry decodes into a ListOfIMDetail. The list is null when the key is absent,
     * like the custom fields list.
     */
    @Expose
    @SerializedName("listOfIMDetails")
    private List<ListOfIMDetail> listOfIMDetails = null;


    /**
     * The accessor name repeats the key's characters without the underscore or the hyphens. The
     * Gson mapping depends only on the annotation, not on this name.
     */
    public String get17f79e274cb84a1b9c03580b34db50ec() {
        return _17f79e274cb84a1b9c03580b34db50ec;
    }

    public String getAbout() {
        return about;
    }

    public Object getAddress2() {
        return address2;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean getCanFollow() {
        return canFollow;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getCountry() {
        return country;
    }

    public CountryDetails getCountryDetails() {
        return countryDetails;
    }

    public CoverImageFile getCoverImageFile() {
        return coverImageFile;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public Object getCoverImageUrlOptimized() {
        return coverImageUrlOptimized;
    }

    public String getCoverImageUrlOriginal() {
        return coverImageUrlOriginal;
    }

    public String getDepartment() {
        return department;
    }

    public String getDivision() {
        return division;
    }

    public String getEmail() {
        return email;
    }

    public Object getEmployeeNumber() {
        return employeeNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean getHasConnectedBoxAccount() {
        return hasConnectedBoxAccount;
    }

    public boolean getHasConnectedDropboxAccount() {
        return hasConnectedDropboxAccount;
    }

    public boolean getHasConnectedFacebookAccount() {
        return hasConnectedFacebookAccount;
    }

    public boolean getHasConnectedGoogleDriveAccount() {
        return hasConnectedGoogleDriveAccount;
    }

    public boolean getHasConnectedLinkedInAccount() {
        return hasConnectedLinkedInAccount;
    }

    public boolean getHasConnectedOneDriveAccount() {
        return hasConnectedOneDriveAccount;
    }

    public boolean getHasConnectedSharePointAccount() {
        return hasConnectedSharePointAccount;
    }

    public boolean getHasConnectedSlackAccount() {
        return hasConnectedSlackAccount;
    }

    public boolean getHasConnectedTwitterAccount() {
        return hasConnectedTwitterAccount;
    }

    public String getHireDate() {
        return hireDate;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public boolean getIsAppManager() {
        return isAppManager;
    }

    public boolean getIsFavorited() {
        return isFavorited;
    }

    public boolean getIsFollowing() {
        return isFollowing;
    }

    public Language getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show up in
     * this profile.
     */
    public List<CustomFieldsModel> getListOfCustomFields() {
        return listOfCustomFields;
    }

    public List<ListOfIMDetail> getListOfIMDetails() {
        return listOfIMDetails;
    }

    public String getLocation() {
        return location;
    }

    public Manager getManager() {
        return manager;
    }

    public String getMobile() {
        return mobile;
    }

    // Returns the "name" field when set; otherwise built from first and last name.
    public String getName() {
        // Only null triggers the fallback. An empty string is not null, so it is returned as is
        // and the name is not rebuilt.
        if (name != null) {
            return name;
        }
        // A null part is left out. For example, firstName "Ana" with lastName null gives "Ana".
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        // trim removes the joining space when one side is empty, as well as any leading space of
        // firstName and trailing space of lastName. For example, "Ana" and "Lee" give "Ana Lee",
        // and two null parts give "" rather than null.
        return (first + " " + last).trim();
    }

    public String getNickname() {
        return nickname;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public String getPhone() {
        return phone;
    }

    public PhoneCodeDetails getPhoneCodeDetails() {
        return phoneCodeDetails;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    /**
     * Returns the initializer's default URL when neither the JSON nor a setter supplied a value.
     */
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public Object getProfileImageUrlOptimized() {
        return profileImageUrlOptimized;
    }

    public String getProfileImageUrlOriginal() {
        return profileImageUrlOriginal;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getSfUserId() {
        return sfUserId;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public TimezoneDetails getTimezoneDetails() {
        return timezoneDetails;
    }

    public String getTimezoneIso() {
        return timezoneIso;
    }

    public String getTimezoneName() {
        return timezoneName;
    }

    public Integer getTimezoneOffset() {
        return timezoneOffset;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public UserCategory getUserCategory() {
        return userCategory;
    }

    public String getVideoCallProvider() {
        return videoCallProvider;
    }

    public String getVideoCallUsername() {
        return videoCallUsername;
    }

    public String getWorkAnniversary() {
        return workAnniversary;
    }

    public String getbDay() {
        return bDay;
    }

    public String getbMonth() {
        return bMonth;
    }

    public Object getbYear() {
        return bYear;
    }

    /**
     * Setters only change this object. Gson writes fields directly while decoding, so checks added
     * to a setter would not run on parsed data.
     */
    public void set17f79e274cb84a1b9c03580b34db50ec(String _17f79e274cb84a1b9c03580b34db50ec) {
        this._17f79e274cb84a1b9c03580b34db50ec = _17f79e274cb84a1b9c03580b34db50ec;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress2(Object address2) {
        this.address2 = address2;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCanFollow(boolean canFollow) {
        this.canFollow = canFollow;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryDetails(CountryDetails countryDetails) {
        this.countryDetails = countryDetails;
    }

    public void setCoverImageFile(CoverImageFile coverImageFile) {
        this.coverImageFile = coverImageFile;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setCoverImageUrlOptimized(Object coverImageUrlOptimized) {
        this.coverImageUrlOptimized = coverImageUrlOptimized;
    }

    public void setCoverImageUrlOriginal(String coverImageUrlOriginal) {
        this.coverImageUrlOriginal = coverImageUrlOriginal;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeNumber(Object employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHasConnectedBoxAccount(boolean hasConnectedBoxAccount) {
        this.hasConnectedBoxAccount = hasConnectedBoxAccount;
    }

    public void setHasConnectedDropboxAccount(boolean hasConnectedDropboxAccount) {
        this.hasConnectedDropboxAccount = hasConnectedDropboxAccount;
    }

    public void setHasConnectedFacebookAccount(boolean hasConnectedFacebookAccount) {
        this.hasConnectedFacebookAccount = hasConnectedFacebookAccount;
    }

    public void setHasConnectedGoogleDriveAccount(boolean hasConnectedGoogleDriveAccount) {
        this.hasConnectedGoogleDriveAccount = hasConnectedGoogleDriveAccount;
    }

    public void setHasConnectedLinkedInAccount(boolean hasConnectedLinkedInAccount) {
        this.hasConnectedLinkedInAccount = hasConnectedLinkedInAccount;
    }

    public void setHasConnectedOneDriveAccount(boolean hasConnectedOneDriveAccount) {
        this.hasConnectedOneDriveAccount = hasConnectedOneDriveAccount;
    }

    public void setHasConnectedSharePointAccount(boolean hasConnectedSharePointAccount) {
        this.hasConnectedSharePointAccount = hasConnectedSharePointAccount;
    }

    public void setHasConnectedSlackAccount(boolean hasConnectedSlackAccount) {
        this.hasConnectedSlackAccount = hasConnectedSlackAccount;
    }

    public void setHasConnectedTwitterAccount(boolean hasConnectedTwitterAccount) {
        this.hasConnectedTwitterAccount = hasConnectedTwitterAccount;
    }

    public void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setIsAppManager(boolean isAppManager) {
        this.isAppManager = isAppManager;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up through getListOfCustomFields.
     */
    public void setListOfCustomFields(List<CustomFieldsModel> listOfCustomFields) {
        this.listOfCustomFields = listOfCustomFields;
    }

    public void setListOfIMDetails(List<ListOfIMDetail> listOfIMDetails) {
        this.listOfIMDetails = listOfIMDetails;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setManager(Manager manager) {
        this.manager = manager;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * A non-null value, even an empty one, overrides the first-and-last-name fallback in getName.
     * Setting null brings the fallback back.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCodeDetails(PhoneCodeDetails phoneCodeDetails) {
        this.phoneCodeDetails = phoneCodeDetails;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    /**
     * Passing null drops the initializer's default, and nothing in this class restores it.
     */
    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProfileImageUrlOptimized(Object profileImageUrlOptimized) {
        this.profileImageUrlOptimized = profileImageUrlOptimized;
    }

    public void setProfileImageUrlOriginal(String profileImageUrlOriginal) {
        this.profileImageUrlOriginal = profileImageUrlOriginal;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setSfUserId(String sfUserId) {
        this.sfUserId = sfUserId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setTimezoneDetails(TimezoneDetails timezoneDetails) {
        this.timezoneDetails = timezoneDetails;
    }

    public void setTimezoneIso(String timezoneIso) {
        this.timezoneIso = timezoneIso;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    /**
     * Accepts null, which returns the field to the absent-key state that callers of
     * getTimezoneOffset must handle before unboxing.
     */
    public void setTimezoneOffset(Integer timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserCategory(UserCategory userCategory) {
        this.userCategory = userCategory;
    }

    public void setVideoCallProvider(String videoCallProvider) {
        this.videoCallProvider = videoCallProvider;
    }

    public void setVideoCallUsername(String videoCallUsername) {
        this.videoCallUsername = videoCallUsername;
    }

    public void setWorkAnniversary(String workAnniversary) {
        this.workAnniversary = workAnniversary;
    }

    public void setbDay(String bDay) {
        this.bDay = bDay;
    }

    public void setbMonth(String bMonth) {
        this.bMonth = bMonth;
    }

    /**
     * Accepts any object, such as the Integer 1990 or the String "1990". A value decoded from JSON
     * would instead be the Double 1990.0.
     */
    public void setbYear(Object bYear) {
        this.bYear = bYear;
    }

}
