/*
 * Builds the app's view models from a string key that is fixed when the factory is constructed,
 * and is meant to be handed to ViewModelProvider as its factory. The constructor stores the key in
 * type. create later switches on that key, ignores the requested class, and returns a new view
 * model wired to its repository. Most repositories come from a getInstance accessor, and some view
 * models also get a fresh SchedulerProvider. The public string constants are the keys callers pass
 * in, and their string values are what the switch compares. A key with no matching case reaches
 * the default branch and produces a feed view model.
 */
package com.oblalin.aurora.zeus.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.oblalin.aurora.zeus.album.reprositiry.AlbumViewerRepository;
import com.oblalin.aurora.zeus.album.viewmodel.AlbumViewerViewModel;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.OrganizersRepository;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.OrganizersViewModel;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageRepository;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.favourites.content.reprository.FavouriteContentRepository;
import com.oblalin.aurora.zeus.favourites.content.viewmodel.FavouriteContentViewModel;
import com.oblalin.aurora.zeus.favourites.files.repository.FavoriteFileRepository;
import com.oblalin.aurora.zeus.favourites.files.viewmodel.FavoriteFileViewModel;
import com.oblalin.aurora.zeus.favourites.people.reprository.FavouritePeopleRepository;
import com.oblalin.aurora.zeus.favourites.people.viewmodel.FavouritePeopleViewModel;
import com.oblalin.aurora.zeus.help.repository.HelpFeedbackReprositiory;
import com.oblalin.aurora.zeus.help.viewmodel.HelpFeedbackViewModel;
import com.oblalin.aurora.zeus.helper.SchedulerProvider;
import com.oblalin.aurora.zeus.home.viewmodel.HomeRepository;
import com.oblalin.aurora.zeus.home.viewmodel.HomeViewModel;
import com.oblalin.aurora.zeus.launchpad.reprository.LaunchpadRepository;
import com.oblalin.aurora.zeus.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.zeus.loginflow.login.LoginRepository;
import com.oblalin.aurora.zeus.loginflow.login.LoginViewModel;
import com.oblalin.aurora.zeus.mustread.reprository.MustReadReprository;
import com.oblalin.aurora.zeus.mustread.viewmodel.MustReadViewModel;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout.SiteAboutRepository;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAbout.SiteAboutViewModel;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteMembershipRequestRepository;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteMembershipRequestViewModel;
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationRepository;
import com.oblalin.aurora.zeus.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.zeus.repository.AlertDataRepository;
import com.oblalin.aurora.zeus.repository.Feed.FeedAttachRepository;
import com.oblalin.aurora.zeus.repository.Feed.FeedLikeFavoriteRepository;
import com.oblalin.aurora.zeus.repository.Feed.FeedLinkViewRepository;
import com.oblalin.aurora.zeus.repository.Feed.FeedPollRepository;
import com.oblalin.aurora.zeus.repository.Feed.FeedRepository;
import com.oblalin.aurora.zeus.repository.PeopleTab.PeopleFilterRepository;
import com.oblalin.aurora.zeus.repository.PeopleTab.PeopleTabRepository;
import com.oblalin.aurora.zeus.repository.Profile.ProfileAboutRepository;
import com.oblalin.aurora.zeus.repository.ProfileRedesign.EndorsementLikeUnlikeRepository;
import com.oblalin.aurora.zeus.repository.ProfileRedesign.ProfilePublishedContentRepository;
import com.oblalin.aurora.zeus.repository.ProfileRedesign.ProfileRedesignRepository;
import com.oblalin.aurora.zeus.repository.Search.SearchAutoCompleteRepository;
import com.oblalin.aurora.zeus.repository.ShareContentRepository;
import com.oblalin.aurora.zeus.repository.UploadFileAttachmentRepository;
import com.oblalin.aurora.zeus.repository.WritePostRepository;
import com.oblalin.aurora.zeus.repository.externalFileSearch.BoxFileListingRepository;
import com.oblalin.aurora.zeus.repository.externalFileSearch.CRMFileListingRepository;
import com.oblalin.aurora.zeus.repository.externalFileSearch.DropboxFileListingRepository;
import com.oblalin.aurora.zeus.repository.externalFileSearch.GoogleDriveFileListingRepository;
import com.oblalin.aurora.zeus.repository.externalFileSearch.OneDriveFileListingRepository;
import com.oblalin.aurora.zeus.repository.externalFileSearch.SharePointFileListingRepository;
import com.oblalin.aurora.zeus.repository.orgChart.OrganizationChartRepository;
import com.oblalin.aurora.zeus.repository.reply.ReplyAddPostRepository;
import com.oblalin.aurora.zeus.repository.reply.ReplyLikeFavoriteRepository;
import com.oblalin.aurora.zeus.repository.reply.ReplyLoadMoreRepository;
import com.oblalin.aurora.zeus.repository.reply.ReplyRepository;
import com.oblalin.aurora.zeus.repository.socialCamapign.ConnectAppRepository;
import com.oblalin.aurora.zeus.repository.socialCamapign.LinkedinAccessTokengetRepository;
import com.oblalin.aurora.zeus.repository.socialCamapign.SaveTokenAppRepository;
import com.oblalin.aurora.zeus.repository.socialCamapign.SingleSocialCampaignInfoRepository;
import com.oblalin.aurora.zeus.repository.socialCamapign.SocialCampaignRepository;
import com.oblalin.aurora.zeus.repository.socialCamapign.TwitterAccessTokengetRepository;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListRepository;
import com.oblalin.aurora.zeus.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.zeus.splash.viewModel.SyncAppDataViewModel;
import com.oblalin.aurora.zeus.videosearch.reprository.SearchDetailReprository;
import com.oblalin.aurora.zeus.videosearch.viewmodel.SearchDetailViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedAttachmentViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedLikeFavoriteViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.zeus.viewmodels.Feed.FeedViewModel;
import com.oblalin.aurora.zeus.viewmodels.PeopleTab.PeopleFilterViewModel;
import com.oblalin.aurora.zeus.viewmodels.PeopleTab.PeopleViewModel;
import com.oblalin.aurora.zeus.viewmodels.Profile.ProfileAboutViewModel;
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.EndorsementlikeUnlikeViewModel;
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfilePublishedContentViewModel;
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel;
import com.oblalin.aurora.zeus.viewmodels.ProfileRedesign.ProfileRedesignViewModel;
import com.oblalin.aurora.zeus.viewmodels.Search.SearchAutoCompleteViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.BoxFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.CRMFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.DropBoxFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.GoogleDriveFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.OneDriveFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.externalFileSearch.SharePointFileListingViewModel;
import com.oblalin.aurora.zeus.viewmodels.orgChart.OrganizationChartViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberRepository;
import com.oblalin.aurora.zeus.viewmodels.siteRequestViewModel.SiteFollowMemberViewmodel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.ConnectAppViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.LinkedinAccessTokenGetViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.SaveTokenAppViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.SingleSocialCampaignInfoViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.SocialCampaignViewModel;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.TwitterAccessTokenGetViewModel;

/**
 * Extends NewInstanceFactory only to override create. One factory builds one kind of view model,
 * the one its type selects. A screen that needs two kinds needs two factories, or a factory whose
 * type is reassigned between calls.
 */
public class BaseViewModelFactory extends ViewModelProvider.NewInstanceFactory {

  /**
   * Selects the branch in create and is read on every call, not at construction. Because it is
   * public and not final, assigning it later changes what the next create call builds. A null
   * value makes the String switch throw NullPointerException.
   */
  public String type;
  /**
   * The switch matches each constant's string value, not its Java name, and compares
   * case-sensitively with String.equals. For example, passing "WritePostRepository" instead of
   * "writePostRepository" matches no case and yields a FeedViewModel. Being static final literals
   * makes these compile-time constants, which is what lets them serve as case labels.
   */
  public static final String WRITEPOSTREPOSITORY = "writePostRepository";
  public static final String LAUNCHPADREPOSITORY = "launchPadRepository";
  public static final String ATTACHMENTREPOSITORY = "attachRepository";
  public static final String peopleTabRepository = "peopleTabRepository";
  public static final String profileFollowFavoriteRepository = "profileFollowFavoriteRepository";
  public static final String profileRepository = "profileRepository";
  public static final String publisedContentRepository = "publisedContentRepository";
  /**
   * FEEDREPOSITORY has no case of its own in create. It reaches the feed view model through the
   * default branch, like any other key that matches no case.
   */
  public static final String FEEDREPOSITORY = "feedRepository";
  public static final String ORGANIZATIONCHART = "orgChart";
  public static final String homeRepository = "homeRepository";
  public static final String socialCampaignRepository = "socialCampaignRepository";
  public static final String singlesocialCampaignRepository = "singlesocialCampaignRepository";
  public static final String connectAppRepository= "connectAppRepository";
  public static final String saveAppTokenRepository= "saveAppTokenRepository";
  public static final String SYNC_DATA_REPO= "syncDataRepo";
  public static final String linkedinAccessTokenGetRepository= "linkedinAccessTokenGetRepository";
  public static final String twitterAccessTokenGetRepository= "twitterAccessTokenGetRepository";
  public static final String LOGIN_REPOSITORY = "loginRepository";
  public static final String FEEDLIKEFAVORITE = "feedLikeFavorite";
  public static final String REPLYLIKEFAVORITE = "replyLikeFavorite";
  public static final String REPLYWRITEPOST = "replyWritePost";
  public static final String endorsementlikeUnlikeViewModel = "endorsementlikeUnlikeViewModel";
  public static final String ALBUMVIEWERREPOSITORY = "albumViewerRepository";
  public static final String FEEDPOLLVOTE = "feedPollVote";
  public static final String REPLYREPOSITORY = "replyRepository";
  /**
   * Selects a second reply view model, separate from the one REPLYREPOSITORY picks; the two are
   * built from different classes that share simple names.
   */
  public static final String REPLYREPOSITORYKOTLIN = "replyRepositoryKotlin";
  public static final String FEEDLINKVIEW = "feedLinkView";
  public static final String SITEABOUTREPOSITORY = "siteAboutRepository";
  public static final String SEARCHAUTOCOMPLETE = "searchAutoComplete";
  public static final String SEARCHDETAILREPROSITORY = "searchDetailRepository";
  public static final String ALERTDATA = "alterData";
  public static final String siteListRepository = "siteListRepository";
  public static final String SITEFOLLOWMEMBERSHIP = "siteMembershipRepository";
  public static final String NOTIFICATIONREPOSITORY = "notificationRepository";
  public static final String peopleFilterRepository = "peopleFilterRepository";
  public static final String profileAboutRepository= "profileAboutRepository";
  public static final String profileBlogListRepository= "profileBlogListRepository";
  public static final String HELPFEEDBACKREPOSITORY ="helpFeedbackRepository";
  public static final String organizesrRepository = "organizesrRepository";
  public static final String pageRepository = "pageRepository";
  public static final String MUSTREADREPOSITORY = "mustReadRepository";
  public static final String FAVOURITECONTENTREPOSITORY = "favouriteContentRepository";
  public static final String FAVOURITEPEOPLEREPOSITORY = "favouritePeopleRepository";
  public static final String FAVOURITEFILEREPOSITORY = "favouriteFileRepository";
  public static final String FAVOURITESITESREPOSITORY = "favouriteSitesRepository";
  public static final String MENTIONREPOSITORY = "mentionRepository";
  public static final String APPROVE_REJECT_SITE_REPOSITORY = "ApproveRejectSiteRepository";
  public static final String VERIFY_EMAIL_REPOSITORY = "verifyEmailRepository";
  public static final String SHARECONTENT= "shareContent";
  public static final String UPLOADFILEATTACHMENTREPOSITORY = "uploadFileAttachmentRepository";
  public static final String SHAREPOINTFILELISTING = "sharePointFileListing";
  public static final String CRMFILELISTING = "crmFileListing";
  public static final String GOOGLEDRIVEFILELISTING = "googleDriveFileListing";
  public static final String DROPBOXFILELISTING = "dropboxFileListing";
  public static final String BOXFILELISTING = "boxFileListing";
  public static final String ONEDRIVEFILELISTING = "oneDriveFileListing";
  public static final String CONFLUENCEFILELISTING = "confluenceFileListing";
  public static final String REPLYLOADMOREREPOSITORY = "replyLoadMoreRepository";
  public static final String VIDEOFILEDETAILS = "videoFileDetails";
  public static final String KALTURAVIDEOPLAYRREPOSITORY = "kalturaVideoPlayRepository";
  public static final String UPLOADVIDEOREPROSITORY = "uploadVideoRepository";



  /**
   * Only stores the key and validates nothing. A problem with the key shows up only when create
   * runs: a null key throws NullPointerException, and an unknown key falls to the default feed
   * view model.
   */
  public BaseViewModelFactory(String type) {
    this.type = type;
    }

  /**
   * ViewModelProvider calls this when its store holds no view model yet for the requested key, so
   * a branch normally runs once per owner and later lookups return the cached instance. modelClass
   * is never consulted, so the caller must request the class that matches type. The (T) cast is
   * unchecked under erasure, so a mismatch surfaces as a ClassCastException where the caller uses
   * the result, not here.
   */
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Every case returns, so no branch falls through into the next. The order of the cases does
    // not decide which one matches, because the string labels are distinct and matched by value.
    switch (type) {
      case WRITEPOSTREPOSITORY:
        // WritePostViewModel needs no import, and neither do AlertViewModel, MentionsViewModel,
        // ShareContentViewModel or UploadFileAttachmentViewModel. Java resolves all of them in
        // this same package.
        return (T) new WritePostViewModel(WritePostRepository.getInstance());
      case LAUNCHPADREPOSITORY:
        // Companion.getInstance is how Java code reaches an accessor declared in a Kotlin
        // companion object. Branches that call getInstance directly are using a static method on
        // the repository class.
        return (T) new LaunchpadViewModel(LaunchpadRepository.Companion.getInstance());
      case ATTACHMENTREPOSITORY:
        // Repository accessors run inside create, so the view model holds whatever getInstance
        // returns at the moment the provider first asks for this view model.
        return (T) new FeedAttachmentViewModel(FeedAttachRepository.getInstance ());
        case ORGANIZATIONCHART:
        return (T) new OrganizationChartViewModel(OrganizationChartRepository.Companion.getInstance());
      case peopleTabRepository:
        return (T) new PeopleViewModel(PeopleTabRepository.Companion.getInstance());
      case profileFollowFavoriteRepository:
        // This branch and the next get their repository from the same ProfileRedesignRepository
        // accessor, so both view models work against whatever object that accessor hands out. Only
        // the profile view model in the next branch also receives a SchedulerProvider.
        return (T) new ProfileRedesignFollowFavoriteViewModel(ProfileRedesignRepository.Companion.getInstance());
          case profileRepository:
        // Every branch that takes a SchedulerProvider builds a new one, so no two view models
        // created here share one.
        return (T) new ProfileRedesignViewModel(ProfileRedesignRepository.Companion.getInstance(),new SchedulerProvider());
          case publisedContentRepository:
        return (T) new ProfilePublishedContentViewModel(ProfilePublishedContentRepository.Companion.getInstance());
      case homeRepository:
        return (T) new HomeViewModel(HomeRepository.Companion.getInstance(), new SchedulerProvider());
      case socialCampaignRepository:
        return (T) new SocialCampaignViewModel(SocialCampaignRepository.Companion.getInstance());
      case singlesocialCampaignRepository:
        return (T) new SingleSocialCampaignInfoViewModel(SingleSocialCampaignInfoRepository.Companion.getInstance());
      case connectAppRepository:
        return (T) new ConnectAppViewModel(ConnectAppRepository.Companion.getInstance());
      case saveAppTokenRepository:
        return (T) new SaveTokenAppViewModel(SaveTokenAppRepository.Companion.getInstance());
      case SYNC_DATA_REPO:
        // Built with no arguments, so the factory supplies this view model with no repository.
        return (T) new SyncAppDataViewModel();
      case linkedinAccessTokenGetRepository:
        return (T) new LinkedinAccessTokenGetViewModel(LinkedinAccessTokengetRepository.Companion.getInstance());
      case twitterAccessTokenGetRepository:
        return (T) new TwitterAccessTokenGetViewModel(TwitterAccessTokengetRepository.Companion.getInstance());
      case LOGIN_REPOSITORY:
          // Unlike most branches, this one constructs the repository with new instead of fetching
          // it through getInstance. Each create call on this key therefore gives its login view
          // model a separate repository object.
          return (T) new LoginViewModel(new LoginRepository());
      case FEEDLIKEFAVORITE:
          return (T) new FeedLikeFavoriteViewModel(FeedLikeFavoriteRepository.getInstance());
      case REPLYLIKEFAVORITE:
          return (T) new ReplyLikeFavoriteViewModel(ReplyLikeFavoriteRepository.getInstance());
      case REPLYLOADMOREREPOSITORY:
          return (T) new ReplyLoadMoreViewModel(ReplyLoadMoreRepository.getInstance());
      case REPLYREPOSITORY:
          // Uses the imported ReplyViewModel and ReplyRepository. The REPLYREPOSITORYKOTLIN branch
          // below builds different classes that have the same simple names.
          return (T) new ReplyViewModel(ReplyRepository.getInstance());
      case REPLYREPOSITORYKOTLIN:
        // Fully qualified names are needed because the simple names ReplyViewModel and
        // ReplyRepository already refer to the imports used by the REPLYREPOSITORY branch. This
        // pair comes from the reply.viewmodel and reply.reprository packages, and this view model
        // also takes a SchedulerProvider.
        return (T) new com.oblalin.aurora.zeus.viewmodels.reply.viewmodel.ReplyViewModel(com.oblalin.aurora.zeus.viewmodels.reply.reprository.ReplyRepository.Companion.getInstance(),new SchedulerProvider());
      case REPLYWRITEPOST:
        return (T) new ReplyAddPostViewModel(ReplyAddPostRepository.getInstance());
      case endorsementlikeUnlikeViewModel:
        return (T) new EndorsementlikeUnlikeViewModel(EndorsementLikeUnlikeRepository.Companion.getInstance());
      case ALBUMVIEWERREPOSITORY:
        return (T) new AlbumViewerViewModel(AlbumViewerRepository.Companion.getInstance(),new SchedulerProvider());
      case FEEDPOLLVOTE:
          // FeedPollRepository is reached through its companion, while the neighbouring feed
          // branches call getInstance statically. Each call must match how that repository
          // declares its accessor, or this class will not compile.
          return (T) new FeedPollViewModel(FeedPollRepository.Companion.getInstance());
      case FEEDLINKVIEW:
          return (T) new FeedLinkViewModel(FeedLinkViewRepository.getInstance());
      case SITEABOUTREPOSITORY:
        return (T) new SiteAboutViewModel(SiteAboutRepository.Companion.getInstance(), new SchedulerProvider());
      case SEARCHAUTOCOMPLETE:
          return (T) new SearchAutoCompleteViewModel(SearchAutoCompleteRepository.getInstance());
      case SEARCHDETAILREPROSITORY:
        return (T) new SearchDetailViewModel(SearchDetailReprository.Companion.getInstance(), new SchedulerProvider());
      case ALERTDATA:
          return (T) new AlertViewModel(AlertDataRepository.Companion.getInstance());
      case siteListRepository:
          return (T) new SiteListViewModel(SiteListRepository.Companion.getInstance(),new SchedulerProvider());
      case SITEFOLLOWMEMBERSHIP:
          return (T) new SiteFollowMemberViewmodel(SiteFollowMemberRepository.Companion.getInstance(), new SchedulerProvider());
      case NOTIFICATIONREPOSITORY:
          return (T) new NotificationViewModel(NotificationRepository.Companion.getInstance(), new SchedulerProvider());
      case peopleFilterRepository:
          return (T) new PeopleFilterViewModel(PeopleFilterRepository.Companion.getInstance());
      case profileAboutRepository:
          return (T) new ProfileAboutViewModel(ProfileAboutRepository.Companion.getInstance());
        case pageRepository:
        return (T) new PageViewModel(PageRepository.Companion.getInstance(), new SchedulerProvider());

        case HELPFEEDBACKREPOSITORY:
        return (T) new HelpFeedbackViewModel(HelpFeedbackReprositiory.Companion.getInstance());

        case organizesrRepository:
        return (T) new OrganizersViewModel(OrganizersRepository.Companion.getInstance(),new SchedulerProvider());

        case MUSTREADREPOSITORY:
        return (T) new MustReadViewModel(MustReadReprository.Companion.getInstance(), new SchedulerProvider());
        case FAVOURITECONTENTREPOSITORY:
        return (T) new FavouriteContentViewModel(FavouriteContentRepository.Companion.getInstance(),new SchedulerProvider());
        case FAVOURITEPEOPLEREPOSITORY:
        return (T) new FavouritePeopleViewModel(FavouritePeopleRepository.Companion.getInstance(),new SchedulerProvider());
        case FAVOURITEFILEREPOSITORY:
        return (T) new FavoriteFileViewModel(FavoriteFileRepository.Companion.getInstance(),new SchedulerProvider());
      case MENTIONREPOSITORY:
        // Like the sync view model, built with no arguments and given no repository.
        return (T) new MentionsViewModel();
      case APPROVE_REJECT_SITE_REPOSITORY:
          // Like the login branch, this one constructs its repository with new, so each create
          // call gives the view model its own SiteMembershipRequestRepository.
          return (T) new SiteMembershipRequestViewModel(new SiteMembershipRequestRepository());
      case SHARECONTENT:
        return (T) new ShareContentViewModel(ShareContentRepository.getInstance());
      case UPLOADFILEATTACHMENTREPOSITORY:
        return (T) new UploadFileAttachmentViewModel(UploadFileAttachmentRepository.getInstance());
      case SHAREPOINTFILELISTING:
        // Each external file listing branch pairs one provider's listing view model with that
        // provider's repository, fetched through a static getInstance.
        return (T) new SharePointFileListingViewModel(SharePointFileListingRepository.getInstance());
      case CRMFILELISTING:
        return (T) new CRMFileListingViewModel(CRMFileListingRepository.getInstance());
      case GOOGLEDRIVEFILELISTING:
        return (T) new GoogleDriveFileListingViewModel(GoogleDriveFileListingRepository.getInstance());
      case DROPBOXFILELISTING:
        return (T) new DropBoxFileListingViewModel(DropboxFileListingRepository.getInstance());
        case BOXFILELISTING:
        return (T) new BoxFileListingViewModel(BoxFileListingRepository.getInstance());
        case ONEDRIVEFILELISTING:
        return (T) new OneDriveFileListingViewModel(OneDriveFileListingRepository.getInstance());
      default:
        // Reached for FEEDREPOSITORY and for any key that matches no case. A mistyped key
        // therefore does not fail here; it quietly produces a FeedViewModel. Together with the
        // unchecked cast, the error only appears when the caller uses the result as the class it
        // expected.
        return (T) new FeedViewModel(FeedRepository.getInstance());
    }
  }
}
