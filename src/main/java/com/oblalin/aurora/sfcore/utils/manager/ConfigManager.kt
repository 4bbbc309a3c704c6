/*
 * Holds the app's session, account and branding settings as shared String fields on one singleton,
 * and moves them between memory and a Room AppConfigTable row. copyVaue loads the fields from a
 * stored row, and init fills any field that is still unset with a default. saveData runs init,
 * copies the persisted fields into a new row and hands it to DatabaseManager_room. clearData
 * resets the fields to the same defaults in memory only. The fields are lateinit, so copyVaue,
 * init or clearData must run before a field is read, or the read throws.
 */
package com.oblalin.aurora.sfcore.utils.manager

import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.AppConfigTable

/**
 * A Kotlin object has one instance per process, so every caller reads and writes these same
 * fields, and a change made anywhere is seen everywhere.
 */
object ConfigManager {
    /**
     * Each lateinit field has no value until it is first assigned; reading it earlier throws
     * UninitializedPropertyAccessException, which is why init tests isInitialized before
     * assigning.
     */
    lateinit var appName : String
    /**
     * init and clearData never assign this field, and no other field stays unset after both of
     * them; in this object only copyVaue sets it, so isSimpplrRestServicesBaseUrlInit exists to
     * test it before a read.
     */
    lateinit var simpplrRestServicesBaseUrl: String
    lateinit var isAppInstalledTime: String
    lateinit var userEmail: String
    lateinit var loggedInUserId: String
    lateinit var isFileUploadAllowd: String
    lateinit var primaryColor: String
    lateinit var userName: String
    lateinit var BrandColor_Internal: String
    lateinit var OrgIdFromEmail: String
    lateinit var orgName: String
    /**
     * MobileContentCSS and MobileContentJS are private and only ever set to an empty string here,
     * and neither copyVaue nor saveData touches them, so they never reach the table.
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
     * Like the two fields above, this is private, only set to an empty string, and not persisted.
     */
    private lateinit var nextPageTokenCategories: String
    lateinit var fcmToken: String
    lateinit var peopleId: String
    lateinit var clientId: String
    lateinit var csec: String
    lateinit var accessToken: String
    lateinit var refreshToken: String
    /**
     * init gives no default here, and the table mapping skips this field; within this object only
     * clearData assigns it.
     */
    lateinit var stateUUID: String
    lateinit var confluenceCustomKBName: String
    /**
     * This field gets a default in init and is reset in clearData, but copyVaue and saveData skip
     * it, so its value is lost when the process ends.
     */
    lateinit var listenerSuiteToken: String
    lateinit var listenerSuiteBaseUrl: String
    /**
     * Assigns a default only to fields that are still uninitialized, so values already loaded by
     * copyVaue or set by callers survive, and calling it many times is harmless. For example, if
     * userEmail already holds a value, its line is skipped while an unset orgName becomes an empty
     * string.
     */
    fun init() {
        if (!this::appName.isInitialized) appName = "Backyard"
        if (!this::isAppInstalledTime.isInitialized) isAppInstalledTime = ""
        if (!this::userEmail.isInitialized) userEmail = ""
        if (!this::loggedInUserId.isInitialized) loggedInUserId = ""
        if (!this::isFileUploadAllowd.isInitialized) isFileUploadAllowd = ""
        if (!this::primaryColor.isInitialized) primaryColor = ""
        if (!this::userName.isInitialized) userName = ""

        // The shared-preferences colour is read when init runs, not when the object is created, so
        // a colour stored before this call is the one used.
        if (!this::BrandColor_Internal.isInitialized) BrandColor_Internal = SharedPreferencesManager.getPrimeColor()
        if (!this::OrgIdFromEmail.isInitialized) OrgIdFromEmail = ""
        if (!this::orgName.isInitialized) orgName = ""
        if (!this::MobileContentCSS.isInitialized) MobileContentCSS = ""
        if (!this::MobileContentJS.isInitialized) MobileContentJS = ""
        if (!this::getErrorMessage.isInitialized) getErrorMessage = ""
        if (!this::BrandingCSS.isInitialized) BrandingCSS = ""

        if (!this::OrgSfInstanceUrl.isInitialized) OrgSfInstanceUrl = ""
        if (!this::SimpplrUserActive.isInitialized) SimpplrUserActive = ""
        if (!this::SegmentId.isInitialized) SegmentId = ""
        if (!this::Bundle_code.isInitialized) Bundle_code = ""

        if (!this::mydepartment.isInitialized) mydepartment = ""
        if (!this::peopleCategoryNameSingular.isInitialized) peopleCategoryNameSingular = ""
        if (!this::peopleCategoryNamePlural.isInitialized) peopleCategoryNamePlural = ""
        if (!this::splashImgUrl.isInitialized) splashImgUrl = ""
        if (!this::segmentAttributeValue.isInitialized) segmentAttributeValue = ""
        if (!this::segmentColumnName.isInitialized) segmentColumnName = ""
        if (!this::headerBacgroundColor.isInitialized) headerBacgroundColor=
            SharedPreferencesManager.getPrimeColor()
        if (!this::headerPreset.isInitialized) headerPreset = ""
        // Unlike most fields, the alert background defaults to black rather than an empty string;
        // clearData uses the same value.
        if (!this::alertBackgroundColor.isInitialized) alertBackgroundColor = "#000000"
        if (!this::feedMode.isInitialized) feedMode = ""

        if (!this::alerttextColor.isInitialized) alerttextColor = ""
        if (!this::facebookAppId.isInitialized) facebookAppId = ""
        if (!this::feedPlaceholder.isInitialized) feedPlaceholder = ""
        if (!this::brandcolor.isInitialized) brandcolor = ""
        if (!this::CarouslLayoutTypeForOffline.isInitialized) CarouslLayoutTypeForOffline = ""
        if (!this::sfUserId.isInitialized) sfUserId = ""
        if (!this::smallPhotoUrl.isInitialized) smallPhotoUrl = ""
        // baseurl defaults to a fixed URL instead of an empty string, and clearData restores that
        // same URL.
        if (!this::baseurl.isInitialized) baseurl = "https://intranet.example"
        if (!this::PackageVersion.isInitialized) PackageVersion = ""
        if (!this::instance_url.isInitialized) instance_url = ""
        if (!this::signature.isInitialized) signature = ""
        if (!this::nextPageTokenCategories.isInitialized) nextPageTokenCategories = ""
        if (!this::fcmToken.isInitialized) fcmToken = ""

        if (!this::peopleId.isInitialized) peopleId = ""
        if (!this::clientId.isInitialized) clientId = ""
        if (!this::csec.isInitialized) csec = ""
        if (!this::accessToken.isInitialized) accessToken = ""

        if (!this::refreshToken.isInitialized) refreshToken = ""
        if (!this::confluenceCustomKBName.isInitialized) confluenceCustomKBName = ""
        if(!this::listenerSuiteToken.isInitialized) listenerSuiteToken= ""
        if(!this::listenerSuiteBaseUrl.isInitialized) listenerSuiteBaseUrl = ""
    }


    /**
     * Returns whether the base URL has been assigned yet, so callers can avoid the exception that
     * reading it unset would throw.
     */
    fun isSimpplrRestServicesBaseUrlInit():Boolean{
        return this::simpplrRestServicesBaseUrl.isInitialized
    }



    /**
     * Overwrites the in-memory fields with the row's values, which also initializes them,
     * including simpplrRestServicesBaseUrl. The private content fields, nextPageTokenCategories,
     * stateUUID and listenerSuiteToken are left as they were.
     */
    fun copyVaue(appConfigTable: AppConfigTable) {
        userEmail = appConfigTable.userEmail
        isAppInstalledTime = appConfigTable.isAppInstalledTime
        loggedInUserId = appConfigTable.loggedInUserId
        isFileUploadAllowd = appConfigTable.isFileUploadAllowd
        primaryColor = appConfigTable.primaryColor
        userName = appConfigTable.userName
        BrandColor_Internal = appConfigTable.BrandColor_Internal
        OrgIdFromEmail = appConfigTable.OrgIdFromEmail
        orgName = appConfigTable.orgName
        ConfigManager.confluenceCustomKBName = appConfigTable.confluenceCustomKBName
        getErrorMessage = appConfigTable.getErrorMessage
        BrandingCSS = appConfigTable.BrandingCSS
        OrgSfInstanceUrl = appConfigTable.OrgSfInstanceUrl

        SimpplrUserActive = appConfigTable.SimpplrUserActive
        SegmentId = appConfigTable.SegmentId
        Bundle_code = appConfigTable.Bundle_code
        mydepartment = appConfigTable.mydepartment
        peopleCategoryNameSingular = appConfigTable.peopleCategoryNameSingular
        peopleCategoryNamePlural = appConfigTable.peopleCategoryNamePlural
        splashImgUrl = appConfigTable.splashImgUrl
        segmentAttributeValue = appConfigTable.segmentAttributeValue
        segmentColumnName = appConfigTable.segmentColumnName

        headerBacgroundColor = appConfigTable.headerBacgroundColor
        headerPreset = appConfigTable.headerPreset
        alertBackgroundColor = appConfigTable.alertBackgroundColor
        feedMode = appConfigTable.feedMode
        alerttextColor = appConfigTable.alerttextColor
        facebookAppId = appConfigTable.facebookAppId
        feedPlaceholder = appConfigTable.feedPlaceholder
        brandcolor = appConfigTable.brandcolor
        CarouslLayoutTypeForOffline = appConfigTable.CarouslLayoutTypeForOffline
        sfUserId = appConfigTable.sfUserId
        smallPhotoUrl = appConfigTable.smallPhotoUrl
        baseurl = appConfigTable.baseurl
        PackageVersion = appConfigTable.PackageVersion
        instance_url = appConfigTable.instance_url
        signature = appConfigTable.signature
        fcmToken = appConfigTable.fcmToken

        peopleId = appConfigTable.peopleId
        clientId = appConfigTable.clientId
        csec = appConfigTable.csec
        accessToken = appConfigTable.accessToken
        refreshToken = appConfigTable.refreshToken
        // appName is loaded from the row here, but saveData does not assign it into the row it
        // builds.
        ConfigManager.appName = appConfigTable.appName

        ConfigManager.simpplrRestServicesBaseUrl = appConfigTable.simpplrRestServicesBaseUrl
        ConfigManager.listenerSuiteBaseUrl = appConfigTable.listenerSuiteBaseUrl
    }

    /**
     * Writes the current settings as a new row at position 0 through
     * updateAppConfigValuesAfterLogin. Reads happen after init, so only simpplrRestServicesBaseUrl
     * can still be unset when it is read.
     */
    fun saveData() {
        // This must come first: without it, any field that neither copyVaue nor a caller has set
        // would throw on the reads below.
        init()
        val appConfigTable = AppConfigTable()
        // Inside with, bare names resolve to the row's properties, so each value must be read
        // through the ConfigManager prefix; dropping the prefix would copy the row's field onto
        // itself.
        with(appConfigTable) {
            userEmail = ConfigManager.userEmail
            isAppInstalledTime = ConfigManager.isAppInstalledTime
            loggedInUserId = ConfigManager.loggedInUserId
            isFileUploadAllowd = ConfigManager.isFileUploadAllowd
            primaryColor = ConfigManager.primaryColor
            userName = ConfigManager.userName
            BrandColor_Internal = ConfigManager.BrandColor_Internal
            OrgIdFromEmail = ConfigManager.OrgIdFromEmail
            orgName = ConfigManager.orgName
            getErrorMessage = ConfigManager.getErrorMessage
            BrandingCSS = ConfigManager.BrandingCSS
            OrgSfInstanceUrl = ConfigManager.OrgSfInstanceUrl

            SimpplrUserActive = ConfigManager.SimpplrUserActive
            SegmentId = ConfigManager.SegmentId
            Bundle_code = ConfigManager.Bundle_code
            mydepartment = ConfigManager.mydepartment
            peopleCategoryNameSingular = ConfigManager.peopleCategoryNameSingular
            peopleCategoryNamePlural = ConfigManager.peopleCategoryNamePlural
            splashImgUrl = ConfigManager.splashImgUrl
            segmentAttributeValue = ConfigManager.segmentAttributeValue
            segmentColumnName = ConfigManager.segmentColumnName

            headerBacgroundColor = ConfigManager.headerBacgroundColor
            headerPreset = ConfigManager.headerPreset
            alertBackgroundColor = ConfigManager.alertBackgroundColor
            feedMode = ConfigManager.feedMode
            alerttextColor = ConfigManager.alerttextColor
            facebookAppId = ConfigManager.facebookAppId
            feedPlaceholder = ConfigManager.feedPlaceholder
            brandcolor = ConfigManager.brandcolor
            CarouslLayoutTypeForOffline = ConfigManager.CarouslLayoutTypeForOffline
            sfUserId = ConfigManager.sfUserId
            smallPhotoUrl = ConfigManager.smallPhotoUrl
            baseurl = ConfigManager.baseurl
            PackageVersion = ConfigManager.PackageVersion
            instance_url = ConfigManager.instance_url
            signature = ConfigManager.signature

            fcmToken = ConfigManager.fcmToken
            peopleId = ConfigManager.peopleId
            clientId = ConfigManager.clientId
            csec = ConfigManager.csec
            accessToken = ConfigManager.accessToken
            refreshToken = ConfigManager.refreshToken
            confluenceCustomKBName = ConfigManager.confluenceCustomKBName

            // The row is always written with position 0.
            position = 0


            // This read throws UninitializedPropertyAccessException if copyVaue has not run and no
            // caller has set the base URL, since the init call above does not default it.
            simpplrRestServicesBaseUrl = ConfigManager.simpplrRestServicesBaseUrl
            listenerSuiteBaseUrl = ConfigManager.listenerSuiteBaseUrl


        }

        // This row is the one copyVaue later reads back, so the mapping here and in copyVaue must
        // stay in step when a field is added.
        DatabaseManager_room.getInstance().updateAppConfigValuesAfterLogin(appConfigTable)


    }

    /**
     * Resets every field to its init default with plain assignments, so each field is initialized
     * afterwards even if init never ran. appName and simpplrRestServicesBaseUrl keep their values.
     * Nothing is written to the database here, so the stored row keeps its old values until
     * saveData runs.
     */
    fun clearData(){

        ConfigManager.isAppInstalledTime = ""
        ConfigManager.userEmail = ""
        ConfigManager.loggedInUserId = ""
        ConfigManager.isFileUploadAllowd = ""
        ConfigManager.primaryColor = ""
        ConfigManager.userName = ""
        // The prime colour is read again here, so a colour stored since the last init is picked up
        // on reset.
        ConfigManager.BrandColor_Internal = SharedPreferencesManager.getPrimeColor()
        ConfigManager.OrgIdFromEmail = ""
        ConfigManager.orgName = ""
        ConfigManager.MobileContentCSS = ""
        ConfigManager.MobileContentJS = ""

        ConfigManager.getErrorMessage = ""
        ConfigManager.BrandingCSS = ""
        ConfigManager.OrgSfInstanceUrl = ""
        ConfigManager.SimpplrUserActive = ""
        ConfigManager.SegmentId = ""
        ConfigManager.Bundle_code = ""
        ConfigManager.mydepartment = ""
        ConfigManager.peopleCategoryNameSingular = ""
        ConfigManager.peopleCategoryNamePlural = ""
        ConfigManager.splashImgUrl = ""
        ConfigManager.segmentAttributeValue = ""
        ConfigManager.segmentColumnName = ""
        ConfigManager.headerBacgroundColor = SharedPreferencesManager.getPrimeColor()
        ConfigManager.headerPreset = ""
        ConfigManager.alertBackgroundColor = "#000000"
        ConfigManager.feedMode = ""

        ConfigManager.alerttextColor = ""
        ConfigManager.facebookAppId = ""
        ConfigManager.feedPlaceholder = ""
        ConfigManager.brandcolor = ""
        ConfigManager.CarouslLayoutTypeForOffline = ""
        ConfigManager.sfUserId = ""
        ConfigManager.smallPhotoUrl = ""
        ConfigManager.baseurl = "https://intranet.example"
        ConfigManager.PackageVersion = ""
        ConfigManager.instance_url = ""
        ConfigManager.signature = ""
        ConfigManager.nextPageTokenCategories = ""
        ConfigManager.fcmToken = ""

        ConfigManager.peopleId = ""
        ConfigManager.clientId = ""
        ConfigManager.csec = ""
        ConfigManager.accessToken = ""
        ConfigManager.refreshToken = ""
        // stateUUID is set only here, so it is unset until this method first runs.
        ConfigManager.stateUUID = ""
        ConfigManager.confluenceCustomKBName = ""
        ConfigManager.listenerSuiteToken = ""
        ConfigManager.listenerSuiteBaseUrl = ""

        // Passes false to SharedPreferencesManager.getUserLoggedIn after every field is reset.
        SharedPreferencesManager.getUserLoggedIn(false)
    }
}
