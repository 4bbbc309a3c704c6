/*
 * Turns this module's layout resource ids into binding objects for views inflated from those
 * layouts. A static table maps each R.layout id to an internal number from 1 to 67. getDataBinder
 * uses that number's block of fifty to pick one of two switch methods, and each case reads the
 * root view's tag string to choose the default or sw600dp binding class. Two nested tables, built
 * on first use, serve the reverse lookups: tag string to layout id for getLayoutId, and BR number
 * to property name for convertBrIdToString. Layout ids missing from the table yield null.
 */
package com.oblalin.aurora.zeus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.oblalin.aurora.zeus.databinding.ActivityFavouritesBindingImpl;
import com.oblalin.aurora.zeus.databinding.ActivityFullscreenViewBindingImpl;
import com.oblalin.aurora.zeus.databinding.ActivityKalturaVideoBindingImpl;
import com.oblalin.aurora.zeus.databinding.ActivitySiteMembershipRequestBindingImpl;
import com.oblalin.aurora.zeus.databinding.ActivityZeusLoginBindingImpl;
import com.oblalin.aurora.zeus.databinding.ContentAdapterLayoutNewdesignBindingImpl;
import com.oblalin.aurora.zeus.databinding.ContentAdapterLayoutNewdesignBindingSw600dpImpl;
import com.oblalin.aurora.zeus.databinding.FavouritesFilesAdapterRowBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentAppsAdapterBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentAppsBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingContentBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingFilesBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentCommonListingPeopleBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentAlbumListBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentApproveRejectBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentAttachedFilesListBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentBottombarBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentFilesBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentMustreadBottombarBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentMustreadTopbarBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentRejectedTopbarBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentReleatedContentBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentTitlebarBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentToolbarBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentContentTopicsBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentDashboardLatestBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentDashboardLatestBindingSw600dpImpl;
import com.oblalin.aurora.zeus.databinding.FragmentEventAuthorOrganizersBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentEventDetailBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentEventDetailViewBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentEventLocationBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentEventRsvpBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentEventTimeLocationBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentEventTitlebarBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentFavoriteContentBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentLaunchpadParentBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentLinksAdapterBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentLinksBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentPageDetailBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentPageDetailViewBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSiteCategoriesBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSiteFeaturedBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSiteGridListBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSiteListingBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSiteMysitesBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSitePopularsitesBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSiteRecentlyPublishedBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentSitesDashboardAboutSitesBindingImpl;
import com.oblalin.aurora.zeus.databinding.FragmentVideoSearchBindingImpl;
import com.oblalin.aurora.zeus.databinding.HelpFeedbackActivityBindingImpl;
import com.oblalin.aurora.zeus.databinding.ItemProgressBarBindingImpl;
import com.oblalin.aurora.zeus.databinding.LayoutFullscreenImageBindingImpl;
import com.oblalin.aurora.zeus.databinding.OrganizersListFragmentBindingImpl;
import com.oblalin.aurora.zeus.databinding.PeopleAdapterBindingImpl;
import com.oblalin.aurora.zeus.databinding.ProfilePublishContentBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonAlbumDetailBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonContentBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonEventDetailBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonFavSiteBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonFavoriteFilesBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonHomeBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonLaunchpadBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonNotificationBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonPageDetailBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonPeopleFavoriteBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonSiteBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonSiteGridsBindingImpl;
import com.oblalin.aurora.zeus.databinding.SkeletonSiteGridsBindingSw600dpImpl;
import com.oblalin.aurora.zeus.databinding.VideoSearchDetailRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own. Every lookup reads static tables that are filled once
 * when the class or its nested holders are initialized, so any instance gives the same answers as
 * any other. Adding a layout touches four places that must agree: a new unique internal id, its
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method that owns its block of fifty,
 * and its tag strings in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 and not 0 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not one of these layouts", so a layout numbered 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACTIVITYFAVOURITES = 1;

  private static final int LAYOUT_ACTIVITYFULLSCREENVIEW = 2;

  private static final int LAYOUT_ACTIVITYKALTURAVIDEO = 3;

  private static final int LAYOUT_ACTIVITYSITEMEMBERSHIPREQUEST = 4;

  private static final int LAYOUT_ACTIVITYZEUSLOGIN = 5;

  /**
   * A single internal id covers both variants of this layout. The case for it in
   * internalGetViewDataBinding0 builds either ContentAdapterLayoutNewdesignBindingImpl or the
   * Sw600dp class, depending on which resource folder the tag names.
   */
  private static final int LAYOUT_CONTENTADAPTERLAYOUTNEWDESIGN = 6;

  private static final int LAYOUT_FAVOURITESFILESADAPTERROW = 7;

  private static final int LAYOUT_FRAGMENTAPPS = 8;

  private static final int LAYOUT_FRAGMENTAPPSADAPTER = 9;

  private static final int LAYOUT_FRAGMENTCOMMONLISTING = 10;

  private static final int LAYOUT_FRAGMENTCOMMONLISTINGCONTENT = 11;

  private static final int LAYOUT_FRAGMENTCOMMONLISTINGFILES = 12;

  private static final int LAYOUT_FRAGMENTCOMMONLISTINGPEOPLE = 13;

  private static final int LAYOUT_FRAGMENTCONTENTALBUMLIST = 14;

  private static final int LAYOUT_FRAGMENTCONTENTAPPROVEREJECT = 15;

  private static final int LAYOUT_FRAGMENTCONTENTATTACHEDFILESLIST = 16;

  private static final int LAYOUT_FRAGMENTCONTENTBOTTOMBAR = 17;

  private static final int LAYOUT_FRAGMENTCONTENTFILES = 18;

  private static final int LAYOUT_FRAGMENTCONTENTMUSTREADBOTTOMBAR = 19;

  private static final int LAYOUT_FRAGMENTCONTENTMUSTREADTOPBAR = 20;

  private static final int LAYOUT_FRAGMENTCONTENTREJECTEDTOPBAR = 21;

  private static final int LAYOUT_FRAGMENTCONTENTRELEATEDCONTENT = 22;

  private static final int LAYOUT_FRAGMENTCONTENTTITLEBAR = 23;

  private static final int LAYOUT_FRAGMENTCONTENTTOOLBAR = 24;

  private static final int LAYOUT_FRAGMENTCONTENTTOPICS = 25;

  /**
   * Like the content adapter layout, this id stands for two binding classes, one for the default
   * folder and one for sw600dp, told apart only by the view's tag.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDLATEST = 26;

  private static final int LAYOUT_FRAGMENTEVENTAUTHORORGANIZERS = 27;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 28;

  private static final int LAYOUT_FRAGMENTEVENTDETAILVIEW = 29;

  private static final int LAYOUT_FRAGMENTEVENTLOCATION = 30;

  private static final int LAYOUT_FRAGMENTEVENTRSVP = 31;

  private static final int LAYOUT_FRAGMENTEVENTTIMELOCATION = 32;

  private static final int LAYOUT_FRAGMENTEVENTTITLEBAR = 33;

  private static final int LAYOUT_FRAGMENTFAVORITECONTENT = 34;

  private static final int LAYOUT_FRAGMENTLAUNCHPADPARENT = 35;

  private static final int LAYOUT_FRAGMENTLINKS = 36;

  private static final int LAYOUT_FRAGMENTLINKSADAPTER = 37;

  private static final int LAYOUT_FRAGMENTPAGEDETAIL = 38;

  private static final int LAYOUT_FRAGMENTPAGEDETAILVIEW = 39;

  private static final int LAYOUT_FRAGMENTSITECATEGORIES = 40;

  private static final int LAYOUT_FRAGMENTSITEFEATURED = 41;

  private static final int LAYOUT_FRAGMENTSITEGRIDLIST = 42;

  private static final int LAYOUT_FRAGMENTSITELISTING = 43;

  private static final int LAYOUT_FRAGMENTSITEMYSITES = 44;

  private static final int LAYOUT_FRAGMENTSITEPOPULARSITES = 45;

  private static final int LAYOUT_FRAGMENTSITERECENTLYPUBLISHED = 46;

  private static final int LAYOUT_FRAGMENTSITESDASHBOARDABOUTSITES = 47;

  private static final int LAYOUT_FRAGMENTVIDEOSEARCH = 48;

  private static final int LAYOUT_HELPFEEDBACKACTIVITY = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. A layout
   * given an id of 50 or less needs its case in that method, not in the second one.
   */
  private static final int LAYOUT_ITEMPROGRESSBAR = 50;

  /**
   * 51 is the first id of the second block, since (51 - 1) / 50 = 1, so its case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTFULLSCREENIMAGE = 51;

  private static final int LAYOUT_ORGANIZERSLISTFRAGMENT = 52;

  private static final int LAYOUT_PEOPLEADAPTER = 53;

  private static final int LAYOUT_PROFILEPUBLISHCONTENT = 54;

  private static final int LAYOUT_SKELETONALBUMDETAIL = 55;

  private static final int LAYOUT_SKELETONCONTENT = 56;

  private static final int LAYOUT_SKELETONEVENTDETAIL = 57;

  /**
   * Declared ahead of LAYOUT_SKELETONFAVSITE but numbered 59 to its 58. Only the values matter,
   * because the lookup table and the switch labels use the values and never the declaration order.
   * Values must stay unique: two layouts sharing a number would become duplicate case labels in
   * the same switch.
   */
  private static final int LAYOUT_SKELETONFAVORITEFILES = 59;

  private static final int LAYOUT_SKELETONFAVSITE = 58;

  private static final int LAYOUT_SKELETONHOME = 60;

  private static final int LAYOUT_SKELETONLAUNCHPAD = 61;

  private static final int LAYOUT_SKELETONNOTIFICATION = 62;

  private static final int LAYOUT_SKELETONPAGEDETAIL = 63;

  private static final int LAYOUT_SKELETONPEOPLEFAVORITE = 64;

  private static final int LAYOUT_SKELETONSITE = 65;

  /**
   * This id also has an sw600dp binding class, picked in internalGetViewDataBinding1 by the tag's
   * folder prefix.
   */
  private static final int LAYOUT_SKELETONSITEGRIDS = 66;

  /**
   * 67 is the highest id and matches the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP. New ids up
   * to 100 still fall into the second block, since (100 - 1) / 50 = 1. From 101 the block number
   * becomes 2, and getDataBinder has no branch for that, so such a layout would silently bind to
   * null.
   */
  private static final int LAYOUT_VIDEOSEARCHDETAILROW = 67;

  /**
   * Keys are the app's R.layout resource ids, which are large, sparse ints. Values are the dense
   * internal ids 1 to 67 that the switch methods use. The capacity of 67 equals the number of
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // The static block runs once during class initialization, before any method can read the
    // table. Each layout is entered once under its single R.layout id. The sw600dp variants need
    // no entry of their own, because they share that id and differ only in tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.activity_favourites, LAYOUT_ACTIVITYFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.activity_fullscreen_view, LAYOUT_ACTIVITYFULLSCREENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.activity_kaltura_video, LAYOUT_ACTIVITYKALTURAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.activity_site_membership_request, LAYOUT_ACTIVITYSITEMEMBERSHIPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.activity_zeus_login, LAYOUT_ACTIVITYZEUSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.content_adapter_layout_newdesign, LAYOUT_CONTENTADAPTERLAYOUTNEWDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.favourites_files_adapter_row, LAYOUT_FAVOURITESFILESADAPTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_apps_adapter, LAYOUT_FRAGMENTAPPSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_common_listing, LAYOUT_FRAGMENTCOMMONLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_common_listing_content, LAYOUT_FRAGMENTCOMMONLISTINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_common_listing_files, LAYOUT_FRAGMENTCOMMONLISTINGFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_common_listing_people, LAYOUT_FRAGMENTCOMMONLISTINGPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_album_list, LAYOUT_FRAGMENTCONTENTALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_approve_reject, LAYOUT_FRAGMENTCONTENTAPPROVEREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_attached_files_list, LAYOUT_FRAGMENTCONTENTATTACHEDFILESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_bottombar, LAYOUT_FRAGMENTCONTENTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_files, LAYOUT_FRAGMENTCONTENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_mustread_bottombar, LAYOUT_FRAGMENTCONTENTMUSTREADBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_mustread_topbar, LAYOUT_FRAGMENTCONTENTMUSTREADTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_rejected_topbar, LAYOUT_FRAGMENTCONTENTREJECTEDTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_releated_content, LAYOUT_FRAGMENTCONTENTRELEATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_titlebar, LAYOUT_FRAGMENTCONTENTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_toolbar, LAYOUT_FRAGMENTCONTENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_content_topics, LAYOUT_FRAGMENTCONTENTTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_dashboard_latest, LAYOUT_FRAGMENTDASHBOARDLATEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_event_author_organizers, LAYOUT_FRAGMENTEVENTAUTHORORGANIZERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_event_detail_view, LAYOUT_FRAGMENTEVENTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_event_location, LAYOUT_FRAGMENTEVENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_event_rsvp, LAYOUT_FRAGMENTEVENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_event_time_location, LAYOUT_FRAGMENTEVENTTIMELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_event_titlebar, LAYOUT_FRAGMENTEVENTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_favorite_content, LAYOUT_FRAGMENTFAVORITECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_launchpad_parent, LAYOUT_FRAGMENTLAUNCHPADPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_links, LAYOUT_FRAGMENTLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_links_adapter, LAYOUT_FRAGMENTLINKSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_page_detail, LAYOUT_FRAGMENTPAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_page_detail_view, LAYOUT_FRAGMENTPAGEDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_site_categories, LAYOUT_FRAGMENTSITECATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_site_featured, LAYOUT_FRAGMENTSITEFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_site_grid_list, LAYOUT_FRAGMENTSITEGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_site_listing, LAYOUT_FRAGMENTSITELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_site_mysites, LAYOUT_FRAGMENTSITEMYSITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_site_popularsites, LAYOUT_FRAGMENTSITEPOPULARSITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_site_recently_published, LAYOUT_FRAGMENTSITERECENTLYPUBLISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_sites_dashboard_about_sites, LAYOUT_FRAGMENTSITESDASHBOARDABOUTSITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.fragment_video_search, LAYOUT_FRAGMENTVIDEOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.help_feedback_activity, LAYOUT_HELPFEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.item_progress_bar, LAYOUT_ITEMPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.layout_fullscreen_image, LAYOUT_LAYOUTFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.organizers_list_fragment, LAYOUT_ORGANIZERSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.people_adapter, LAYOUT_PEOPLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.profile_publish_content, LAYOUT_PROFILEPUBLISHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_album_detail, LAYOUT_SKELETONALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_content, LAYOUT_SKELETONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_event_detail, LAYOUT_SKELETONEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_fav_site, LAYOUT_SKELETONFAVSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_favorite_files, LAYOUT_SKELETONFAVORITEFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_home, LAYOUT_SKELETONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_launchpad, LAYOUT_SKELETONLAUNCHPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_notification, LAYOUT_SKELETONNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_page_detail, LAYOUT_SKELETONPAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_people_favorite, LAYOUT_SKELETONPEOPLEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_site, LAYOUT_SKELETONSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.skeleton_site_grids, LAYOUT_SKELETONSITEGRIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.oblalin.aurora.zeus.R.layout.video_search_detail_row, LAYOUT_VIDEOSEARCHDETAILROW);
  }

  /**
   * Handles internal ids 1 to 50. getDataBinder has already rejected a null tag, so each case only
   * compares the tag against exact string literals. A match constructs the binding from the
   * component and root view. Any other tag throws IllegalArgumentException, so a view whose tag
   * disagrees with the requested layout fails at once and is never wrapped in the wrong binding
   * class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal id from INTERNAL_LAYOUT_ID_LOOKUP, not on the R.layout id. The
    // case labels are therefore small compile-time constants that are independent of resource
    // numbering.
    switch(internalId) {
      // Example: R.layout.activity_favourites looks up to 1, and (1 - 1) / 50 = 0 routes here. A
      // view tagged "layout/activity_favourites_0" then gets an ActivityFavouritesBindingImpl; any
      // other tag throws.
      case  LAYOUT_ACTIVITYFAVOURITES: {
        // The literal goes on the left of equals, so a tag that is not a String, or holds a
        // different folder or name, simply fails to match rather than throwing a
        // NullPointerException. The match is exact and case-sensitive.
        if ("layout/activity_favourites_0".equals(tag)) {
          return new ActivityFavouritesBindingImpl(component, view);
        }
        // Reached when the layout id says activity_favourites but the tag names something else.
        // The message includes the received tag, through string concatenation calling toString on
        // it.
        throw new IllegalArgumentException("The tag for activity_favourites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULLSCREENVIEW: {
        if ("layout/activity_fullscreen_view_0".equals(tag)) {
          return new ActivityFullscreenViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fullscreen_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKALTURAVIDEO: {
        if ("layout/activity_kaltura_video_0".equals(tag)) {
          return new ActivityKalturaVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kaltura_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSITEMEMBERSHIPREQUEST: {
        if ("layout/activity_site_membership_request_0".equals(tag)) {
          return new ActivitySiteMembershipRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_site_membership_request is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZEUSLOGIN: {
        if ("layout/activity_zeus_login_0".equals(tag)) {
          return new ActivityZeusLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zeus_login is invalid. Received: " + tag);
      }
      // Two tags are accepted here. The sw600dp one builds the wide-screen binding and the default
      // one builds the ordinary binding. The strings cannot both match, so the order of the two
      // checks does not change the result. Both tags are also keys in InnerLayoutIdLookup, and
      // both map to the same R.layout id.
      case  LAYOUT_CONTENTADAPTERLAYOUTNEWDESIGN: {
        if ("layout-sw600dp/content_adapter_layout_newdesign_0".equals(tag)) {
          return new ContentAdapterLayoutNewdesignBindingSw600dpImpl(component, view);
        }
        if ("layout/content_adapter_layout_newdesign_0".equals(tag)) {
          return new ContentAdapterLayoutNewdesignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_adapter_layout_newdesign is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVOURITESFILESADAPTERROW: {
        if ("layout/favourites_files_adapter_row_0".equals(tag)) {
          return new FavouritesFilesAdapterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favourites_files_adapter_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPS: {
        if ("layout/fragment_apps_0".equals(tag)) {
          return new FragmentAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPSADAPTER: {
        if ("layout/fragment_apps_adapter_0".equals(tag)) {
          return new FragmentAppsAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONLISTING: {
        if ("layout/fragment_common_listing_0".equals(tag)) {
          return new FragmentCommonListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONLISTINGCONTENT: {
        if ("layout/fragment_common_listing_content_0".equals(tag)) {
          return new FragmentCommonListingContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_listing_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONLISTINGFILES: {
        if ("layout/fragment_common_listing_files_0".equals(tag)) {
          return new FragmentCommonListingFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_listing_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONLISTINGPEOPLE: {
        if ("layout/fragment_common_listing_people_0".equals(tag)) {
          return new FragmentCommonListingPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_listing_people is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTALBUMLIST: {
        if ("layout/fragment_content_album_list_0".equals(tag)) {
          return new FragmentContentAlbumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_album_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTAPPROVEREJECT: {
        if ("layout/fragment_content_approve_reject_0".equals(tag)) {
          return new FragmentContentApproveRejectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_approve_reject is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTATTACHEDFILESLIST: {
        if ("layout/fragment_content_attached_files_list_0".equals(tag)) {
          return new FragmentContentAttachedFilesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_attached_files_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTBOTTOMBAR: {
        if ("layout/fragment_content_bottombar_0".equals(tag)) {
          return new FragmentContentBottombarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_bottombar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTFILES: {
        if ("layout/fragment_content_files_0".equals(tag)) {
          return new FragmentContentFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTMUSTREADBOTTOMBAR: {
        if ("layout/fragment_content_mustread_bottombar_0".equals(tag)) {
          return new FragmentContentMustreadBottombarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_mustread_bottombar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTMUSTREADTOPBAR: {
        if ("layout/fragment_content_mustread_topbar_0".equals(tag)) {
          return new FragmentContentMustreadTopbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_mustread_topbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTREJECTEDTOPBAR: {
        if ("layout/fragment_content_rejected_topbar_0".equals(tag)) {
          return new FragmentContentRejectedTopbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_rejected_topbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTRELEATEDCONTENT: {
        if ("layout/fragment_content_releated_content_0".equals(tag)) {
          return new FragmentContentReleatedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_releated_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTTITLEBAR: {
        if ("layout/fragment_content_titlebar_0".equals(tag)) {
          return new FragmentContentTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTTOOLBAR: {
        if ("layout/fragment_content_toolbar_0".equals(tag)) {
          return new FragmentContentToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTTOPICS: {
        if ("layout/fragment_content_topics_0".equals(tag)) {
          return new FragmentContentTopicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_topics is invalid. Received: " + tag);
      }
      // The default tag is checked before the sw600dp one, the reverse of the content adapter case
      // above. The result is the same, because only one exact string can match.
      case  LAYOUT_FRAGMENTDASHBOARDLATEST: {
        if ("layout/fragment_dashboard_latest_0".equals(tag)) {
          return new FragmentDashboardLatestBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_dashboard_latest_0".equals(tag)) {
          return new FragmentDashboardLatestBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_latest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTAUTHORORGANIZERS: {
        if ("layout/fragment_event_author_organizers_0".equals(tag)) {
          return new FragmentEventAuthorOrganizersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_author_organizers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAILVIEW: {
        if ("layout/fragment_event_detail_view_0".equals(tag)) {
          return new FragmentEventDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTLOCATION: {
        if ("layout/fragment_event_location_0".equals(tag)) {
          return new FragmentEventLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTRSVP: {
        if ("layout/fragment_event_rsvp_0".equals(tag)) {
          return new FragmentEventRsvpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_rsvp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTTIMELOCATION: {
        if ("layout/fragment_event_time_location_0".equals(tag)) {
          return new FragmentEventTimeLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_time_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTTITLEBAR: {
        if ("layout/fragment_event_titlebar_0".equals(tag)) {
          return new FragmentEventTitlebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITECONTENT: {
        if ("layout/fragment_favorite_content_0".equals(tag)) {
          return new FragmentFavoriteContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAUNCHPADPARENT: {
        if ("layout/fragment_launchpad_parent_0".equals(tag)) {
          return new FragmentLaunchpadParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launchpad_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKS: {
        if ("layout/fragment_links_0".equals(tag)) {
          return new FragmentLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_links is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLINKSADAPTER: {
        if ("layout/fragment_links_adapter_0".equals(tag)) {
          return new FragmentLinksAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_links_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEDETAIL: {
        if ("layout/fragment_page_detail_0".equals(tag)) {
          return new FragmentPageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGEDETAILVIEW: {
        if ("layout/fragment_page_detail_view_0".equals(tag)) {
          return new FragmentPageDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITECATEGORIES: {
        if ("layout/fragment_site_categories_0".equals(tag)) {
          return new FragmentSiteCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_site_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITEFEATURED: {
        if ("layout/fragment_site_featured_0".equals(tag)) {
          return new FragmentSiteFeaturedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_site_featured is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITEGRIDLIST: {
        if ("layout/fragment_site_grid_list_0".equals(tag)) {
          return new FragmentSiteGridListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_site_grid_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITELISTING: {
        if ("layout/fragment_site_listing_0".equals(tag)) {
          return new FragmentSiteListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_site_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITEMYSITES: {
        if ("layout/fragment_site_mysites_0".equals(tag)) {
          return new FragmentSiteMysitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_site_mysites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITEPOPULARSITES: {
        if ("layout/fragment_site_popularsites_0".equals(tag)) {
          return new FragmentSitePopularsitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_site_popularsites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITERECENTLYPUBLISHED: {
        if ("layout/fragment_site_recently_published_0".equals(tag)) {
          return new FragmentSiteRecentlyPublishedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_site_recently_published is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSITESDASHBOARDABOUTSITES: {
        if ("layout/fragment_sites_dashboard_about_sites_0".equals(tag)) {
          return new FragmentSitesDashboardAboutSitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sites_dashboard_about_sites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSEARCH: {
        if ("layout/fragment_video_search_0".equals(tag)) {
          return new FragmentVideoSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HELPFEEDBACKACTIVITY: {
        if ("layout/help_feedback_activity_0".equals(tag)) {
          return new HelpFeedbackActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_feedback_activity is invalid. Received: " + tag);
      }
      // Internal id 50 closes the first block. Every value from 1 to 50 has a case in this switch.
      case  LAYOUT_ITEMPROGRESSBAR: {
        if ("layout/item_progress_bar_0".equals(tag)) {
          return new ItemProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_progress_bar is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. Calls routed by getDataBinder carry ids
    // 1 to 50, and each of these has a case, so that path always returns a binding or throws
    // before getting here.
    return null;
  }

  /**
   * Handles internal ids 51 to 67, the second block of fifty, with the same tag-checking rules as
   * internalGetViewDataBinding0. Its caller has likewise already rejected null tags.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this block. Internal id 51 reaches here because (51 - 1) / 50 = 1.
      case  LAYOUT_LAYOUTFULLSCREENIMAGE: {
        if ("layout/layout_fullscreen_image_0".equals(tag)) {
          return new LayoutFullscreenImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fullscreen_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGANIZERSLISTFRAGMENT: {
        if ("layout/organizers_list_fragment_0".equals(tag)) {
          return new OrganizersListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for organizers_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PEOPLEADAPTER: {
        if ("layout/people_adapter_0".equals(tag)) {
          return new PeopleAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for people_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEPUBLISHCONTENT: {
        if ("layout/profile_publish_content_0".equals(tag)) {
          return new ProfilePublishContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_publish_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONALBUMDETAIL: {
        if ("layout/skeleton_album_detail_0".equals(tag)) {
          return new SkeletonAlbumDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_album_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONCONTENT: {
        if ("layout/skeleton_content_0".equals(tag)) {
          return new SkeletonContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONEVENTDETAIL: {
        if ("layout/skeleton_event_detail_0".equals(tag)) {
          return new SkeletonEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_event_detail is invalid. Received: " + tag);
      }
      // Id 58 comes before 59 here, following the numbering rather than the field declaration
      // order. The switch is unaffected either way, since it matches by value.
      case  LAYOUT_SKELETONFAVSITE: {
        if ("layout/skeleton_fav_site_0".equals(tag)) {
          return new SkeletonFavSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_fav_site is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONFAVORITEFILES: {
        if ("layout/skeleton_favorite_files_0".equals(tag)) {
          return new SkeletonFavoriteFilesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_favorite_files is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONHOME: {
        if ("layout/skeleton_home_0".equals(tag)) {
          return new SkeletonHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_home is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONLAUNCHPAD: {
        if ("layout/skeleton_launchpad_0".equals(tag)) {
          return new SkeletonLaunchpadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_launchpad is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONNOTIFICATION: {
        if ("layout/skeleton_notification_0".equals(tag)) {
          return new SkeletonNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONPAGEDETAIL: {
        if ("layout/skeleton_page_detail_0".equals(tag)) {
          return new SkeletonPageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_page_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONPEOPLEFAVORITE: {
        if ("layout/skeleton_people_favorite_0".equals(tag)) {
          return new SkeletonPeopleFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_people_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_SKELETONSITE: {
        if ("layout/skeleton_site_0".equals(tag)) {
          return new SkeletonSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_site is invalid. Received: " + tag);
      }
      // Two accepted tags, with the default checked before sw600dp. The order is irrelevant
      // because the strings are distinct exact matches.
      case  LAYOUT_SKELETONSITEGRIDS: {
        if ("layout/skeleton_site_grids_0".equals(tag)) {
          return new SkeletonSiteGridsBindingImpl(component, view);
        }
        if ("layout-sw600dp/skeleton_site_grids_0".equals(tag)) {
          return new SkeletonSiteGridsBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for skeleton_site_grids is invalid. Received: " + tag);
      }
      // Id 67, the highest. Every value from 51 to 67 has a case in this switch, so ids routed
      // here by getDataBinder never fall through.
      case  LAYOUT_VIDEOSEARCHDETAILROW: {
        if ("layout/video_search_detail_row_0".equals(tag)) {
          return new VideoSearchDetailRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_search_detail_row is invalid. Received: " + tag);
      }
    }
    // As in the first block, a call routed by getDataBinder with an id from 51 to 67 never reaches
    // this line.
    return null;
  }

  /**
   * Lists the other mappers this one depends on, with a new instance of each created on every
   * call. The initial list capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.oblalin.aurora.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the property name for a BR number in InnerBrLookup. The first call triggers that
   * holder class's initialization. Numbers 0 to 57 are present; for example, 9 gives "clickmodel".
   * Any other number gives null, which is what SparseArray.get returns for a missing key.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing keys read as 0. For example, a layout from another module that is not in the table
    // gives 0, skips the block below and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is at least 1, so a value of 0 can only mean the layout id is unknown
    // here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a known layout throws instead of returning null. A view inflated without its
      // tag is therefore reported, not silently left unbound, and the switch methods can rely on a
      // non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Lookup methods each handle a block of 50 internal ids.
      switch((localizedLayoutId-1)/50) {
        // Block 0 covers internal ids 1 to 50. For example, id 50 gives (50 - 1) / 50 = 0 and
        // comes here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 67. For example, id 55 gives 54 / 50 = 1 and routes to the
        // second method. A block number of 2 or more has no case and falls through to the null
        // below.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for any layout id absent from INTERNAL_LAYOUT_ID_LOOKUP, and for a known id whose
    // block has no branch.
    return null;
  }

  /**
   * The reverse of the tag checks: it turns a tag string such as "layout/fragment_apps_0" back
   * into R.layout.fragment_apps. A null tag returns 0 without touching the table, so
   * InnerLayoutIdLookup is not initialized by that call. Unknown tags also return 0, and both tags
   * of an sw600dp pair return the same layout id.
   */
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its 70 entries. Later
    // calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, which would otherwise throw a
    // NullPointerException on an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The multi-view variant. A null or empty array gives null. For a layout id in this module's
   * table, the first view must carry a tag or a RuntimeException is thrown. Every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layout ids and for known ones whose first view has a tag alike.
    return null;
  }

  /**
   * Holds the tag-to-layout map in its own static class. Java initializes a class on first use, so
   * the map is built only when getLayoutId first needs it, not when the mapper itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 70 entries: 67 layouts plus the three extra sw600dp tags. HashMap rounds a capacity of 70 up
     * to 128 buckets with a resize threshold of 96, so filling the map never triggers a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key must be exactly the literal that the matching switch case compares against. If
      // the two drifted apart, getLayoutId would accept a tag that getDataBinder rejects, or the
      // other way round.
      sKeys.put("layout/activity_favourites_0", com.oblalin.aurora.zeus.R.layout.activity_favourites);
      sKeys.put("layout/activity_fullscreen_view_0", com.oblalin.aurora.zeus.R.layout.activity_fullscreen_view);
      sKeys.put("layout/activity_kaltura_video_0", com.oblalin.aurora.zeus.R.layout.activity_kaltura_video);
      sKeys.put("layout/activity_site_membership_request_0", com.oblalin.aurora.zeus.R.layout.activity_site_membership_request);
      sKeys.put("layout/activity_zeus_login_0", com.oblalin.aurora.zeus.R.layout.activity_zeus_login);
      // Both tags of the pair map to one R.layout id. Going from tag to layout id loses the
      // folder, and only getDataBinder's tag check brings back the variant.
      sKeys.put("layout-sw600dp/content_adapter_layout_newdesign_0", com.oblalin.aurora.zeus.R.layout.content_adapter_layout_newdesign);
      sKeys.put("layout/content_adapter_layout_newdesign_0", com.oblalin.aurora.zeus.R.layout.content_adapter_layout_newdesign);
      sKeys.put("layout/favourites_files_adapter_row_0", com.oblalin.aurora.zeus.R.layout.favourites_files_adapter_row);
      sKeys.put("layout/fragment_apps_0", com.oblalin.aurora.zeus.R.layout.fragment_apps);
      sKeys.put("layout/fragment_apps_adapter_0", com.oblalin.aurora.zeus.R.layout.fragment_apps_adapter);
      sKeys.put("layout/fragment_common_listing_0", com.oblalin.aurora.zeus.R.layout.fragment_common_listing);
      sKeys.put("layout/fragment_common_listing_content_0", com.oblalin.aurora.zeus.R.layout.fragment_common_listing_content);
      sKeys.put("layout/fragment_common_listing_files_0", com.oblalin.aurora.zeus.R.layout.fragment_common_listing_files);
      sKeys.put("layout/fragment_common_listing_people_0", com.oblalin.aurora.zeus.R.layout.fragment_common_listing_people);
      sKeys.put("layout/fragment_content_album_list_0", com.oblalin.aurora.zeus.R.layout.fragment_content_album_list);
      sKeys.put("layout/fragment_content_approve_reject_0", com.oblalin.aurora.zeus.R.layout.fragment_content_approve_reject);
      sKeys.put("layout/fragment_content_attached_files_list_0", com.oblalin.aurora.zeus.R.layout.fragment_content_attached_files_list);
      sKeys.put("layout/fragment_content_bottombar_0", com.oblalin.aurora.zeus.R.layout.fragment_content_bottombar);
      sKeys.put("layout/fragment_content_files_0", com.oblalin.aurora.zeus.R.layout.fragment_content_files);
      sKeys.put("layout/fragment_content_mustread_bottombar_0", com.oblalin.aurora.zeus.R.layout.fragment_content_mustread_bottombar);
      sKeys.put("layout/fragment_content_mustread_topbar_0", com.oblalin.aurora.zeus.R.layout.fragment_content_mustread_topbar);
      sKeys.put("layout/fragment_content_rejected_topbar_0", com.oblalin.aurora.zeus.R.layout.fragment_content_rejected_topbar);
      sKeys.put("layout/fragment_content_releated_content_0", com.oblalin.aurora.zeus.R.layout.fragment_content_releated_content);
      sKeys.put("layout/fragment_content_titlebar_0", com.oblalin.aurora.zeus.R.layout.fragment_content_titlebar);
      sKeys.put("layout/fragment_content_toolbar_0", com.oblalin.aurora.zeus.R.layout.fragment_content_toolbar);
      sKeys.put("layout/fragment_content_topics_0", com.oblalin.aurora.zeus.R.layout.fragment_content_topics);
      sKeys.put("layout/fragment_dashboard_latest_0", com.oblalin.aurora.zeus.R.layout.fragment_dashboard_latest);
      // Second tag for the dashboard layout. Like the content adapter pair, it shares its value
      // with the default tag on the line above.
      sKeys.put("layout-sw600dp/fragment_dashboard_latest_0", com.oblalin.aurora.zeus.R.layout.fragment_dashboard_latest);
      sKeys.put("layout/fragment_event_author_organizers_0", com.oblalin.aurora.zeus.R.layout.fragment_event_author_organizers);
      sKeys.put("layout/fragment_event_detail_0", com.oblalin.aurora.zeus.R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_event_detail_view_0", com.oblalin.aurora.zeus.R.layout.fragment_event_detail_view);
      sKeys.put("layout/fragment_event_location_0", com.oblalin.aurora.zeus.R.layout.fragment_event_location);
      sKeys.put("layout/fragment_event_rsvp_0", com.oblalin.aurora.zeus.R.layout.fragment_event_rsvp);
      sKeys.put("layout/fragment_event_time_location_0", com.oblalin.aurora.zeus.R.layout.fragment_event_time_location);
      sKeys.put("layout/fragment_event_titlebar_0", com.oblalin.aurora.zeus.R.layout.fragment_event_titlebar);
      sKeys.put("layout/fragment_favorite_content_0", com.oblalin.aurora.zeus.R.layout.fragment_favorite_content);
      sKeys.put("layout/fragment_launchpad_parent_0", com.oblalin.aurora.zeus.R.layout.fragment_launchpad_parent);
      sKeys.put("layout/fragment_links_0", com.oblalin.aurora.zeus.R.layout.fragment_links);
      sKeys.put("layout/fragment_links_adapter_0", com.oblalin.aurora.zeus.R.layout.fragment_links_adapter);
      sKeys.put("layout/fragment_page_detail_0", com.oblalin.aurora.zeus.R.layout.fragment_page_detail);
      sKeys.put("layout/fragment_page_detail_view_0", com.oblalin.aurora.zeus.R.layout.fragment_page_detail_view);
      sKeys.put("layout/fragment_site_categories_0", com.oblalin.aurora.zeus.R.layout.fragment_site_categories);
      sKeys.put("layout/fragment_site_featured_0", com.oblalin.aurora.zeus.R.layout.fragment_site_featured);
      sKeys.put("layout/fragment_site_grid_list_0", com.oblalin.aurora.zeus.R.layout.fragment_site_grid_list);
      sKeys.put("layout/fragment_site_listing_0", com.oblalin.aurora.zeus.R.layout.fragment_site_listing);
      sKeys.put("layout/fragment_site_mysites_0", com.oblalin.aurora.zeus.R.layout.fragment_site_mysites);
      sKeys.put("layout/fragment_site_popularsites_0", com.oblalin.aurora.zeus.R.layout.fragment_site_popularsites);
      sKeys.put("layout/fragment_site_recently_published_0", com.oblalin.aurora.zeus.R.layout.fragment_site_recently_published);
      sKeys.put("layout/fragment_sites_dashboard_about_sites_0", com.oblalin.aurora.zeus.R.layout.fragment_sites_dashboard_about_sites);
      sKeys.put("layout/fragment_video_search_0", com.oblalin.aurora.zeus.R.layout.fragment_video_search);
      sKeys.put("layout/help_feedback_activity_0", com.oblalin.aurora.zeus.R.layout.help_feedback_activity);
      sKeys.put("layout/item_progress_bar_0", com.oblalin.aurora.zeus.R.layout.item_progress_bar);
      sKeys.put("layout/layout_fullscreen_image_0", com.oblalin.aurora.zeus.R.layout.layout_fullscreen_image);
      sKeys.put("layout/organizers_list_fragment_0", com.oblalin.aurora.zeus.R.layout.organizers_list_fragment);
      sKeys.put("layout/people_adapter_0", com.oblalin.aurora.zeus.R.layout.people_adapter);
      sKeys.put("layout/profile_publish_content_0", com.oblalin.aurora.zeus.R.layout.profile_publish_content);
      sKeys.put("layout/skeleton_album_detail_0", com.oblalin.aurora.zeus.R.layout.skeleton_album_detail);
      sKeys.put("layout/skeleton_content_0", com.oblalin.aurora.zeus.R.layout.skeleton_content);
      sKeys.put("layout/skeleton_event_detail_0", com.oblalin.aurora.zeus.R.layout.skeleton_event_detail);
      sKeys.put("layout/skeleton_fav_site_0", com.oblalin.aurora.zeus.R.layout.skeleton_fav_site);
      sKeys.put("layout/skeleton_favorite_files_0", com.oblalin.aurora.zeus.R.layout.skeleton_favorite_files);
      sKeys.put("layout/skeleton_home_0", com.oblalin.aurora.zeus.R.layout.skeleton_home);
      sKeys.put("layout/skeleton_launchpad_0", com.oblalin.aurora.zeus.R.layout.skeleton_launchpad);
      sKeys.put("layout/skeleton_notification_0", com.oblalin.aurora.zeus.R.layout.skeleton_notification);
      sKeys.put("layout/skeleton_page_detail_0", com.oblalin.aurora.zeus.R.layout.skeleton_page_detail);
      sKeys.put("layout/skeleton_people_favorite_0", com.oblalin.aurora.zeus.R.layout.skeleton_people_favorite);
      sKeys.put("layout/skeleton_site_0", com.oblalin.aurora.zeus.R.layout.skeleton_site);
      sKeys.put("layout/skeleton_site_grids_0", com.oblalin.aurora.zeus.R.layout.skeleton_site_grids);
      // Third and last sw600dp pair, which brings the count to 70 keys against 67 distinct values.
      sKeys.put("layout-sw600dp/skeleton_site_grids_0", com.oblalin.aurora.zeus.R.layout.skeleton_site_grids);
      sKeys.put("layout/video_search_detail_row_0", com.oblalin.aurora.zeus.R.layout.video_search_detail_row);
    }
  }

  /**
   * Maps BR property numbers to their names for convertBrIdToString. Like the layout map, it sits
   * in a static holder class, so it is built only on the first conversion.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 58 matches the 58 entries put below, which use keys 0 to 57 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Key 0 holds "_all". From key 1 onward, the names run in character-code order, which places
      // "_all" first because '_' sorts before any lowercase letter.
      sKeys.put(0, "_all");
      sKeys.put(1, "albumImageList");
      sKeys.put(2, "albumViewerViewModel");
      sKeys.put(3, "appAdapter");
      sKeys.put(4, "approvereject");
      sKeys.put(5, "approverejecttopbar");
      sKeys.put(6, "bindViewPagerAdapter");
      sKeys.put(7, "bottomView");
      sKeys.put(8, "categoriesAdapter");
      sKeys.put(9, "clickmodel");
      sKeys.put(10, "contentBaseViewModel");
      sKeys.put(11, "dashboardLatest");
      sKeys.put(12, "eventOrganizerAttending");
      sKeys.put(13, "eventRsvpModel");
      sKeys.put(14, "eventTimeLocation");
      sKeys.put(15, "favoriteFileViewModel");
      sKeys.put(16, "favouriteContentAdapter");
      sKeys.put(17, "favouriteContentViewModel");
      sKeys.put(18, "favouriteFileAdapter");
      sKeys.put(19, "favouritePeopleAdapter");
      sKeys.put(20, "favouritePeopleViewModel");
      sKeys.put(21, "featuredAdapter");
      sKeys.put(22, "filesview");
      sKeys.put(23, "helpFeedbackViewModel");
      sKeys.put(24, "isRequestApprovalApiSuccess");
      sKeys.put(25, "launchpadViewModel");
      sKeys.put(26, "linksAdapter");
      sKeys.put(27, "listOfApps");
      sKeys.put(28, "listOfLink");
      sKeys.put(29, "mustReadAdapter");
      // Key 30, "mustReadViewModel", sorts before key 31, "mustreadbottombar", because the
      // ordering is case-sensitive and uppercase 'R' comes before lowercase 'r'.
      sKeys.put(30, "mustReadViewModel");
      sKeys.put(31, "mustreadbottombar");
      sKeys.put(32, "mustreadtopbar");
      sKeys.put(33, "mySitesAdapter");
      // "notificationVM" takes 34 and "notificationViewModel" takes 35, because 'M' sorts before
      // 'i' in character codes.
      sKeys.put(34, "notificationVM");
      sKeys.put(35, "notificationViewModel");
      sKeys.put(36, "organziersViewModel");
      sKeys.put(37, "pageDetail");
      sKeys.put(38, "pageDetaillayout");
      sKeys.put(39, "popularSitesAdapter");
      sKeys.put(40, "recentadapter");
      sKeys.put(41, "releatedcontent");
      sKeys.put(42, "response");
      sKeys.put(43, "searchDetailViewModel");
      sKeys.put(44, "siteFollowMembers");
      sKeys.put(45, "siteList");
      sKeys.put(46, "siteSkeleton");
      // "siteViewModel" at 47 precedes "sitefeaturedadapter" at 48 for the same reason: uppercase
      // 'V' sorts before lowercase 'f'.
      sKeys.put(47, "siteViewModel");
      sKeys.put(48, "sitefeaturedadapter");
      sKeys.put(49, "sitemysitesadapter");
      sKeys.put(50, "siterecentadapter");
      sKeys.put(51, "skeletonAlbumViewmodel");
      sKeys.put(52, "skeletonPageViewmodel");
      sKeys.put(53, "skeletonViewmodel");
      sKeys.put(54, "titlebar");
      sKeys.put(55, "toolbarview");
      sKeys.put(56, "topicsbar");
      // 57 is the last key. convertBrIdToString returns null for 58 and above, and for any
      // negative number.
      sKeys.put(57, "videoSearchAdapter");
    }
  }
}
