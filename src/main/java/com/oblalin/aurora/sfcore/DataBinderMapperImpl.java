/*
 * Maps this module's layout resource ids to the binding classes that wrap an inflated root view,
 * so the data binding runtime can build a binding from a view and a layout id. getDataBinder first
 * turns the resource id into a label from 1 to 117 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * compares the root view's tag with the tag string or strings expected for that label and
 * constructs the matching binding, throwing when the tag is missing or does not match. getLayoutId
 * works the other way, from a tag string to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric bindable id into its variable name through InnerBrLookup.
 * collectDependencies hands back the mappers of two other modules so the runtime can consult them
 * as well, and every table is static, filled once in a static initializer and only read
 * afterwards.
 */
package com.oblalin.aurora.sfcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.sfcore.databinding.ActivityReportBindingImpl;
import com.oblalin.aurora.sfcore.databinding.GlobalSearchPeopleFragmentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfActivityFavouritesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfActivityFullscreenViewBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfActivityKalturaVideoBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfActivityLoginBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfActivityMaintenanceModeBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfActivitySplashNewBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfAlertTermsBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfAppsFragmentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfAppsLayoutBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfConfluenceFileAdapterRowBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfContentAdapterLayoutNewdesignBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfContentAdapterLayoutNewdesignBindingSw600dpImpl;
import com.oblalin.aurora.sfcore.databinding.SfDidYouMeanTopTabLayoutBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfEmptyViewBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFavouritesFilesAdapterRowBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFeedbackResultViewBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFileDetailEditDetailBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFileDetailExternalBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentAppsAdapterBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentAppsBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentAutoCompleteSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingContentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingFilesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingPeopleBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentCommonListingVideoBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentAlbumListBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentApproveRejectBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentAttachedFilesListBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentBottombarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentFilesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadBottombarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentMustreadTopbarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentRejectedTopbarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentReleatedContentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentSentimentFeedbackBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentTitlebarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentToolbarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentContentTopicsBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentDashboardLatestBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventAuthorOrganizersBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventDetailBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventDetailViewBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventLocationBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventRsvpBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventTimeLocationBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentEventTitlebarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentFavoriteContentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentGlobalSearchTopBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentLaunchpadParentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentLinksAdapterBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentLinksBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentLoginBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentNewsletterBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentPageDetailBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentPageDetailViewBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteCategoriesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteDashboardFileBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteFeaturedBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteGridListBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteListingBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteMysitesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSitePopularsitesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteRecentlyPublishedBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSiteRequestBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentSitesDashboardAboutSitesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentThanksFeedbackBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentToolbarNewsletterBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfFragmentVideoSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfGlobalSearchFilesCommonFragmentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfHelpFeedbackActivityBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfLayoutFullscreenImageBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfLinksFragmentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemAppsBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemAppsSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemContentTopSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemContentTopSearchBindingSw600dpImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemEventTopSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemEventTopSearchBindingSw600dpImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemGlobalSearchFileBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemLinksAutoCompleteBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemLinksBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemPeopleGlobalSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemPeopleTopSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypeEventBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypeHeaderBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypePeopleBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemSearchTypePopularBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemSentimentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemSiteTopSearchBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListItemTypeAutoSerchOtherLayoutBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfListViewItemRowBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfNavigationDrawerFooterAppVersionBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfNavigationDrawerFooterBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfNavigationDrawerProfileBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfOrganizersListFragmentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfPeopleAdapterBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfPrivateSiteRequestedAdminBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfProfilePublishContentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSiteFileRowBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonAlbumDetailBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonAppsBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonContentBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonEventDetailBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonFavSiteBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonFavoriteFilesBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonHomeBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonLaunchpadBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonNotificationBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonPageDetailBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonPeopleFavoriteBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonSiteBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonSiteGridsBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonSiteGridsBindingSw600dpImpl;
import com.oblalin.aurora.sfcore.databinding.SfSkeletonSiteRequestBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfVideoFavoriteRowBindingImpl;
import com.oblalin.aurora.sfcore.databinding.SfVideoSearchDetailRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers three kinds of question for the data binding runtime: which binding class wraps a given
 * root view, which layout resource id a tag string belongs to, and which variable name a numeric
 * bindable id stands for. The class holds no instance state, so any number of instances give the
 * same answers. R.layout values are never used as case labels; they are first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into the small constants below, and the switch in getDataBinder uses
 * those instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean
   * "not a layout of this module". Adding a layout takes four matching edits: a fresh positive
   * constant, a put in the static block, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup. Without the put or the case, getDataBinder returns null for that layout.
   * Without the tag entry, getLayoutId returns 0 for its tag.
   */
  private static final int LAYOUT_ACTIVITYREPORT = 1;

  /**
   * Values rise by one in alphabetical order of the layout file names, so activity_report gets 1
   * and global_search_people_fragment gets 2. The field declarations mostly follow the same order,
   * with one exception among the skeleton constants further down.
   */
  private static final int LAYOUT_GLOBALSEARCHPEOPLEFRAGMENT = 2;

  private static final int LAYOUT_SFACTIVITYFAVOURITES = 3;

  private static final int LAYOUT_SFACTIVITYFULLSCREENVIEW = 4;

  private static final int LAYOUT_SFACTIVITYKALTURAVIDEO = 5;

  private static final int LAYOUT_SFACTIVITYLOGIN = 6;

  private static final int LAYOUT_SFACTIVITYMAINTENANCEMODE = 7;

  private static final int LAYOUT_SFACTIVITYSPLASHNEW = 8;

  private static final int LAYOUT_SFALERTTERMS = 9;

  private static final int LAYOUT_SFAPPSFRAGMENT = 10;

  private static final int LAYOUT_SFAPPSLAYOUT = 11;

  private static final int LAYOUT_SFCONFLUENCEFILEADAPTERROW = 12;

  /**
   * One constant serves two layout files, the default one and the sw600dp one, because both share
   * the resource id R.layout.sf_content_adapter_layout_newdesign. getDataBinder tells them apart
   * by the view's tag, not by this number.
   */
  private static final int LAYOUT_SFCONTENTADAPTERLAYOUTNEWDESIGN = 13;

  private static final int LAYOUT_SFDIDYOUMEANTOPTABLAYOUT = 14;

  private static final int LAYOUT_SFEMPTYVIEW = 15;

  private static final int LAYOUT_SFFAVOURITESFILESADAPTERROW = 16;

  private static final int LAYOUT_SFFEEDBACKRESULTVIEW = 17;

  private static final int LAYOUT_SFFILEDETAILEDITDETAIL = 18;

  private static final int LAYOUT_SFFILEDETAILEXTERNAL = 19;

  /**
   * sf_fragment_apps sorts before sf_fragment_apps_adapter, so it takes 20 and the adapter layout
   * takes 21. The same shorter-name-first rule gives 52 and 53 to the two links layouts further
   * down.
   */
  private static final int LAYOUT_SFFRAGMENTAPPS = 20;

  private static final int LAYOUT_SFFRAGMENTAPPSADAPTER = 21;

  private static final int LAYOUT_SFFRAGMENTAUTOCOMPLETESEARCH = 22;

  /**
   * Labels 23 to 27 cover the five common listing layouts. Each has its own binding class and its
   * own case in getDataBinder, so their roots are not interchangeable.
   */
  private static final int LAYOUT_SFFRAGMENTCOMMONLISTING = 23;

  private static final int LAYOUT_SFFRAGMENTCOMMONLISTINGCONTENT = 24;

  private static final int LAYOUT_SFFRAGMENTCOMMONLISTINGFILES = 25;

  private static final int LAYOUT_SFFRAGMENTCOMMONLISTINGPEOPLE = 26;

  private static final int LAYOUT_SFFRAGMENTCOMMONLISTINGVIDEO = 27;

  private static final int LAYOUT_SFFRAGMENTCONTENTALBUMLIST = 28;

  private static final int LAYOUT_SFFRAGMENTCONTENTAPPROVEREJECT = 29;

  private static final int LAYOUT_SFFRAGMENTCONTENTATTACHEDFILESLIST = 30;

  private static final int LAYOUT_SFFRAGMENTCONTENTBOTTOMBAR = 31;

  private static final int LAYOUT_SFFRAGMENTCONTENTFILES = 32;

  private static final int LAYOUT_SFFRAGMENTCONTENTMUSTREADBOTTOMBAR = 33;

  private static final int LAYOUT_SFFRAGMENTCONTENTMUSTREADTOPBAR = 34;

  private static final int LAYOUT_SFFRAGMENTCONTENTREJECTEDTOPBAR = 35;

  private static final int LAYOUT_SFFRAGMENTCONTENTRELEATEDCONTENT = 36;

  private static final int LAYOUT_SFFRAGMENTCONTENTSENTIMENTFEEDBACK = 37;

  private static final int LAYOUT_SFFRAGMENTCONTENTTITLEBAR = 38;

  private static final int LAYOUT_SFFRAGMENTCONTENTTOOLBAR = 39;

  private static final int LAYOUT_SFFRAGMENTCONTENTTOPICS = 40;

  private static final int LAYOUT_SFFRAGMENTDASHBOARDLATEST = 41;

  /**
   * Labels 42 to 48 are the event layouts. Like every other label here, each maps to exactly one
   * resource id and one expected tag.
   */
  private static final int LAYOUT_SFFRAGMENTEVENTAUTHORORGANIZERS = 42;

  private static final int LAYOUT_SFFRAGMENTEVENTDETAIL = 43;

  private static final int LAYOUT_SFFRAGMENTEVENTDETAILVIEW = 44;

  private static final int LAYOUT_SFFRAGMENTEVENTLOCATION = 45;

  private static final int LAYOUT_SFFRAGMENTEVENTRSVP = 46;

  private static final int LAYOUT_SFFRAGMENTEVENTTIMELOCATION = 47;

  private static final int LAYOUT_SFFRAGMENTEVENTTITLEBAR = 48;

  private static final int LAYOUT_SFFRAGMENTFAVORITECONTENT = 49;

  private static final int LAYOUT_SFFRAGMENTGLOBALSEARCHTOP = 50;

  private static final int LAYOUT_SFFRAGMENTLAUNCHPADPARENT = 51;

  private static final int LAYOUT_SFFRAGMENTLINKS = 52;

  private static final int LAYOUT_SFFRAGMENTLINKSADAPTER = 53;

  private static final int LAYOUT_SFFRAGMENTLOGIN = 54;

  private static final int LAYOUT_SFFRAGMENTNEWSLETTER = 55;

  private static final int LAYOUT_SFFRAGMENTPAGEDETAIL = 56;

  private static final int LAYOUT_SFFRAGMENTPAGEDETAILVIEW = 57;

  private static final int LAYOUT_SFFRAGMENTSEARCH = 58;

  /**
   * Labels 59 to 68 are the site layouts, again one resource id, one tag and one binding class
   * each.
   */
  private static final int LAYOUT_SFFRAGMENTSITECATEGORIES = 59;

  private static final int LAYOUT_SFFRAGMENTSITEDASHBOARDFILE = 60;

  private static final int LAYOUT_SFFRAGMENTSITEFEATURED = 61;

  private static final int LAYOUT_SFFRAGMENTSITEGRIDLIST = 62;

  private static final int LAYOUT_SFFRAGMENTSITELISTING = 63;

  private static final int LAYOUT_SFFRAGMENTSITEMYSITES = 64;

  private static final int LAYOUT_SFFRAGMENTSITEPOPULARSITES = 65;

  private static final int LAYOUT_SFFRAGMENTSITERECENTLYPUBLISHED = 66;

  private static final int LAYOUT_SFFRAGMENTSITEREQUEST = 67;

  private static final int LAYOUT_SFFRAGMENTSITESDASHBOARDABOUTSITES = 68;

  private static final int LAYOUT_SFFRAGMENTTHANKSFEEDBACK = 69;

  private static final int LAYOUT_SFFRAGMENTTOOLBARNEWSLETTER = 70;

  private static final int LAYOUT_SFFRAGMENTVIDEOSEARCH = 71;

  private static final int LAYOUT_SFGLOBALSEARCHFILESCOMMONFRAGMENT = 72;

  private static final int LAYOUT_SFHELPFEEDBACKACTIVITY = 73;

  private static final int LAYOUT_SFITEMPROGRESSBAR = 74;

  private static final int LAYOUT_SFLAYOUTFULLSCREENIMAGE = 75;

  private static final int LAYOUT_SFLINKSFRAGMENT = 76;

  private static final int LAYOUT_SFLISTITEMAPPS = 77;

  private static final int LAYOUT_SFLISTITEMAPPSSEARCH = 78;

  /**
   * Like label 13, this single label stands for a default file and an sw600dp file that share one
   * resource id. The same holds for the next constant and for LAYOUT_SFSKELETONSITEGRIDS.
   */
  private static final int LAYOUT_SFLISTITEMCONTENTTOPSEARCH = 79;

  private static final int LAYOUT_SFLISTITEMEVENTTOPSEARCH = 80;

  private static final int LAYOUT_SFLISTITEMGLOBALSEARCHFILE = 81;

  private static final int LAYOUT_SFLISTITEMLINKS = 82;

  private static final int LAYOUT_SFLISTITEMLINKSAUTOCOMPLETE = 83;

  private static final int LAYOUT_SFLISTITEMPEOPLEGLOBALSEARCH = 84;

  private static final int LAYOUT_SFLISTITEMPEOPLETOPSEARCH = 85;

  private static final int LAYOUT_SFLISTITEMSEARCHTYPEEVENT = 86;

  private static final int LAYOUT_SFLISTITEMSEARCHTYPEHEADER = 87;

  private static final int LAYOUT_SFLISTITEMSEARCHTYPEPEOPLE = 88;

  private static final int LAYOUT_SFLISTITEMSEARCHTYPEPOPULAR = 89;

  private static final int LAYOUT_SFLISTITEMSENTIMENT = 90;

  private static final int LAYOUT_SFLISTITEMSITETOPSEARCH = 91;

  private static final int LAYOUT_SFLISTITEMTYPEAUTOSERCHOTHERLAYOUT = 92;

  private static final int LAYOUT_SFLISTVIEWITEMROW = 93;

  /**
   * sf_navigation_drawer_footer sorts before sf_navigation_drawer_footer_app_version, so the plain
   * footer takes 94 and the app version footer takes 95.
   */
  private static final int LAYOUT_SFNAVIGATIONDRAWERFOOTER = 94;

  private static final int LAYOUT_SFNAVIGATIONDRAWERFOOTERAPPVERSION = 95;

  private static final int LAYOUT_SFNAVIGATIONDRAWERPROFILE = 96;

  private static final int LAYOUT_SFORGANIZERSLISTFRAGMENT = 97;

  private static final int LAYOUT_SFPEOPLEADAPTER = 98;

  private static final int LAYOUT_SFPRIVATESITEREQUESTEDADMIN = 99;

  private static final int LAYOUT_SFPROFILEPUBLISHCONTENT = 100;

  private static final int LAYOUT_SFSITEFILEROW = 101;

  private static final int LAYOUT_SFSKELETONALBUMDETAIL = 102;

  private static final int LAYOUT_SFSKELETONAPPS = 103;

  private static final int LAYOUT_SFSKELETONCONTENT = 104;

  private static final int LAYOUT_SFSKELETONEVENTDETAIL = 105;

  /**
   * Declared before LAYOUT_SFSKELETONFAVSITE yet numbered 107, one above it. The fields are listed
   * in order of their own names, where FAVORITEFILES sorts before FAVSITE. The numbers follow the
   * layout names, where sf_skeleton_fav_site sorts before sf_skeleton_favorite_files because an
   * underscore comes before the letter o. Only the value matters to the code, so the declaration
   * order has no effect.
   */
  private static final int LAYOUT_SFSKELETONFAVORITEFILES = 107;

  /**
   * Holds 106. The static block and the switch both list this constant before the 107 one, in
   * numeric order.
   */
  private static final int LAYOUT_SFSKELETONFAVSITE = 106;

  private static final int LAYOUT_SFSKELETONHOME = 108;

  private static final int LAYOUT_SFSKELETONLAUNCHPAD = 109;

  private static final int LAYOUT_SFSKELETONNOTIFICATION = 110;

  private static final int LAYOUT_SFSKELETONPAGEDETAIL = 111;

  private static final int LAYOUT_SFSKELETONPEOPLEFAVORITE = 112;

  private static final int LAYOUT_SFSKELETONSITE = 113;

  /**
   * Label 114 is the last of the four labels that accept both an sw600dp tag and a default tag.
   */
  private static final int LAYOUT_SFSKELETONSITEGRIDS = 114;

  private static final int LAYOUT_SFSKELETONSITEREQUEST = 115;

  private static final int LAYOUT_SFVIDEOFAVORITEROW = 116;

  /**
   * 117 is the highest label and also the number of layouts handled, because the values run from 1
   * with no gaps or repeats. The capacity of INTERNAL_LAYOUT_ID_LOOKUP below equals it.
   */
  private static final int LAYOUT_SFVIDEOSEARCHDETAILROW = 117;

  /**
   * Translates a resource id from this module's R.layout into the 1-to-117 label used by
   * getDataBinder. SparseIntArray keeps its keys sorted and finds them by binary search. Its get
   * returns 0 for a key it does not hold, which getDataBinder reads as a layout of some other
   * module. The initial capacity of 117 equals the number of puts in the static block, so filling
   * it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Runs once, when the class is initialized and before any method can read the table. Each
    // layout gets exactly one put, keyed by its resource id. A second put with the same key would
    // replace the earlier value rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
        // Keys are only this module's R.layout fields. Layout ids from the commons module or the
        // androidx library never appear, so those ids fall through to 0 in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.global_search_people_fragment, LAYOUT_GLOBALSEARCHPEOPLEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_activity_favourites, LAYOUT_SFACTIVITYFAVOURITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_activity_fullscreen_view, LAYOUT_SFACTIVITYFULLSCREENVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_activity_kaltura_video, LAYOUT_SFACTIVITYKALTURAVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_activity_login, LAYOUT_SFACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_activity_maintenance_mode, LAYOUT_SFACTIVITYMAINTENANCEMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_activity_splash_new, LAYOUT_SFACTIVITYSPLASHNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_alert_terms, LAYOUT_SFALERTTERMS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_apps_fragment, LAYOUT_SFAPPSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_apps_layout, LAYOUT_SFAPPSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_confluence_file_adapter_row, LAYOUT_SFCONFLUENCEFILEADAPTERROW);
        // A single entry covers both the default and the sw600dp file of this layout, because they
        // share this resource id. The folder is recovered later from the view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_content_adapter_layout_newdesign, LAYOUT_SFCONTENTADAPTERLAYOUTNEWDESIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_did_you_mean_top_tab_layout, LAYOUT_SFDIDYOUMEANTOPTABLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_empty_view, LAYOUT_SFEMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_favourites_files_adapter_row, LAYOUT_SFFAVOURITESFILESADAPTERROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_feedback_result_view, LAYOUT_SFFEEDBACKRESULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_file_detail_edit_detail, LAYOUT_SFFILEDETAILEDITDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_file_detail_external, LAYOUT_SFFILEDETAILEXTERNAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_apps, LAYOUT_SFFRAGMENTAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_apps_adapter, LAYOUT_SFFRAGMENTAPPSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_auto_complete_search, LAYOUT_SFFRAGMENTAUTOCOMPLETESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing, LAYOUT_SFFRAGMENTCOMMONLISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_content, LAYOUT_SFFRAGMENTCOMMONLISTINGCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_files, LAYOUT_SFFRAGMENTCOMMONLISTINGFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_people, LAYOUT_SFFRAGMENTCOMMONLISTINGPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_video, LAYOUT_SFFRAGMENTCOMMONLISTINGVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_album_list, LAYOUT_SFFRAGMENTCONTENTALBUMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_approve_reject, LAYOUT_SFFRAGMENTCONTENTAPPROVEREJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_attached_files_list, LAYOUT_SFFRAGMENTCONTENTATTACHEDFILESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_bottombar, LAYOUT_SFFRAGMENTCONTENTBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_files, LAYOUT_SFFRAGMENTCONTENTFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_mustread_bottombar, LAYOUT_SFFRAGMENTCONTENTMUSTREADBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_mustread_topbar, LAYOUT_SFFRAGMENTCONTENTMUSTREADTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_rejected_topbar, LAYOUT_SFFRAGMENTCONTENTREJECTEDTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_releated_content, LAYOUT_SFFRAGMENTCONTENTRELEATEDCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_sentiment_feedback, LAYOUT_SFFRAGMENTCONTENTSENTIMENTFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_titlebar, LAYOUT_SFFRAGMENTCONTENTTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_toolbar, LAYOUT_SFFRAGMENTCONTENTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_topics, LAYOUT_SFFRAGMENTCONTENTTOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_dashboard_latest, LAYOUT_SFFRAGMENTDASHBOARDLATEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_author_organizers, LAYOUT_SFFRAGMENTEVENTAUTHORORGANIZERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_detail, LAYOUT_SFFRAGMENTEVENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_detail_view, LAYOUT_SFFRAGMENTEVENTDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_location, LAYOUT_SFFRAGMENTEVENTLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_rsvp, LAYOUT_SFFRAGMENTEVENTRSVP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_time_location, LAYOUT_SFFRAGMENTEVENTTIMELOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_titlebar, LAYOUT_SFFRAGMENTEVENTTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_favorite_content, LAYOUT_SFFRAGMENTFAVORITECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_global_search_top, LAYOUT_SFFRAGMENTGLOBALSEARCHTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_launchpad_parent, LAYOUT_SFFRAGMENTLAUNCHPADPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_links, LAYOUT_SFFRAGMENTLINKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_links_adapter, LAYOUT_SFFRAGMENTLINKSADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_login, LAYOUT_SFFRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_newsletter, LAYOUT_SFFRAGMENTNEWSLETTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_page_detail, LAYOUT_SFFRAGMENTPAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_page_detail_view, LAYOUT_SFFRAGMENTPAGEDETAILVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_search, LAYOUT_SFFRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_categories, LAYOUT_SFFRAGMENTSITECATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_dashboard_file, LAYOUT_SFFRAGMENTSITEDASHBOARDFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_featured, LAYOUT_SFFRAGMENTSITEFEATURED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_grid_list, LAYOUT_SFFRAGMENTSITEGRIDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_listing, LAYOUT_SFFRAGMENTSITELISTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_mysites, LAYOUT_SFFRAGMENTSITEMYSITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_popularsites, LAYOUT_SFFRAGMENTSITEPOPULARSITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_recently_published, LAYOUT_SFFRAGMENTSITERECENTLYPUBLISHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_request, LAYOUT_SFFRAGMENTSITEREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_sites_dashboard_about_sites, LAYOUT_SFFRAGMENTSITESDASHBOARDABOUTSITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_thanks_feedback, LAYOUT_SFFRAGMENTTHANKSFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_toolbar_newsletter, LAYOUT_SFFRAGMENTTOOLBARNEWSLETTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_fragment_video_search, LAYOUT_SFFRAGMENTVIDEOSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_global_search_files_common_fragment, LAYOUT_SFGLOBALSEARCHFILESCOMMONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_help_feedback_activity, LAYOUT_SFHELPFEEDBACKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_item_progress_bar, LAYOUT_SFITEMPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_layout_fullscreen_image, LAYOUT_SFLAYOUTFULLSCREENIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_links_fragment, LAYOUT_SFLINKSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_apps, LAYOUT_SFLISTITEMAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_apps_search, LAYOUT_SFLISTITEMAPPSSEARCH);
        // Another shared id: both folder variants of this list item map to label 79 here, and so
        // does the event variant on the next line to label 80.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_content_top_search, LAYOUT_SFLISTITEMCONTENTTOPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_event_top_search, LAYOUT_SFLISTITEMEVENTTOPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_global_search_file, LAYOUT_SFLISTITEMGLOBALSEARCHFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_links, LAYOUT_SFLISTITEMLINKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_links_auto_complete, LAYOUT_SFLISTITEMLINKSAUTOCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_people_global_search, LAYOUT_SFLISTITEMPEOPLEGLOBALSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_people_top_search, LAYOUT_SFLISTITEMPEOPLETOPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_event, LAYOUT_SFLISTITEMSEARCHTYPEEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_header, LAYOUT_SFLISTITEMSEARCHTYPEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_people, LAYOUT_SFLISTITEMSEARCHTYPEPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_popular, LAYOUT_SFLISTITEMSEARCHTYPEPOPULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_sentiment, LAYOUT_SFLISTITEMSENTIMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_site_top_search, LAYOUT_SFLISTITEMSITETOPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_item_type_auto_serch_other_layout, LAYOUT_SFLISTITEMTYPEAUTOSERCHOTHERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_list_view_item_row, LAYOUT_SFLISTVIEWITEMROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_navigation_drawer_footer, LAYOUT_SFNAVIGATIONDRAWERFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_navigation_drawer_footer_app_version, LAYOUT_SFNAVIGATIONDRAWERFOOTERAPPVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_navigation_drawer_profile, LAYOUT_SFNAVIGATIONDRAWERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_organizers_list_fragment, LAYOUT_SFORGANIZERSLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_people_adapter, LAYOUT_SFPEOPLEADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_private_site_requested_admin, LAYOUT_SFPRIVATESITEREQUESTEDADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_profile_publish_content, LAYOUT_SFPROFILEPUBLISHCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_site_file_row, LAYOUT_SFSITEFILEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_album_detail, LAYOUT_SFSKELETONALBUMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_apps, LAYOUT_SFSKELETONAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_content, LAYOUT_SFSKELETONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_event_detail, LAYOUT_SFSKELETONEVENTDETAIL);
        // Puts 106 here and 107 on the next line, the reverse of the field declarations. Put order
        // does not affect lookups, because SparseIntArray sorts by key and the keys are resource
        // ids, not labels.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_fav_site, LAYOUT_SFSKELETONFAVSITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_favorite_files, LAYOUT_SFSKELETONFAVORITEFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_home, LAYOUT_SFSKELETONHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_launchpad, LAYOUT_SFSKELETONLAUNCHPAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_notification, LAYOUT_SFSKELETONNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_page_detail, LAYOUT_SFSKELETONPAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_people_favorite, LAYOUT_SFSKELETONPEOPLEFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_site, LAYOUT_SFSKELETONSITE);
        // Both the sw600dp and default skeleton grid files reach label 114 through this one id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_site_grids, LAYOUT_SFSKELETONSITEGRIDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_skeleton_site_request, LAYOUT_SFSKELETONSITEREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_video_favorite_row, LAYOUT_SFVIDEOFAVORITEROW);
        // Last of the 117 puts. A layout added to the module needs its own put here, or
        // getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.sfcore.R.layout.sf_video_search_detail_row, LAYOUT_SFVIDEOSEARCHDETAILROW);
  }

  /**
   * Builds a new list of new mapper instances on each call. The first entry is the base-adapters
   * mapper from the androidx data binding library and the second is the mapper of the commons
   * module. The runtime consults these along with this mapper, so resource ids and tags that
   * belong to those modules, which this class answers with null or 0, can be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oblalin.aurora.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding object for one inflated root view. The resource id is translated to a
   * label, and a label of 0 means the id is not one of this module's layouts, so the method
   * returns null without touching the view. For a known label the root's tag must be present and
   * must equal one of the tag strings listed for that layout, otherwise an exception is thrown.
   * Example: layoutId R.layout.sf_empty_view gives label 15, the tag "layout/sf_empty_view_0"
   * matches, and a new SfEmptyViewBindingImpl is built on that view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get falls back to 0 for any id this module never registered, including ids of
    // other modules' layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Labels start at 1, so this test separates registered layouts from everything else. The view
    // is dereferenced only inside this branch, so a null view fails only for a registered id.
    if(localizedLayoutId > 0) {
      // The tag names the resource folder the inflated file came from, then the layout name and an
      // index suffix, as in "layout/sf_alert_terms_0". It is the only input that tells the default
      // and sw600dp variants of one layout apart, since they share a resource id.
      final Object tag = view.getTag();
      // Checked once, before the switch, so every registered layout fails the same way, with a
      // RuntimeException, when its root carries no tag. Unregistered layouts never reach this
      // check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every label from 1 to 117 has a case, and each case either returns a binding or throws, so
      // for registered layouts control never leaves the switch normally. There is no default
      // branch; an unmatched positive label would fall through to the final return null.
      switch(localizedLayoutId) {
        // Label 1. A root tagged "layout/activity_report_0" yields an ActivityReportBindingImpl.
        // Any other non-null tag, for example "layout/sf_empty_view_0" passed in with this
        // layout's id, reaches the throw below.
        case  LAYOUT_ACTIVITYREPORT: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // a different value, simply fails the test instead of raising a ClassCastException.
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          // The message appends the tag by string concatenation, so whatever toString returns for
          // the received tag appears in it. This shows the mismatch between the layout id given
          // and the view passed in.
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_GLOBALSEARCHPEOPLEFRAGMENT: {
          if ("layout/global_search_people_fragment_0".equals(tag)) {
            return new GlobalSearchPeopleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_search_people_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SFACTIVITYFAVOURITES: {
          if ("layout/sf_activity_favourites_0".equals(tag)) {
            return new SfActivityFavouritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_activity_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_SFACTIVITYFULLSCREENVIEW: {
          if ("layout/sf_activity_fullscreen_view_0".equals(tag)) {
            return new SfActivityFullscreenViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_activity_fullscreen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SFACTIVITYKALTURAVIDEO: {
          if ("layout/sf_activity_kaltura_video_0".equals(tag)) {
            return new SfActivityKalturaVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_activity_kaltura_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SFACTIVITYLOGIN: {
          if ("layout/sf_activity_login_0".equals(tag)) {
            return new SfActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_SFACTIVITYMAINTENANCEMODE: {
          if ("layout/sf_activity_maintenance_mode_0".equals(tag)) {
            return new SfActivityMaintenanceModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_activity_maintenance_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_SFACTIVITYSPLASHNEW: {
          if ("layout/sf_activity_splash_new_0".equals(tag)) {
            return new SfActivitySplashNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_activity_splash_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SFALERTTERMS: {
          if ("layout/sf_alert_terms_0".equals(tag)) {
            return new SfAlertTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_alert_terms is invalid. Received: " + tag);
        }
        // Labels 10 and 11 are two distinct apps layouts with distinct binding classes. A root of
        // one passed with the other's id reaches its case but fails the tag test and throws.
        case  LAYOUT_SFAPPSFRAGMENT: {
          if ("layout/sf_apps_fragment_0".equals(tag)) {
            return new SfAppsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_apps_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SFAPPSLAYOUT: {
          if ("layout/sf_apps_layout_0".equals(tag)) {
            return new SfAppsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_apps_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SFCONFLUENCEFILEADAPTERROW: {
          if ("layout/sf_confluence_file_adapter_row_0".equals(tag)) {
            return new SfConfluenceFileAdapterRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_confluence_file_adapter_row is invalid. Received: " + tag);
        }
        // Label 13 accepts two tags for one resource id. The sw600dp test comes first, but the two
        // strings differ, so the order decides nothing. A root inflated from the sw600dp folder
        // gets SfContentAdapterLayoutNewdesignBindingSw600dpImpl, a root from the default folder
        // gets the other class, and any third tag throws.
        case  LAYOUT_SFCONTENTADAPTERLAYOUTNEWDESIGN: {
          if ("layout-sw600dp/sf_content_adapter_layout_newdesign_0".equals(tag)) {
            return new SfContentAdapterLayoutNewdesignBindingSw600dpImpl(component, view);
          }
          // Default-folder variant of the same layout. Its binding class differs from the sw600dp
          // one, so callers should rely only on the common binding type, not on which concrete
          // class they receive.
          if ("layout/sf_content_adapter_layout_newdesign_0".equals(tag)) {
            return new SfContentAdapterLayoutNewdesignBindingImpl(component, view);
          }
          // Reached only when the tag matches neither folder variant, for example a tag belonging
          // to another layout.
          throw new IllegalArgumentException("The tag for sf_content_adapter_layout_newdesign is invalid. Received: " + tag);
        }
        case  LAYOUT_SFDIDYOUMEANTOPTABLAYOUT: {
          if ("layout/sf_did_you_mean_top_tab_layout_0".equals(tag)) {
            return new SfDidYouMeanTopTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_did_you_mean_top_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SFEMPTYVIEW: {
          if ("layout/sf_empty_view_0".equals(tag)) {
            return new SfEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFAVOURITESFILESADAPTERROW: {
          if ("layout/sf_favourites_files_adapter_row_0".equals(tag)) {
            return new SfFavouritesFilesAdapterRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_favourites_files_adapter_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFEEDBACKRESULTVIEW: {
          if ("layout/sf_feedback_result_view_0".equals(tag)) {
            return new SfFeedbackResultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_feedback_result_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFILEDETAILEDITDETAIL: {
          if ("layout/sf_file_detail_edit_detail_0".equals(tag)) {
            return new SfFileDetailEditDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_file_detail_edit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFILEDETAILEXTERNAL: {
          if ("layout/sf_file_detail_external_0".equals(tag)) {
            return new SfFileDetailExternalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_file_detail_external is invalid. Received: " + tag);
        }
        // Labels 20 and 21 are the two apps layouts whose names differ only by the _adapter
        // suffix. Their tags differ in the same way, so a root of one passed with the other's id
        // throws instead of being bound to the wrong class.
        case  LAYOUT_SFFRAGMENTAPPS: {
          if ("layout/sf_fragment_apps_0".equals(tag)) {
            return new SfFragmentAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTAPPSADAPTER: {
          if ("layout/sf_fragment_apps_adapter_0".equals(tag)) {
            return new SfFragmentAppsAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_apps_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTAUTOCOMPLETESEARCH: {
          if ("layout/sf_fragment_auto_complete_search_0".equals(tag)) {
            return new SfFragmentAutoCompleteSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_auto_complete_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCOMMONLISTING: {
          if ("layout/sf_fragment_common_listing_0".equals(tag)) {
            return new SfFragmentCommonListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_common_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCOMMONLISTINGCONTENT: {
          if ("layout/sf_fragment_common_listing_content_0".equals(tag)) {
            return new SfFragmentCommonListingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_common_listing_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCOMMONLISTINGFILES: {
          if ("layout/sf_fragment_common_listing_files_0".equals(tag)) {
            return new SfFragmentCommonListingFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_common_listing_files is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCOMMONLISTINGPEOPLE: {
          if ("layout/sf_fragment_common_listing_people_0".equals(tag)) {
            return new SfFragmentCommonListingPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_common_listing_people is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCOMMONLISTINGVIDEO: {
          if ("layout/sf_fragment_common_listing_video_0".equals(tag)) {
            return new SfFragmentCommonListingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_common_listing_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTALBUMLIST: {
          if ("layout/sf_fragment_content_album_list_0".equals(tag)) {
            return new SfFragmentContentAlbumListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_album_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTAPPROVEREJECT: {
          if ("layout/sf_fragment_content_approve_reject_0".equals(tag)) {
            return new SfFragmentContentApproveRejectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_approve_reject is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTATTACHEDFILESLIST: {
          if ("layout/sf_fragment_content_attached_files_list_0".equals(tag)) {
            return new SfFragmentContentAttachedFilesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_attached_files_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTBOTTOMBAR: {
          if ("layout/sf_fragment_content_bottombar_0".equals(tag)) {
            return new SfFragmentContentBottombarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_bottombar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTFILES: {
          if ("layout/sf_fragment_content_files_0".equals(tag)) {
            return new SfFragmentContentFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_files is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTMUSTREADBOTTOMBAR: {
          if ("layout/sf_fragment_content_mustread_bottombar_0".equals(tag)) {
            return new SfFragmentContentMustreadBottombarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_mustread_bottombar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTMUSTREADTOPBAR: {
          if ("layout/sf_fragment_content_mustread_topbar_0".equals(tag)) {
            return new SfFragmentContentMustreadTopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_mustread_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTREJECTEDTOPBAR: {
          if ("layout/sf_fragment_content_rejected_topbar_0".equals(tag)) {
            return new SfFragmentContentRejectedTopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_rejected_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTRELEATEDCONTENT: {
          if ("layout/sf_fragment_content_releated_content_0".equals(tag)) {
            return new SfFragmentContentReleatedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_releated_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTSENTIMENTFEEDBACK: {
          if ("layout/sf_fragment_content_sentiment_feedback_0".equals(tag)) {
            return new SfFragmentContentSentimentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_sentiment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTTITLEBAR: {
          if ("layout/sf_fragment_content_titlebar_0".equals(tag)) {
            return new SfFragmentContentTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTTOOLBAR: {
          if ("layout/sf_fragment_content_toolbar_0".equals(tag)) {
            return new SfFragmentContentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTCONTENTTOPICS: {
          if ("layout/sf_fragment_content_topics_0".equals(tag)) {
            return new SfFragmentContentTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_content_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTDASHBOARDLATEST: {
          if ("layout/sf_fragment_dashboard_latest_0".equals(tag)) {
            return new SfFragmentDashboardLatestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_dashboard_latest is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTEVENTAUTHORORGANIZERS: {
          if ("layout/sf_fragment_event_author_organizers_0".equals(tag)) {
            return new SfFragmentEventAuthorOrganizersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_event_author_organizers is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTEVENTDETAIL: {
          if ("layout/sf_fragment_event_detail_0".equals(tag)) {
            return new SfFragmentEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTEVENTDETAILVIEW: {
          if ("layout/sf_fragment_event_detail_view_0".equals(tag)) {
            return new SfFragmentEventDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_event_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTEVENTLOCATION: {
          if ("layout/sf_fragment_event_location_0".equals(tag)) {
            return new SfFragmentEventLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_event_location is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTEVENTRSVP: {
          if ("layout/sf_fragment_event_rsvp_0".equals(tag)) {
            return new SfFragmentEventRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_event_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTEVENTTIMELOCATION: {
          if ("layout/sf_fragment_event_time_location_0".equals(tag)) {
            return new SfFragmentEventTimeLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_event_time_location is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTEVENTTITLEBAR: {
          if ("layout/sf_fragment_event_titlebar_0".equals(tag)) {
            return new SfFragmentEventTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_event_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTFAVORITECONTENT: {
          if ("layout/sf_fragment_favorite_content_0".equals(tag)) {
            return new SfFragmentFavoriteContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_favorite_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTGLOBALSEARCHTOP: {
          if ("layout/sf_fragment_global_search_top_0".equals(tag)) {
            return new SfFragmentGlobalSearchTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_global_search_top is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTLAUNCHPADPARENT: {
          if ("layout/sf_fragment_launchpad_parent_0".equals(tag)) {
            return new SfFragmentLaunchpadParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_launchpad_parent is invalid. Received: " + tag);
        }
        // Labels 52 and 53 follow the same pattern for the links layouts: the plain name and the
        // _adapter name each accept only their own tag.
        case  LAYOUT_SFFRAGMENTLINKS: {
          if ("layout/sf_fragment_links_0".equals(tag)) {
            return new SfFragmentLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_links is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTLINKSADAPTER: {
          if ("layout/sf_fragment_links_adapter_0".equals(tag)) {
            return new SfFragmentLinksAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_links_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTLOGIN: {
          if ("layout/sf_fragment_login_0".equals(tag)) {
            return new SfFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTNEWSLETTER: {
          if ("layout/sf_fragment_newsletter_0".equals(tag)) {
            return new SfFragmentNewsletterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_newsletter is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTPAGEDETAIL: {
          if ("layout/sf_fragment_page_detail_0".equals(tag)) {
            return new SfFragmentPageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_page_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTPAGEDETAILVIEW: {
          if ("layout/sf_fragment_page_detail_view_0".equals(tag)) {
            return new SfFragmentPageDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_page_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSEARCH: {
          if ("layout/sf_fragment_search_0".equals(tag)) {
            return new SfFragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITECATEGORIES: {
          if ("layout/sf_fragment_site_categories_0".equals(tag)) {
            return new SfFragmentSiteCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITEDASHBOARDFILE: {
          if ("layout/sf_fragment_site_dashboard_file_0".equals(tag)) {
            return new SfFragmentSiteDashboardFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_dashboard_file is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITEFEATURED: {
          if ("layout/sf_fragment_site_featured_0".equals(tag)) {
            return new SfFragmentSiteFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITEGRIDLIST: {
          if ("layout/sf_fragment_site_grid_list_0".equals(tag)) {
            return new SfFragmentSiteGridListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_grid_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITELISTING: {
          if ("layout/sf_fragment_site_listing_0".equals(tag)) {
            return new SfFragmentSiteListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITEMYSITES: {
          if ("layout/sf_fragment_site_mysites_0".equals(tag)) {
            return new SfFragmentSiteMysitesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_mysites is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITEPOPULARSITES: {
          if ("layout/sf_fragment_site_popularsites_0".equals(tag)) {
            return new SfFragmentSitePopularsitesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_popularsites is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITERECENTLYPUBLISHED: {
          if ("layout/sf_fragment_site_recently_published_0".equals(tag)) {
            return new SfFragmentSiteRecentlyPublishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_recently_published is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITEREQUEST: {
          if ("layout/sf_fragment_site_request_0".equals(tag)) {
            return new SfFragmentSiteRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_site_request is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTSITESDASHBOARDABOUTSITES: {
          if ("layout/sf_fragment_sites_dashboard_about_sites_0".equals(tag)) {
            return new SfFragmentSitesDashboardAboutSitesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_sites_dashboard_about_sites is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTTHANKSFEEDBACK: {
          if ("layout/sf_fragment_thanks_feedback_0".equals(tag)) {
            return new SfFragmentThanksFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_thanks_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTTOOLBARNEWSLETTER: {
          if ("layout/sf_fragment_toolbar_newsletter_0".equals(tag)) {
            return new SfFragmentToolbarNewsletterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_toolbar_newsletter is invalid. Received: " + tag);
        }
        case  LAYOUT_SFFRAGMENTVIDEOSEARCH: {
          if ("layout/sf_fragment_video_search_0".equals(tag)) {
            return new SfFragmentVideoSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_fragment_video_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SFGLOBALSEARCHFILESCOMMONFRAGMENT: {
          if ("layout/sf_global_search_files_common_fragment_0".equals(tag)) {
            return new SfGlobalSearchFilesCommonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_global_search_files_common_fragment is invalid. Received: " + tag);
        }
        // Label 73. Despite the activity suffix in its name, this layout is handled exactly like
        // the fragment and list item layouts: a single default-folder tag and one binding class.
        case  LAYOUT_SFHELPFEEDBACKACTIVITY: {
          if ("layout/sf_help_feedback_activity_0".equals(tag)) {
            return new SfHelpFeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_help_feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SFITEMPROGRESSBAR: {
          if ("layout/sf_item_progress_bar_0".equals(tag)) {
            return new SfItemProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_item_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLAYOUTFULLSCREENIMAGE: {
          if ("layout/sf_layout_fullscreen_image_0".equals(tag)) {
            return new SfLayoutFullscreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_layout_fullscreen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLINKSFRAGMENT: {
          if ("layout/sf_links_fragment_0".equals(tag)) {
            return new SfLinksFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_links_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMAPPS: {
          if ("layout/sf_list_item_apps_0".equals(tag)) {
            return new SfListItemAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMAPPSSEARCH: {
          if ("layout/sf_list_item_apps_search_0".equals(tag)) {
            return new SfListItemAppsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_apps_search is invalid. Received: " + tag);
        }
        // Label 79 checks the sw600dp tag first and the default tag second. A root from either
        // folder is accepted, and each gets its own binding class.
        case  LAYOUT_SFLISTITEMCONTENTTOPSEARCH: {
          if ("layout-sw600dp/sf_list_item_content_top_search_0".equals(tag)) {
            return new SfListItemContentTopSearchBindingSw600dpImpl(component, view);
          }
          if ("layout/sf_list_item_content_top_search_0".equals(tag)) {
            return new SfListItemContentTopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_content_top_search is invalid. Received: " + tag);
        }
        // Label 80 tests the default tag before the sw600dp one, the reverse of labels 13, 79 and
        // 114. Each tag can match at most one test, so this order changes no result.
        case  LAYOUT_SFLISTITEMEVENTTOPSEARCH: {
          if ("layout/sf_list_item_event_top_search_0".equals(tag)) {
            return new SfListItemEventTopSearchBindingImpl(component, view);
          }
          // The sw600dp variant of label 80, reached when the root came from the sw600dp folder.
          if ("layout-sw600dp/sf_list_item_event_top_search_0".equals(tag)) {
            return new SfListItemEventTopSearchBindingSw600dpImpl(component, view);
          }
          // Thrown for label 80 only after both the default and the sw600dp tag have failed to
          // match.
          throw new IllegalArgumentException("The tag for sf_list_item_event_top_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMGLOBALSEARCHFILE: {
          if ("layout/sf_list_item_global_search_file_0".equals(tag)) {
            return new SfListItemGlobalSearchFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_global_search_file is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMLINKS: {
          if ("layout/sf_list_item_links_0".equals(tag)) {
            return new SfListItemLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_links is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMLINKSAUTOCOMPLETE: {
          if ("layout/sf_list_item_links_auto_complete_0".equals(tag)) {
            return new SfListItemLinksAutoCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_links_auto_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMPEOPLEGLOBALSEARCH: {
          if ("layout/sf_list_item_people_global_search_0".equals(tag)) {
            return new SfListItemPeopleGlobalSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_people_global_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMPEOPLETOPSEARCH: {
          if ("layout/sf_list_item_people_top_search_0".equals(tag)) {
            return new SfListItemPeopleTopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_people_top_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMSEARCHTYPEEVENT: {
          if ("layout/sf_list_item_search_type_event_0".equals(tag)) {
            return new SfListItemSearchTypeEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_search_type_event is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMSEARCHTYPEHEADER: {
          if ("layout/sf_list_item_search_type_header_0".equals(tag)) {
            return new SfListItemSearchTypeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_search_type_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMSEARCHTYPEPEOPLE: {
          if ("layout/sf_list_item_search_type_people_0".equals(tag)) {
            return new SfListItemSearchTypePeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_search_type_people is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMSEARCHTYPEPOPULAR: {
          if ("layout/sf_list_item_search_type_popular_0".equals(tag)) {
            return new SfListItemSearchTypePopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_search_type_popular is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMSENTIMENT: {
          if ("layout/sf_list_item_sentiment_0".equals(tag)) {
            return new SfListItemSentimentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_sentiment is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMSITETOPSEARCH: {
          if ("layout/sf_list_item_site_top_search_0".equals(tag)) {
            return new SfListItemSiteTopSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_site_top_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTITEMTYPEAUTOSERCHOTHERLAYOUT: {
          if ("layout/sf_list_item_type_auto_serch_other_layout_0".equals(tag)) {
            return new SfListItemTypeAutoSerchOtherLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_item_type_auto_serch_other_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SFLISTVIEWITEMROW: {
          if ("layout/sf_list_view_item_row_0".equals(tag)) {
            return new SfListViewItemRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_list_view_item_row is invalid. Received: " + tag);
        }
        // Labels 94 and 95 are the two navigation drawer footer layouts. As with the apps pair,
        // the longer name has its own tag, so the roots cannot be swapped.
        case  LAYOUT_SFNAVIGATIONDRAWERFOOTER: {
          if ("layout/sf_navigation_drawer_footer_0".equals(tag)) {
            return new SfNavigationDrawerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_navigation_drawer_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SFNAVIGATIONDRAWERFOOTERAPPVERSION: {
          if ("layout/sf_navigation_drawer_footer_app_version_0".equals(tag)) {
            return new SfNavigationDrawerFooterAppVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_navigation_drawer_footer_app_version is invalid. Received: " + tag);
        }
        case  LAYOUT_SFNAVIGATIONDRAWERPROFILE: {
          if ("layout/sf_navigation_drawer_profile_0".equals(tag)) {
            return new SfNavigationDrawerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_navigation_drawer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_SFORGANIZERSLISTFRAGMENT: {
          if ("layout/sf_organizers_list_fragment_0".equals(tag)) {
            return new SfOrganizersListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_organizers_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SFPEOPLEADAPTER: {
          if ("layout/sf_people_adapter_0".equals(tag)) {
            return new SfPeopleAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_people_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SFPRIVATESITEREQUESTEDADMIN: {
          if ("layout/sf_private_site_requested_admin_0".equals(tag)) {
            return new SfPrivateSiteRequestedAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_private_site_requested_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_SFPROFILEPUBLISHCONTENT: {
          if ("layout/sf_profile_publish_content_0".equals(tag)) {
            return new SfProfilePublishContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_profile_publish_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSITEFILEROW: {
          if ("layout/sf_site_file_row_0".equals(tag)) {
            return new SfSiteFileRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_site_file_row is invalid. Received: " + tag);
        }
        // Labels 102 to 115 follow, one per skeleton layout. Each expects a single default-folder
        // tag, except 114, which also accepts an sw600dp tag.
        case  LAYOUT_SFSKELETONALBUMDETAIL: {
          if ("layout/sf_skeleton_album_detail_0".equals(tag)) {
            return new SfSkeletonAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONAPPS: {
          if ("layout/sf_skeleton_apps_0".equals(tag)) {
            return new SfSkeletonAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONCONTENT: {
          if ("layout/sf_skeleton_content_0".equals(tag)) {
            return new SfSkeletonContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONEVENTDETAIL: {
          if ("layout/sf_skeleton_event_detail_0".equals(tag)) {
            return new SfSkeletonEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_event_detail is invalid. Received: " + tag);
        }
        // Label 106 is placed before label 107 here, as in the static block, even though its
        // constant is declared after the 107 one.
        case  LAYOUT_SFSKELETONFAVSITE: {
          if ("layout/sf_skeleton_fav_site_0".equals(tag)) {
            return new SfSkeletonFavSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_fav_site is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONFAVORITEFILES: {
          if ("layout/sf_skeleton_favorite_files_0".equals(tag)) {
            return new SfSkeletonFavoriteFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_favorite_files is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONHOME: {
          if ("layout/sf_skeleton_home_0".equals(tag)) {
            return new SfSkeletonHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONLAUNCHPAD: {
          if ("layout/sf_skeleton_launchpad_0".equals(tag)) {
            return new SfSkeletonLaunchpadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_launchpad is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONNOTIFICATION: {
          if ("layout/sf_skeleton_notification_0".equals(tag)) {
            return new SfSkeletonNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONPAGEDETAIL: {
          if ("layout/sf_skeleton_page_detail_0".equals(tag)) {
            return new SfSkeletonPageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_page_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONPEOPLEFAVORITE: {
          if ("layout/sf_skeleton_people_favorite_0".equals(tag)) {
            return new SfSkeletonPeopleFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_people_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONSITE: {
          if ("layout/sf_skeleton_site_0".equals(tag)) {
            return new SfSkeletonSiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_site is invalid. Received: " + tag);
        }
        // Label 114 is the fourth and last label with two folder variants. The sw600dp tag yields
        // SfSkeletonSiteGridsBindingSw600dpImpl, the default tag yields
        // SfSkeletonSiteGridsBindingImpl, and anything else throws.
        case  LAYOUT_SFSKELETONSITEGRIDS: {
          if ("layout-sw600dp/sf_skeleton_site_grids_0".equals(tag)) {
            return new SfSkeletonSiteGridsBindingSw600dpImpl(component, view);
          }
          if ("layout/sf_skeleton_site_grids_0".equals(tag)) {
            return new SfSkeletonSiteGridsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_site_grids is invalid. Received: " + tag);
        }
        case  LAYOUT_SFSKELETONSITEREQUEST: {
          if ("layout/sf_skeleton_site_request_0".equals(tag)) {
            return new SfSkeletonSiteRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_skeleton_site_request is invalid. Received: " + tag);
        }
        case  LAYOUT_SFVIDEOFAVORITEROW: {
          if ("layout/sf_video_favorite_row_0".equals(tag)) {
            return new SfVideoFavoriteRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_video_favorite_row is invalid. Received: " + tag);
        }
        // Label 117, the highest. A layout added after this one needs a case here, since a
        // registered label without a case would fall out of the switch and return null.
        case  LAYOUT_SFVIDEOSEARCHDETAILROW: {
          if ("layout/sf_video_search_detail_row_0".equals(tag)) {
            return new SfVideoSearchDetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sf_video_search_detail_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, such as a layout that belongs
    // to the commons module. Null here tells the caller that this mapper has no binding for the
    // id.
    return null;
  }

  /**
   * Handles a layout whose root is a set of views rather than one view. A null or empty array
   * gives null at once. For a registered layout id, the first view's tag must be non-null or a
   * RuntimeException is thrown. There is no switch after that check, so for every input that does
   * not throw, the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Tested before views[0] is read, so an empty array gives null rather than an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method. Unregistered ids give 0 and skip straight to
    // the null result, without reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected. A null first element raises a NullPointerException
      // here, and the remaining elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a root view's tag and returns the R.layout id, not the 1-to-117 label. Null and
   * unregistered tags both give 0. Both folder variants of a layout resolve to its one id:
   * "layout-sw600dp/sf_skeleton_site_grids_0" and "layout/sf_skeleton_site_grids_0" both return
   * R.layout.sf_skeleton_site_grids.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the same 0 as an unknown tag, so callers cannot tell the two cases apart
    // from the result.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the result stays boxed until the null test. Unboxing a
    // missing entry directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the bindable variable name behind a numeric id, for example 16 gives "data" and 89 gives
   * "viewModel". Ids 0 to 89 are all present. Any other id, negative or 90 and above, returns
   * null, because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table. As a static nested class it is initialized on first access,
   * so its 90 puts run the first time convertBrIdToString is called, not when the outer class
   * loads. The names are in case-sensitive alphabetical order, and the ids count up with them from
   * 0 without gaps.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 90 equals the number of entries, ids 0 through 89.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(90);

    static {
      // Id 0 is "_all". An underscore sorts ahead of every lowercase letter, so the variable names
      // proper start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumImageList");
      sKeys.put(2, "albumViewerViewModel");
      sKeys.put(3, "anyError");
      sKeys.put(4, "appAdapter");
      sKeys.put(5, "approvereject");
      sKeys.put(6, "approverejecttopbar");
      sKeys.put(7, "baseContentFragment");
      sKeys.put(8, "bindViewPagerAdapter");
      sKeys.put(9, "bottomView");
      sKeys.put(10, "callback");
      sKeys.put(11, "categoriesAdapter");
      sKeys.put(12, "clickmodel");
      sKeys.put(13, "contentBaseViewModel");
      sKeys.put(14, "context");
      sKeys.put(15, "dashboardLatest");
      // Id 16, "data", is a short generic name shared by any layout that declares a variable
      // called data. The id identifies the name, not a particular layout.
      sKeys.put(16, "data");
      sKeys.put(17, "eventOrganizerAttending");
      sKeys.put(18, "eventRsvpModel");
      sKeys.put(19, "eventTimeLocation");
      sKeys.put(20, "externalFileDetail");
      sKeys.put(21, "favoriteFileViewModel");
      sKeys.put(22, "favouriteContentAdapter");
      sKeys.put(23, "favouriteContentViewModel");
      sKeys.put(24, "favouriteFileAdapter");
      sKeys.put(25, "favouritePeopleAdapter");
      sKeys.put(26, "favouritePeopleViewModel");
      sKeys.put(27, "featuredAdapter");
      sKeys.put(28, "fileEditViewModel");
      sKeys.put(29, "filesview");
      sKeys.put(30, "fragment");
      sKeys.put(31, "helpFeedbackViewModel");
      sKeys.put(32, "isComingFromBrowserLogin");
      sKeys.put(33, "isDataAvailable");
      sKeys.put(34, "isDataBlank");
      sKeys.put(35, "isImgEmpty");
      sKeys.put(36, "isLoginVaiBrowser");
      sKeys.put(37, "isNeedToShowTopDidYouMean");
      sKeys.put(38, "isNoData");
      sKeys.put(39, "isRequestApprovalApiSuccess");
      sKeys.put(40, "isTopSearch");
      sKeys.put(41, "item");
      sKeys.put(42, "launchpadViewModel");
      sKeys.put(43, "linksAdapter");
      sKeys.put(44, "listOfApps");
      sKeys.put(45, "listOfLink");
      // The ordering is case-sensitive: an uppercase R sorts before a lowercase r. That is why
      // "mustReadAdapter" and "mustReadViewModel" take 46 and 47, ahead of "mustreadbottombar" at
      // 48.
      sKeys.put(46, "mustReadAdapter");
      sKeys.put(47, "mustReadViewModel");
      sKeys.put(48, "mustreadbottombar");
      sKeys.put(49, "mustreadtopbar");
      sKeys.put(50, "mySitesAdapter");
      sKeys.put(51, "newsLetter");
      // "notificationVM" takes 52 and "notificationViewModel" takes 53 because uppercase M sorts
      // before lowercase i. They are separate ids for separate names.
      sKeys.put(52, "notificationVM");
      sKeys.put(53, "notificationViewModel");
      sKeys.put(54, "organziersViewModel");
      sKeys.put(55, "pageDetail");
      sKeys.put(56, "pageDetaillayout");
      sKeys.put(57, "parentItem");
      sKeys.put(58, "picasso");
      sKeys.put(59, "placeHolder");
      sKeys.put(60, "popularSitesAdapter");
      sKeys.put(61, "recentadapter");
      sKeys.put(62, "releatedcontent");
      sKeys.put(63, "response");
      sKeys.put(64, "searchDetailViewModel");
      sKeys.put(65, "searchTerm");
      sKeys.put(66, "sentiment");
      sKeys.put(67, "showLoading");
      sKeys.put(68, "siteDashboardFileViewModel");
      sKeys.put(69, "siteFilesAdapter");
      sKeys.put(70, "siteFollowMembers");
      sKeys.put(71, "siteList");
      sKeys.put(72, "siteRequest");
      sKeys.put(73, "siteRequestSkeleton");
      sKeys.put(74, "siteSkeleton");
      // For the same case-sensitive reason, "siteViewModel" at 75 comes before the all-lowercase
      // "sitefeaturedadapter" at 76.
      sKeys.put(75, "siteViewModel");
      sKeys.put(76, "sitefeaturedadapter");
      sKeys.put(77, "sitemysitesadapter");
      sKeys.put(78, "siterecentadapter");
      sKeys.put(79, "skeletonAlbumViewmodel");
      sKeys.put(80, "skeletonPageViewmodel");
      sKeys.put(81, "skeletonViewmodel");
      sKeys.put(82, "suggestedTerm");
      sKeys.put(83, "titlebar");
      sKeys.put(84, "toolbarview");
      sKeys.put(85, "topicsbar");
      sKeys.put(86, "videoFavouriteAdapter");
      sKeys.put(87, "videoFavouriteModel");
      sKeys.put(88, "videoSearchAdapter");
      // Id 89 is the highest. Any id above it, or a negative id, returns null from
      // convertBrIdToString.
      sKeys.put(89, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId, initialized on its first use like
   * InnerBrLookup. It has 121 entries: one per layout, plus a second tag for each of the four
   * layouts that also have an sw600dp file, both tags of such a layout sharing one resource id.
   * Keys are full tag strings, so lookups are exact and case-sensitive.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 121 is the entry count, 117 layouts plus the 4 extra sw600dp tags. It is passed as the map's
     * initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Each key has the same form as the tags checked in getDataBinder. A tag accepted there
      // resolves here to the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps back to the same
      // label: "layout/activity_report_0" gives R.layout.activity_report, which the other table
      // turns into 1.
      sKeys.put("layout/activity_report_0", com.oblalin.aurora.sfcore.R.layout.activity_report);
      sKeys.put("layout/global_search_people_fragment_0", com.oblalin.aurora.sfcore.R.layout.global_search_people_fragment);
      sKeys.put("layout/sf_activity_favourites_0", com.oblalin.aurora.sfcore.R.layout.sf_activity_favourites);
      sKeys.put("layout/sf_activity_fullscreen_view_0", com.oblalin.aurora.sfcore.R.layout.sf_activity_fullscreen_view);
      sKeys.put("layout/sf_activity_kaltura_video_0", com.oblalin.aurora.sfcore.R.layout.sf_activity_kaltura_video);
      sKeys.put("layout/sf_activity_login_0", com.oblalin.aurora.sfcore.R.layout.sf_activity_login);
      sKeys.put("layout/sf_activity_maintenance_mode_0", com.oblalin.aurora.sfcore.R.layout.sf_activity_maintenance_mode);
      sKeys.put("layout/sf_activity_splash_new_0", com.oblalin.aurora.sfcore.R.layout.sf_activity_splash_new);
      sKeys.put("layout/sf_alert_terms_0", com.oblalin.aurora.sfcore.R.layout.sf_alert_terms);
      sKeys.put("layout/sf_apps_fragment_0", com.oblalin.aurora.sfcore.R.layout.sf_apps_fragment);
      sKeys.put("layout/sf_apps_layout_0", com.oblalin.aurora.sfcore.R.layout.sf_apps_layout);
      sKeys.put("layout/sf_confluence_file_adapter_row_0", com.oblalin.aurora.sfcore.R.layout.sf_confluence_file_adapter_row);
      // Two keys, one value: the sw600dp and default tags of this layout both return
      // R.layout.sf_content_adapter_layout_newdesign. getLayoutId therefore cannot report which
      // folder a view came from.
      sKeys.put("layout-sw600dp/sf_content_adapter_layout_newdesign_0", com.oblalin.aurora.sfcore.R.layout.sf_content_adapter_layout_newdesign);
      sKeys.put("layout/sf_content_adapter_layout_newdesign_0", com.oblalin.aurora.sfcore.R.layout.sf_content_adapter_layout_newdesign);
      sKeys.put("layout/sf_did_you_mean_top_tab_layout_0", com.oblalin.aurora.sfcore.R.layout.sf_did_you_mean_top_tab_layout);
      sKeys.put("layout/sf_empty_view_0", com.oblalin.aurora.sfcore.R.layout.sf_empty_view);
      sKeys.put("layout/sf_favourites_files_adapter_row_0", com.oblalin.aurora.sfcore.R.layout.sf_favourites_files_adapter_row);
      sKeys.put("layout/sf_feedback_result_view_0", com.oblalin.aurora.sfcore.R.layout.sf_feedback_result_view);
      sKeys.put("layout/sf_file_detail_edit_detail_0", com.oblalin.aurora.sfcore.R.layout.sf_file_detail_edit_detail);
      sKeys.put("layout/sf_file_detail_external_0", com.oblalin.aurora.sfcore.R.layout.sf_file_detail_external);
      sKeys.put("layout/sf_fragment_apps_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_apps);
      sKeys.put("layout/sf_fragment_apps_adapter_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_apps_adapter);
      sKeys.put("layout/sf_fragment_auto_complete_search_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_auto_complete_search);
      sKeys.put("layout/sf_fragment_common_listing_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing);
      sKeys.put("layout/sf_fragment_common_listing_content_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_content);
      sKeys.put("layout/sf_fragment_common_listing_files_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_files);
      sKeys.put("layout/sf_fragment_common_listing_people_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_people);
      sKeys.put("layout/sf_fragment_common_listing_video_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_common_listing_video);
      sKeys.put("layout/sf_fragment_content_album_list_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_album_list);
      sKeys.put("layout/sf_fragment_content_approve_reject_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_approve_reject);
      sKeys.put("layout/sf_fragment_content_attached_files_list_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_attached_files_list);
      sKeys.put("layout/sf_fragment_content_bottombar_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_bottombar);
      sKeys.put("layout/sf_fragment_content_files_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_files);
      sKeys.put("layout/sf_fragment_content_mustread_bottombar_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_mustread_bottombar);
      sKeys.put("layout/sf_fragment_content_mustread_topbar_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_mustread_topbar);
      sKeys.put("layout/sf_fragment_content_rejected_topbar_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_rejected_topbar);
      sKeys.put("layout/sf_fragment_content_releated_content_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_releated_content);
      sKeys.put("layout/sf_fragment_content_sentiment_feedback_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_sentiment_feedback);
      sKeys.put("layout/sf_fragment_content_titlebar_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_titlebar);
      sKeys.put("layout/sf_fragment_content_toolbar_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_toolbar);
      sKeys.put("layout/sf_fragment_content_topics_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_content_topics);
      sKeys.put("layout/sf_fragment_dashboard_latest_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_dashboard_latest);
      sKeys.put("layout/sf_fragment_event_author_organizers_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_author_organizers);
      sKeys.put("layout/sf_fragment_event_detail_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_detail);
      sKeys.put("layout/sf_fragment_event_detail_view_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_detail_view);
      sKeys.put("layout/sf_fragment_event_location_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_location);
      sKeys.put("layout/sf_fragment_event_rsvp_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_rsvp);
      sKeys.put("layout/sf_fragment_event_time_location_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_time_location);
      sKeys.put("layout/sf_fragment_event_titlebar_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_event_titlebar);
      sKeys.put("layout/sf_fragment_favorite_content_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_favorite_content);
      sKeys.put("layout/sf_fragment_global_search_top_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_global_search_top);
      sKeys.put("layout/sf_fragment_launchpad_parent_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_launchpad_parent);
      sKeys.put("layout/sf_fragment_links_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_links);
      sKeys.put("layout/sf_fragment_links_adapter_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_links_adapter);
      sKeys.put("layout/sf_fragment_login_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_login);
      sKeys.put("layout/sf_fragment_newsletter_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_newsletter);
      sKeys.put("layout/sf_fragment_page_detail_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_page_detail);
      sKeys.put("layout/sf_fragment_page_detail_view_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_page_detail_view);
      sKeys.put("layout/sf_fragment_search_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_search);
      sKeys.put("layout/sf_fragment_site_categories_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_categories);
      sKeys.put("layout/sf_fragment_site_dashboard_file_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_dashboard_file);
      sKeys.put("layout/sf_fragment_site_featured_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_featured);
      sKeys.put("layout/sf_fragment_site_grid_list_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_grid_list);
      sKeys.put("layout/sf_fragment_site_listing_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_listing);
      sKeys.put("layout/sf_fragment_site_mysites_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_mysites);
      sKeys.put("layout/sf_fragment_site_popularsites_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_popularsites);
      sKeys.put("layout/sf_fragment_site_recently_published_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_recently_published);
      sKeys.put("layout/sf_fragment_site_request_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_site_request);
      sKeys.put("layout/sf_fragment_sites_dashboard_about_sites_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_sites_dashboard_about_sites);
      sKeys.put("layout/sf_fragment_thanks_feedback_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_thanks_feedback);
      sKeys.put("layout/sf_fragment_toolbar_newsletter_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_toolbar_newsletter);
      sKeys.put("layout/sf_fragment_video_search_0", com.oblalin.aurora.sfcore.R.layout.sf_fragment_video_search);
      sKeys.put("layout/sf_global_search_files_common_fragment_0", com.oblalin.aurora.sfcore.R.layout.sf_global_search_files_common_fragment);
      sKeys.put("layout/sf_help_feedback_activity_0", com.oblalin.aurora.sfcore.R.layout.sf_help_feedback_activity);
      sKeys.put("layout/sf_item_progress_bar_0", com.oblalin.aurora.sfcore.R.layout.sf_item_progress_bar);
      sKeys.put("layout/sf_layout_fullscreen_image_0", com.oblalin.aurora.sfcore.R.layout.sf_layout_fullscreen_image);
      sKeys.put("layout/sf_links_fragment_0", com.oblalin.aurora.sfcore.R.layout.sf_links_fragment);
      sKeys.put("layout/sf_list_item_apps_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_apps);
      sKeys.put("layout/sf_list_item_apps_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_apps_search);
      // The content top search item likewise has two tags, sw600dp first here, both mapping to
      // R.layout.sf_list_item_content_top_search.
      sKeys.put("layout-sw600dp/sf_list_item_content_top_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_content_top_search);
      sKeys.put("layout/sf_list_item_content_top_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_content_top_search);
      // For the event top search item the default tag is put before the sw600dp one. A HashMap
      // does not depend on insertion order, so both resolve the same way.
      sKeys.put("layout/sf_list_item_event_top_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_event_top_search);
      sKeys.put("layout-sw600dp/sf_list_item_event_top_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_event_top_search);
      sKeys.put("layout/sf_list_item_global_search_file_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_global_search_file);
      sKeys.put("layout/sf_list_item_links_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_links);
      sKeys.put("layout/sf_list_item_links_auto_complete_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_links_auto_complete);
      sKeys.put("layout/sf_list_item_people_global_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_people_global_search);
      sKeys.put("layout/sf_list_item_people_top_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_people_top_search);
      sKeys.put("layout/sf_list_item_search_type_event_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_event);
      sKeys.put("layout/sf_list_item_search_type_header_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_header);
      sKeys.put("layout/sf_list_item_search_type_people_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_people);
      sKeys.put("layout/sf_list_item_search_type_popular_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_search_type_popular);
      sKeys.put("layout/sf_list_item_sentiment_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_sentiment);
      sKeys.put("layout/sf_list_item_site_top_search_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_site_top_search);
      sKeys.put("layout/sf_list_item_type_auto_serch_other_layout_0", com.oblalin.aurora.sfcore.R.layout.sf_list_item_type_auto_serch_other_layout);
      sKeys.put("layout/sf_list_view_item_row_0", com.oblalin.aurora.sfcore.R.layout.sf_list_view_item_row);
      sKeys.put("layout/sf_navigation_drawer_footer_0", com.oblalin.aurora.sfcore.R.layout.sf_navigation_drawer_footer);
      sKeys.put("layout/sf_navigation_drawer_footer_app_version_0", com.oblalin.aurora.sfcore.R.layout.sf_navigation_drawer_footer_app_version);
      sKeys.put("layout/sf_navigation_drawer_profile_0", com.oblalin.aurora.sfcore.R.layout.sf_navigation_drawer_profile);
      sKeys.put("layout/sf_organizers_list_fragment_0", com.oblalin.aurora.sfcore.R.layout.sf_organizers_list_fragment);
      sKeys.put("layout/sf_people_adapter_0", com.oblalin.aurora.sfcore.R.layout.sf_people_adapter);
      sKeys.put("layout/sf_private_site_requested_admin_0", com.oblalin.aurora.sfcore.R.layout.sf_private_site_requested_admin);
      sKeys.put("layout/sf_profile_publish_content_0", com.oblalin.aurora.sfcore.R.layout.sf_profile_publish_content);
      sKeys.put("layout/sf_site_file_row_0", com.oblalin.aurora.sfcore.R.layout.sf_site_file_row);
      sKeys.put("layout/sf_skeleton_album_detail_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_album_detail);
      sKeys.put("layout/sf_skeleton_apps_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_apps);
      sKeys.put("layout/sf_skeleton_content_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_content);
      sKeys.put("layout/sf_skeleton_event_detail_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_event_detail);
      sKeys.put("layout/sf_skeleton_fav_site_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_fav_site);
      sKeys.put("layout/sf_skeleton_favorite_files_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_favorite_files);
      sKeys.put("layout/sf_skeleton_home_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_home);
      sKeys.put("layout/sf_skeleton_launchpad_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_launchpad);
      sKeys.put("layout/sf_skeleton_notification_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_notification);
      sKeys.put("layout/sf_skeleton_page_detail_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_page_detail);
      sKeys.put("layout/sf_skeleton_people_favorite_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_people_favorite);
      sKeys.put("layout/sf_skeleton_site_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_site);
      // Last of the four shared ids. Both skeleton grid tags return
      // R.layout.sf_skeleton_site_grids.
      sKeys.put("layout-sw600dp/sf_skeleton_site_grids_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_site_grids);
      sKeys.put("layout/sf_skeleton_site_grids_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_site_grids);
      sKeys.put("layout/sf_skeleton_site_request_0", com.oblalin.aurora.sfcore.R.layout.sf_skeleton_site_request);
      sKeys.put("layout/sf_video_favorite_row_0", com.oblalin.aurora.sfcore.R.layout.sf_video_favorite_row);
      // Last entry. A new layout needs a key here as well, or getLayoutId returns 0 for its tag
      // even though getDataBinder would accept that tag.
      sKeys.put("layout/sf_video_search_detail_row_0", com.oblalin.aurora.sfcore.R.layout.sf_video_search_detail_row);
    }
  }
}
