/*
 * Holds app configuration and session values in memory as process-wide lateinit strings inside a
 * singleton, mirroring the columns of a Room AppConfigTable row. copyVaue loads a row into the
 * fields. init gives a default to any field never assigned. saveData runs init, then writes the
 * fields into a new row through DatabaseManager_room. clearData resets the fields to their
 * defaults. Any field read before it is assigned throws, so callers must run copyVaue, init or
 * clearData before reading a field, and saveData calls init itself before touching anything.
 */
package com.oblalin.aurora.zeus.utils.manager

import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.AppConfigTable

/**
 * A Kotlin object, so every screen that touches these fields shares one instance per process, and
 * a change made anywhere is seen everywhere.
 */
object ConfigManager {
    /**
     * Every field is lateinit, so reading one before assignment throws
     * UninitializedPropertyAccessException. The defaults in init and clearData are what make a
     * read safe on a fresh start.
     */
    lateinit var isAppInstalledTime: String
    lateinit var isFileUploadAllowd: String
    lateinit var primaryColor: String
    lateinit var userName: String
    lateinit var BrandColor_Internal: String
    lateinit var OrgIdFromEmail: String
    lateinit var baseurl_internal_link:String
    lateinit var orgName: String
    /**
     * Private and never copied to or from AppConfigTable. Only init and clearData assign it, so it
     * is always the empty string once either has run.
     */
    private lateinit var MobileContentCSS: String
    private lateinit var MobileContentJS: String
    lateinit var getErrorMessage: String
    lateinit var BrandingCSS: String
    lateinit var OrgSfInstanceUrl: String
    lateinit var SimpplrUserActive: String
    lateinit var SegmentId: String
    lateinit var Bundle_code: String
    lateinit var mydepartment: String
    lateinit var peopleCategoryNameSingular: String
    lateinit var peopleCategoryNamePlural: String
    lateinit var splashImgUrl: String
    lateinit var segmentAttributeValue: String
    lateinit var segmentColumnName: String
    lateinit var headerBacgroundColor: String
    lateinit var headerPreset: String
    lateinit var alertBackgroundColor: String
    lateinit var feedMode: String
    lateinit var alerttextColor: String
    lateinit var facebookAppId: String
    lateinit var feedPlaceholder: String
    lateinit var brandcolor: String
    lateinit var CarouslLayoutTypeForOffline: String
    lateinit var sfUserId: String
    lateinit var smallPhotoUrl: String
    lateinit var baseurl: String
    lateinit var PackageVersion: String
    lateinit var instance_url: String
    lateinit var signature: String
    /**
     * Private, like MobileContentCSS, and never persisted. init and clearData set it to the empty
     * string, and nothing else in this object touches it.
     */
    private lateinit var nextPageTokenCategories: String
    lateinit var fcmToken: String
    lateinit var peopleId: String
    lateinit var clientId: String
    lateinit var csec: String
    /**
     * stateUUID gets no default from init or clearData and is not stored in the row. It holds a
     * value only after setStateUUID or a direct assignment.
     */
    lateinit var stateUUID: String
    /**
     * redirectUrl is assigned nowhere in this object, not even by init. Code that reads it must
     * assign it first.
     */
    lateinit var redirectUrl: String
    lateinit var accessToken: String
    lateinit var refreshToken: String
    /**
     * appName is loaded by copyVaue and defaulted by init, but clearData leaves it alone and
     * saveData does not write it.
     */
    lateinit var appName: String
    /**
     * feedFilter and feedSort live only in memory. init defaults them to "all" and "activity",
     * they are left out of the row, and clearData does not reset them.
     */
    lateinit var feedFilter: String
    lateinit var feedSort: String

    /**
     * Resets fields to the same defaults init uses, but unlike init it overwrites values that are
     * already set. appName, feedFilter, feedSort, stateUUID and redirectUrl are skipped, so they
     * keep whatever they held before.
     */
    fun clearData() {
        isAppInstalledTime = ""
        isFileUploadAllowd = ""
        baseurl_internal_link = ""
        primaryColor = ""
        userName = ""
        // The color is read from SharedPreferencesManager at the moment of the call, so the reset
        // value follows whatever prime color is stored then.
        BrandColor_Internal = SharedPreferencesManager.getPrimeColor()
        OrgIdFromEmail = ""
        orgName = ""
        MobileContentCSS = ""
        MobileContentJS = ""
        getErrorMessage = ""
        BrandingCSS = ""
        OrgSfInstanceUrl = ""
        SimpplrUserActive = ""
        SegmentId = ""
        Bundle_code = ""
        mydepartment = ""
        peopleCategoryNameSingular = ""
        peopleCategoryNamePlural = ""
        splashImgUrl = ""
        segmentAttributeValue = ""
        segmentColumnName = ""
        headerBacgroundColor = SharedPreferencesManager.getPrimeColor()
        headerPreset = ""
        // Every other reset here is the empty string, the prime color or the base URL. This one is
        // a fixed black hex color, the same default init uses.
        alertBackgroundColor = "#000000"
        feedMode = ""
        alerttextColor = ""
        facebookAppId = ""
        feedPlaceholder = ""
        brandcolor = ""
        CarouslLayoutTypeForOffline = ""
        sfUserId = ""
        smallPhotoUrl = ""
        baseurl = "https://intranet.example"
        PackageVersion = ""
        instance_url = ""
        signature = ""
        nextPageTokenCategories = ""
        fcmToken = ""
        peopleId = ""
        clientId = ""
        csec = ""
        accessToken = ""
        refreshToken = ""
        stateUUID = ""

        // Called with false once all the fields are reset. Its return value is discarded.
        SharedPreferencesManager.getUserLoggedIn(false)
    }

    /**
     * run makes the table the receiver, so a bare name would refer to the table's own property.
     * The ConfigManager. prefix is what sends each value into the singleton; without it, each line
     * would assign the table field to itself. The lambda ends in an assignment, so the function
     * returns Unit.
     */
    fun copyVaue(appConfigTable: AppConfigTable) = appConfigTable.run {
        // Fields without a line here keep their current values, or stay uninitialized if they were
        // never set. Those are MobileContentCSS, MobileContentJS, nextPageTokenCategories,
        // feedFilter, feedSort, stateUUID and redirectUrl.
        ConfigManager.isAppInstalledTime = this.isAppInstalledTime
        ConfigManager.isFileUploadAllowd = this.isFileUploadAllowd
        ConfigManager.primaryColor = this.primaryColor
        ConfigManager.userName = this.userName
        ConfigManager.baseurl_internal_link = this.baseurl_internal_link
        ConfigManager.BrandColor_Internal = this.BrandColor_Internal
        ConfigManager.OrgIdFromEmail = this.OrgIdFromEmail
        ConfigManager.orgName = this.orgName
        ConfigManager.getErrorMessage = this.getErrorMessage
        ConfigManager.BrandingCSS = this.BrandingCSS
        ConfigManager.OrgSfInstanceUrl = this.OrgSfInstanceUrl
        ConfigManager.SimpplrUserActive = this.SimpplrUserActive
        ConfigManager.SegmentId = this.SegmentId
        ConfigManager.Bundle_code = this.Bundle_code
        ConfigManager.mydepartment = this.mydepartment
        ConfigManager.peopleCategoryNameSingular = this.peopleCategoryNameSingular
        ConfigManager.peopleCategoryNamePlural = this.peopleCategoryNamePlural
        ConfigManager.splashImgUrl = this.splashImgUrl
        ConfigManager.segmentAttributeValue = this.segmentAttributeValue
        ConfigManager.segmentColumnName = this.segmentColumnName
        ConfigManager.headerBacgroundColor = this.headerBacgroundColor
        ConfigManager.headerPreset = this.headerPreset
        ConfigManager.alertBackgroundColor = this.alertBackgroundColor
        ConfigManager.feedMode = this.feedMode
        ConfigManager.alerttextColor = this.alerttextColor
        ConfigManager.facebookAppId = this.facebookAppId
        ConfigManager.feedPlaceholder = this.feedPlaceholder
        ConfigManager.brandcolor = this.brandcolor
        ConfigManager.CarouslLayoutTypeForOffline = this.CarouslLayoutTypeForOffline
        ConfigManager.sfUserId = this.sfUserId
        ConfigManager.smallPhotoUrl = this.smallPhotoUrl
        ConfigManager.baseurl = this.baseurl
        ConfigManager.PackageVersion = this.PackageVersion
        ConfigManager.instance_url = this.instance_url
        ConfigManager.signature = this.signature
        ConfigManager.fcmToken = this.fcmToken
        ConfigManager.peopleId = this.peopleId
        ConfigManager.clientId = this.clientId
        ConfigManager.csec = this.csec
        ConfigManager.accessToken = this.accessToken
        ConfigManager.refreshToken = this.refreshToken
        ConfigManager.appName = this.appName
    }

     /**
      * Idempotent and non-destructive. Each check uses the property reference's isInitialized, so
      * only fields never assigned get a default. For example, after copyVaue sets baseurl from the
      * row, init keeps that value and only fills fields such as feedFilter with "all".
      */
     fun init() {
        if (!this::isAppInstalledTime.isInitialized) {
            isAppInstalledTime = ""
        }
        if (!this::isFileUploadAllowd.isInitialized) {
            isFileUploadAllowd = ""
        }
        if (!this::primaryColor .isInitialized) {
            primaryColor = ""
        }
        if (!this::userName .isInitialized) {
            userName = ""
        }
        if (!this::baseurl_internal_link.isInitialized) {
            baseurl_internal_link = ""
        }
        // The fallback comes from the prime color stored in SharedPreferencesManager, not a
        // literal. It is evaluated only when this field is still unset.
        if (!this::BrandColor_Internal.isInitialized) {
            BrandColor_Internal = SharedPreferencesManager.getPrimeColor()
        }
        if (!this::OrgIdFromEmail .isInitialized) {
            OrgIdFromEmail = ""
        }
        if (!this::orgName.isInitialized) {
            orgName = ""
        }
        if (!this::MobileContentCSS.isInitialized) {
            MobileContentCSS = ""
        }
        if (!this::MobileContentJS.isInitialized) {
            MobileContentJS = ""
        }
        if (!this::getErrorMessage.isInitialized) {
            getErrorMessage = ""
        }
        if (!this::BrandingCSS.isInitialized) {
            BrandingCSS = ""
        }
        if (!this::OrgSfInstanceUrl.isInitialized) {
            OrgSfInstanceUrl = ""
        }
        if (!this::SimpplrUserActive.isInitialized) {
            SimpplrUserActive = ""
        }
        if (!this::SegmentId.isInitialized) {
            SegmentId = ""
        }
        if (!this::Bundle_code.isInitialized) {
            Bundle_code = ""
        }
        if (!this::mydepartment.isInitialized) {
            mydepartment = ""
        }
        if (!this::peopleCategoryNameSingular.isInitialized) {
            peopleCategoryNameSingular = ""
        }
        if (!this::peopleCategoryNamePlural.isInitialized) {
            peopleCategoryNamePlural = ""
        }
        if (!this::splashImgUrl.isInitialized) {
            splashImgUrl = ""
        }
        if (!this::segmentAttributeValue.isInitialized) {
            segmentAttributeValue = ""
        }
        if (!this::segmentColumnName.isInitialized) {
            segmentColumnName = ""
        }
        if (!this::headerBacgroundColor.isInitialized) {
            headerBacgroundColor = SharedPreferencesManager.getPrimeColor()
        }
        if (!this::headerPreset.isInitialized) {
            headerPreset = ""
        }
        if (!this::alertBackgroundColor.isInitialized) {
            alertBackgroundColor = "#000000"
        }
        if (!this::feedMode.isInitialized) {
            feedMode = ""
        }
        if (!this::alerttextColor.isInitialized) {
            alerttextColor = ""
        }
        if (!this::facebookAppId.isInitialized) {
            facebookAppId = ""
        }
        if (!this::feedPlaceholder.isInitialized) {
            feedPlaceholder = ""
        }
        if (!this::brandcolor.isInitialized) {
            brandcolor = ""
        }
        if (!this::CarouslLayoutTypeForOffline.isInitialized) {
            CarouslLayoutTypeForOffline = ""
        }
        if (!this::sfUserId.isInitialized) {
            sfUserId = ""
        }
        if (!this::smallPhotoUrl.isInitialized) {
            smallPhotoUrl = ""
        }
        // baseurl is the one URL field with a non-empty default. instance_url and OrgSfInstanceUrl
        // fall back to the empty string.
        if (!this::baseurl.isInitialized) {
            baseurl = "https://intranet.example"
        }
        if (!this::PackageVersion.isInitialized) {
            PackageVersion = ""
        }
        if (!this::instance_url.isInitialized) {
            instance_url = ""
        }
        if (!this::signature.isInitialized) {
            signature = ""
        }
        if (!this::nextPageTokenCategories.isInitialized) {
            nextPageTokenCategories = ""
        }
        if (!this::fcmToken.isInitialized) {
            fcmToken = ""
        }
        if (!this::peopleId.isInitialized) {
            peopleId = ""
        }
        if (!this::clientId.isInitialized) {
            clientId = ""
        }
        if (!this::csec.isInitialized) {
            csec = ""
        }
        if (!this::accessToken.isInitialized) {
            accessToken = ""
        }
        if (!this::refreshToken.isInitialized) {
            refreshToken = ""
        }
         // These three defaults exist only in init. clearData never resets appName, feedFilter or
         // feedSort, so they keep their last values after a clear.
         if (!this::appName.isInitialized) {
             appName = "Backyard"
         }
         if (!this::feedFilter.isInitialized) {
             feedFilter = "all"
         }
         if (!this::feedSort.isInitialized) {
             feedSort = "activity"
         }

    }

    /**
     * Builds a new AppConfigTable from the in-memory fields and hands it to the database manager.
     * The row is new each time; an existing row is never read or changed in place.
     */
    fun saveData() {
        // Must come first. Every read below touches a lateinit field, and init guarantees that
        // each of them has a value.
        init()
        val appConfigTable = AppConfigTable()
        appConfigTable.run {
            this.isAppInstalledTime = ConfigManager.isAppInstalledTime
            this.isFileUploadAllowd = ConfigManager.isFileUploadAllowd
            this.primaryColor = ConfigManager.primaryColor
            this.userName = ConfigManager.userName
            this.BrandColor_Internal = ConfigManager.BrandColor_Internal
            this.OrgIdFromEmail = ConfigManager.OrgIdFromEmail
            this.baseurl_internal_link = ConfigManager.baseurl_internal_link
            this.orgName = ConfigManager.orgName
            this.getErrorMessage = ConfigManager.getErrorMessage
            this.BrandingCSS = ConfigManager.BrandingCSS
            this.OrgSfInstanceUrl = ConfigManager.OrgSfInstanceUrl
            this.SimpplrUserActive = ConfigManager.SimpplrUserActive
            this.SegmentId = ConfigManager.SegmentId
            this.Bundle_code = ConfigManager.Bundle_code
            this.mydepartment = ConfigManager.mydepartment
            this.peopleCategoryNameSingular = ConfigManager.peopleCategoryNameSingular
            this.peopleCategoryNamePlural = ConfigManager.peopleCategoryNamePlural
            this.splashImgUrl = ConfigManager.splashImgUrl
            this.segmentAttributeValue = ConfigManager.segmentAttributeValue
            this.segmentColumnName = ConfigManager.segmentColumnName
            this.headerBacgroundColor = ConfigManager.headerBacgroundColor
            this.headerPreset = ConfigManager.headerPreset
            this.alertBackgroundColor = ConfigManager.alertBackgroundColor
            this.feedMode = ConfigManager.feedMode
            this.alerttextColor = ConfigManager.alerttextColor
            this.facebookAppId = ConfigManager.facebookAppId
            this.feedPlaceholder = ConfigManager.feedPlaceholder
            this.brandcolor = ConfigManager.brandcolor
            this.CarouslLayoutTypeForOffline = ConfigManager.CarouslLayoutTypeForOffline
            this.sfUserId = ConfigManager.sfUserId
            this.smallPhotoUrl = ConfigManager.smallPhotoUrl
            this.baseurl = ConfigManager.baseurl
            this.PackageVersion = ConfigManager.PackageVersion
            this.instance_url = ConfigManager.instance_url
            this.signature = ConfigManager.signature
            this.fcmToken = ConfigManager.fcmToken
            this.peopleId = ConfigManager.peopleId
            // clientId, accessToken and refreshToken go through setter calls on the table, while
            // the others use property syntax. The values copied are the same either way.
            this.setClientId(ConfigManager.clientId)
            this.csec = ConfigManager.csec
            this.setAccessToken(ConfigManager.accessToken)
            this.setRefreshToken(ConfigManager.refreshToken)
            // Every save builds a row with position 0. The rest of the row is filled from the
            // fields above, and appName, feedFilter, feedSort and stateUUID are not included.
            this.position = 0
        }
        // The write happens on whatever thread calls saveData, and DatabaseManager_room decides
        // how the row is stored.
        DatabaseManager_room.getInstance().updateAppConfigValuesAfterLogin(appConfigTable)
    }

    /*
     * Java-form accessors for the Kotlin callers that use them (the login screen). The JVM names
     * differ from the property accessors, so Java keeps seeing those.
     */
    @JvmName("stateUUIDTo") fun setStateUUID(value: String) { stateUUID = value }
    /**
     * Same pattern as setStateUUID: the body only assigns the singleton field, so the new value is
     * seen by every later reader, including saveData.
     */
    @JvmName("feedSortTo") fun setFeedSort(value: String) { feedSort = value }
    @JvmName("feedFilterTo") fun setFeedFilter(value: String) { feedFilter = value }
    /**
     * This assigns the ConfigManager field. The table's setAccessToken used in saveData is a
     * different method on AppConfigTable.
     */
    @JvmName("accessTokenTo") fun setAccessToken(value: String) { accessToken = value }
    @JvmName("refreshTokenTo") fun setRefreshToken(value: String) { refreshToken = value }
    /**
     * Returns the current field with no default. If peopleId was never assigned by copyVaue, init
     * or clearData, the call throws.
     */
    @JvmName("peopleIdOf") fun getPeopleId(): String = peopleId

}
