/*
 * Integer ids for data-binding variable names, 91 constants in all. _all is 0 and the rest run
 * consecutively from 1 to 90 in character-code order of their names, where the uppercase letters
 * sort before lowercase ones. DataBinderMapperImpl's BR lookup in this package knows only id 0,
 * which maps to "_all".
 */
package com.oblalin.aurora.commons;

/**
 * Holds only public static final int constants; callers reference them by name and never create an
 * instance.
 */
public class BR {
  /**
   * Id 0 is the only one that convertBrIdToString in this package turns back into a name.
   */
  public static final int _all = 0;

  public static final int albumImageList = 1;

  public static final int albumViewerViewModel = 2;

  public static final int anyError = 3;

  public static final int appAdapter = 4;

  public static final int approvereject = 5;

  public static final int approverejecttopbar = 6;

  public static final int baseContentFragment = 7;

  public static final int bindViewPagerAdapter = 8;

  public static final int bottomView = 9;

  public static final int callback = 10;

  public static final int categoriesAdapter = 11;

  public static final int clickmodel = 12;

  public static final int contentBaseViewModel = 13;

  public static final int context = 14;

  public static final int dashboardLatest = 15;

  public static final int data = 16;

  public static final int eventOrganizerAttending = 17;

  public static final int eventRsvpModel = 18;

  public static final int eventTimeLocation = 19;

  public static final int externalFileDetail = 20;

  /**
   * favoriteFileViewModel and the favourite-spelled names below are separate variables with
   * separate ids.
   */
  public static final int favoriteFileViewModel = 21;

  public static final int favouriteContentAdapter = 22;

  public static final int favouriteContentViewModel = 23;

  public static final int favouriteFileAdapter = 24;

  public static final int favouritePeopleAdapter = 25;

  public static final int favouritePeopleViewModel = 26;

  public static final int featuredAdapter = 27;

  public static final int fileEditViewModel = 28;

  public static final int filesview = 29;

  public static final int fragment = 30;

  public static final int helpFeedbackViewModel = 31;

  /**
   * isComingFromBrowserLogin and isLoginVaiBrowser are distinct variables with their own ids.
   */
  public static final int isComingFromBrowserLogin = 32;

  public static final int isDataAvailable = 33;

  public static final int isDataBlank = 34;

  public static final int isImgEmpty = 35;

  public static final int isLoginVaiBrowser = 36;

  public static final int isNeedToShowTopDidYouMean = 37;

  public static final int isNoData = 38;

  public static final int isRequestApprovalApiSuccess = 39;

  public static final int isTopSearch = 40;

  public static final int item = 41;

  public static final int launchpadViewModel = 42;

  public static final int linksAdapter = 43;

  public static final int listOfApps = 44;

  public static final int listOfLink = 45;

  public static final int mustReadAdapter = 46;

  public static final int mustReadViewModel = 47;

  public static final int mustreadbottombar = 48;

  public static final int mustreadtopbar = 49;

  public static final int mySitesAdapter = 50;

  public static final int newsLetter = 51;

  /**
   * notificationVM and notificationViewModel are two different variables with ids 52 and 53.
   */
  public static final int notificationVM = 52;

  public static final int notificationViewModel = 53;

  public static final int organziersViewModel = 54;

  public static final int pageDetail = 55;

  public static final int pageDetaillayout = 56;

  public static final int parentItem = 57;

  public static final int picasso = 58;

  public static final int placeHolder = 59;

  public static final int popularSitesAdapter = 60;

  public static final int recentadapter = 61;

  public static final int releatedcontent = 62;

  public static final int response = 63;

  public static final int searchDetailViewModel = 64;

  public static final int searchTerm = 65;

  public static final int sentiment = 66;

  public static final int showLoading = 67;

  public static final int siteDashboardFileViewModel = 68;

  public static final int siteFilesAdapter = 69;

  public static final int siteFollowMembers = 70;

  public static final int siteList = 71;

  public static final int siteRequest = 72;

  public static final int siteRequestSkeleton = 73;

  public static final int siteSkeleton = 74;

  public static final int siteViewModel = 75;

  public static final int sitefeaturedadapter = 76;

  public static final int sitemysitesadapter = 77;

  public static final int siterecentadapter = 78;

  public static final int skeletonAlbumViewmodel = 79;

  public static final int skeletonPageViewmodel = 80;

  public static final int skeletonViewmodel = 81;

  public static final int suggestedTerm = 82;

  public static final int titlebar = 83;

  public static final int toolbarview = 84;

  public static final int topicsbar = 85;

  public static final int verifyViewModel = 86;

  public static final int videoFavouriteAdapter = 87;

  public static final int videoFavouriteModel = 88;

  public static final int videoSearchAdapter = 89;

  /**
   * The highest id, 90, belongs to viewModel.
   */
  public static final int viewModel = 90;
}
