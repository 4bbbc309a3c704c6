/*
 * Builds screen ViewModels for ViewModelProvider, choosing which one to construct from a string
 * key fixed when the factory is made, not from the class the provider asks for. A caller creates
 * the factory with one of the public key constants and hands it to a ViewModelProvider. The
 * provider calls create, which matches the stored key against a switch. Each case wires one
 * ViewModel to its repository, and many also get a fresh SchedulerProvider. Most repositories come
 * from a getInstance() accessor, and a few are built with new on each call. A key that matches no
 * case yields a FeedViewModel.
 */
package com.oblalin.aurora.sfcore.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.oblalin.aurora.sfcore.album.viewmodel.AlbumViewerViewModel;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.OrganizersRepository;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.OrganizersViewModel;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageRepository;
import com.oblalin.aurora.sfcore.contentdetail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.sfcore.favourites.content.reprository.FavouriteContentRepository;
import com.oblalin.aurora.sfcore.favourites.content.viewmodel.FavouriteContentViewModel;
import com.oblalin.aurora.sfcore.favourites.files.repository.FavoriteFileRepository;
import com.oblalin.aurora.sfcore.favourites.people.reprository.FavouritePeopleRepository;
import com.oblalin.aurora.sfcore.favourites.people.viewmodel.FavouritePeopleViewModel;
import com.oblalin.aurora.sfcore.favourites.sites.reprository.FavouriteSitesRepository;
import com.oblalin.aurora.sfcore.favourites.sites.viewmodel.FavouriteSitesViewModel;
import com.oblalin.aurora.sfcore.help.repository.HelpFeedbackReprositiory;
import com.oblalin.aurora.sfcore.help.viewmodel.HelpFeedbackViewModel;
import com.oblalin.aurora.sfcore.helper.SchedulerProvider;
import com.oblalin.aurora.sfcore.home.viewmodel.HomeRepository;
import com.oblalin.aurora.sfcore.home.viewmodel.HomeViewModel;
import com.oblalin.aurora.sfcore.home.viewmodel.SiteFollowMemberViewmodel;
import com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository;
import com.oblalin.aurora.sfcore.launchpad.viewmodel.LaunchpadViewModel;
import com.oblalin.aurora.sfcore.loginflow.login.LoginRepository;
import com.oblalin.aurora.sfcore.loginflow.login.LoginViewModel;
import com.oblalin.aurora.sfcore.mustread.reprository.MustReadReprository;
import com.oblalin.aurora.sfcore.mustread.viewmodel.MustReadViewModel;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.viewmodels.ExternalFileViewModel;
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsViewModel;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestRepository;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileRepository;
import com.oblalin.aurora.sfcore.newsletter.repo.NewsLetterRepository;
import com.oblalin.aurora.sfcore.newsletter.viewModel.NewsLetterViewModel;
import com.oblalin.aurora.sfcore.notification.viewmodel.NotificationRepository;
import com.oblalin.aurora.sfcore.notification.viewmodel.NotificationViewModel;
import com.oblalin.aurora.sfcore.repository.AlertDataRepository;
import com.oblalin.aurora.sfcore.repository.Feed.FeedAttachRepository;
import com.oblalin.aurora.sfcore.repository.Feed.FeedLikeFavoriteRepository;
import com.oblalin.aurora.sfcore.repository.Feed.FeedLinkViewRepository;
import com.oblalin.aurora.sfcore.repository.Feed.FeedPollRepository;
import com.oblalin.aurora.sfcore.repository.Feed.FeedRepository;
import com.oblalin.aurora.sfcore.repository.PeopleTab.PeopleFilterRepository;
import com.oblalin.aurora.sfcore.repository.PeopleTab.PeopleTabRepository;
import com.oblalin.aurora.sfcore.repository.Profile.ProfileAboutRepository;
import com.oblalin.aurora.sfcore.repository.Profile.ProfileBlogListRepository;
import com.oblalin.aurora.sfcore.repository.ProfileRedesign.EndorsementLikeUnlikeRepository;
import com.oblalin.aurora.sfcore.repository.ProfileRedesign.ProfilePublishedContentRepository;
import com.oblalin.aurora.sfcore.repository.ProfileRedesign.ProfileRedesignRepository;
import com.oblalin.aurora.sfcore.repository.Search.SearchAutoCompleteRepository;
import com.oblalin.aurora.sfcore.repository.ShareContentRepository;
import com.oblalin.aurora.sfcore.repository.UploadFileAttachmentRepository;
import com.oblalin.aurora.sfcore.repository.VideoFileDetailRepository;
import com.oblalin.aurora.sfcore.repository.WritePostRepository;
import com.oblalin.aurora.sfcore.repository.orgChart.OrganizationChartRepository;
import com.oblalin.aurora.sfcore.repository.reply.ReplyAddPostRepository;
import com.oblalin.aurora.sfcore.repository.reply.ReplyLikeFavoriteRepository;
import com.oblalin.aurora.sfcore.repository.reply.ReplyLoadMoreRepository;
import com.oblalin.aurora.sfcore.repository.reply.ReplyRepository;
import com.oblalin.aurora.sfcore.repository.socialCamapign.ConnectAppRepository;
import com.oblalin.aurora.sfcore.repository.socialCamapign.LinkedinAccessTokengetRepository;
import com.oblalin.aurora.sfcore.repository.socialCamapign.SaveTokenAppRepository;
import com.oblalin.aurora.sfcore.repository.socialCamapign.SingleSocialCampaignInfoRepository;
import com.oblalin.aurora.sfcore.repository.socialCamapign.SocialCampaignRepository;
import com.oblalin.aurora.sfcore.repository.socialCamapign.TwitterAccessTokengetRepository;
import com.oblalin.aurora.sfcore.search.viewModel.AutoCompleteSearchViewModel;
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListRepository;
import com.oblalin.aurora.sfcore.sitelisting.viewmodel.SiteListViewModel;
import com.oblalin.aurora.sfcore.siterequest.repository.SiteRequestRepository;
import com.oblalin.aurora.sfcore.siterequest.viewmodels.SiteRequestViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedAttachmentViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLikeFavoriteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedLinkViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedPollViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Feed.FeedViewModel;
import com.oblalin.aurora.sfcore.viewmodels.PeopleTab.PeopleFilterViewModel;
import com.oblalin.aurora.sfcore.viewmodels.PeopleTab.PeopleViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Profile.ProfileAboutViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Profile.ProfileBlogListViewModel;
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.EndorsementlikeUnlikeViewModel;
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfilePublishedContentViewModel;
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignFollowFavoriteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.ProfileRedesign.ProfileRedesignViewModel;
import com.oblalin.aurora.sfcore.viewmodels.Search.SearchAutoCompleteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.orgChart.OrganizationChartViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyAddPostViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLikeFavoriteViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyLoadMoreViewModel;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.ConnectAppViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.LinkedinAccessTokenGetViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.SaveTokenAppViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.SingleSocialCampaignInfoViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.SocialCampaignViewModel;
import com.oblalin.aurora.sfcore.viewmodels.socialCamapign.TwitterAccessTokenGetViewModel;
import com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoFileDetailViewModel;

/**
 * Overriding create replaces the reflective no-argument construction that NewInstanceFactory would
 * otherwise do, so the ViewModels built here may take constructor arguments. ViewModelProvider
 * calls create only when its ViewModelStore holds no ViewModel under the requested key, so reuse
 * of an existing instance is handled by the provider, not by this factory.
 */
public class BaseViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Each constant below is a selector key that callers pass to the constructor. It is matched by
     * its string value, not by its field name. Every one used in create is a case label, so they
     * must stay compile-time constants with distinct values, and javac rejects two labels that
     * hold the same string. Callers should pass the constant rather than retyping the literal,
     * because a misspelled string silently reaches the fallback at the end of create.
     */
    public static final String FEEDLINKVIEW = "feedLinkView";
    public static final String FEEDPOLLVOTE = "feedPollVote";
    public static final String FEEDLIKEFAVORITE = "feedLikeFavorite";
    /**
     * These camelCase keys play exactly the same role as the upper-case ones. Naming style has no
     * effect on how they are matched.
     */
    public static final String profileRepository = "profileRepository";
    public static final String peopleTabRepository = "peopleTabRepository";
    public static final String peopleFilterRepository = "peopleFilterRepository";
    public static final String profileAboutRepository = "profileAboutRepository";
    public static final String endorsementlikeUnlikeViewModel = "endorsementlikeUnlikeViewModel";
    public static final String twitterAccessTokenGetRepository = "twitterAccessTokenGetRepository";
    public static final String linkedinAccessTokenGetRepository = "linkedinAccessTokenGetRepository";
    public static final String socialCampaignRepository = "socialCampaignRepository";
    public static final String singlesocialCampaignRepository = "singlesocialCampaignRepository";
    public static final String saveAppTokenRepository = "saveAppTokenRepository";
    public static final String profileBlogListRepository = "profileBlogListRepository";
    public static final String connectAppRepository = "connectAppRepository";
    public static final String organizesrRepository = "organizesrRepository";
    public static final String pageRepository = "pageRepository";
    public static final String siteRequestRepository = "siteRequestRepository";
    public static final String LAUNCHPADREPOSITORY = "launchPadRepository";
    public static final String profileFollowFavoriteRepository = "profileFollowFavoriteRepository";
    public static final String MUSTREADREPOSITORY = "mustReadRepository";
    public static final String siteListRepository = "siteListRepository";
    public static final String homeRepository = "homeRepository";
    public static final String publisedContentRepository = "publisedContentRepository";
    public static final String NOTIFICATIONREPOSITORY = "notificationRepository";
    public static final String FAVOURITESITESREPOSITORY = "favouriteSitesRepository";
    public static final String FAVOURITEPEOPLEREPOSITORY = "favouritePeopleRepository";
    public static final String FAVOURITECONTENTREPOSITORY = "favouriteContentRepository";
    public static final String ORGANIZATIONCHART = "orgChart";
    public static final String NEWS_LETTER = "news_letter";
    public static final String VIDEOFILEDETAILS = "videoFileDetails";
    public static final String ATTACHMENTREPOSITORY = "attachRepository";
    public static final String HELPFEEDBACKREPOSITORY = "helpFeedbackRepository";
    public static final String LOGIN_REPOSITORY = "loginRepository";
    /**
     * The stored value, not the field name, is what create compares against, so this key must be
     * passed as the constant.
     */
    public static final String ALERTDATA = "alterData";
    public static final String REPLYWRITEPOST = "replyWritePost";
    public static final String REPLYREPOSITORY = "replyRepository";
    public static final String REPLYREPOSITORYKOTLIN = "replyRepositoryKotlin";
    public static final String UPLOADFILEATTACHMENTREPOSITORY ="uploadFileAttachmentRepository";
    public static final String WRITEPOSTREPOSITORY ="writePostRepository";
    public static final String SEARCHAUTOCOMPLETE = "searchAutoComplete";
    public static final String FEEDREPOSITORY = "feedRepository";
    public static final String MENTIONREPOSITORY = "mentionRepository";
    public static final String SHARECONTENT = "shareContent";
    public static final String REPLYLIKEFAVORITE = "replyLikeFavorite";
    public static final String REPLYLOADMOREREPOSITORY = "replyLoadMoreRepository";
    /**
     * The match is a case-sensitive String.equals comparison, so only this exact upper-case value
     * selects the ExternalFileViewModel case.
     */
    public static final String EXTERNALFILEPREVIEW = "EXTERNALFILEPREVIEW";
    public static final String ALBUMVIEWERREPOSITORY = "albumViewerRepository";
    public static final String APPS_VIEW_MODEL = "apps_view_model";
    public static final String NOTIFICATION_REPOSITORY = "notificationRepositoryNew";
    public static final String SITEFOLLOWMEMBERSHIP = "siteMembershipRepository";
    public static final String APPROVE_REJECT_SITE_REPOSITORY = "membershipRequestRepository";
    public static final String LINKS_VIEW_MODEL = "links_view_model";
    public static final String SITE_FILE_REPOSITORY = "siteDashboardFileRepository";
    public static final String FAVOURITEFILEREPOSITORY = "favouriteFileRepository";
    public static final String FAVOURITEVIDEOREPOSITORY = "favouriteVideoRepository";
    public static final String VIDEOEDITDETAILS = "videoEdit";
    public static final String SEARCHDETAILREPROSITORY = "searchDetailRepository";
    public static final String GLOBAL_SEARCH_TOP = "global_search_top";
    public static final String GLOBAL_SEARCH_PEOPLE_REPO = "global_search_people_repo";
    public static final String GLOBAL_FILE_VIEW_MODEL = "global_file_view_model";
    public static final String GLOBAL_FILE_BOX_VIEW_MODEL = "global_file_box_view_model";
    public static final String GLOBAL_FILE_DRIVE_BOX_VIEW_MODEL = "global_file_drive_box_view_model";
    public static final String GLOBAL_FILE_ONE_DRIVE_VIEW_MODEL = "global_file_one_drive_view_model";
    public static final String GLOBAL_FILE_GOOGLE_DRIVE_VIEW_MODEL = "global_file_google_drive_view_model";
    public static final String GLOBAL_FILE_CRM_FILE_VIEW_MODEL = "global_file_crm_file_view_model";
    public static final String GLOBAL_FILE_SHARE_POINT_VIEW_MODEL = "global_file_share_point_view_model";
    public static final String AUTO_COMPLETE_SEARCH = "auto_complete_search";
    public static final String SYNC_DATA_REPO = "syncDataRepo";
    public static final String CONFLUENCEFILELISTING = "confluenceFileListing";
    public static final String KALTURAVIDEOPLAYRREPOSITORY = "kalturaVideoPlayRepository";
    public static final String UPLOADVIDEOREPROSITORY = "uploadVideoRepository";
    /**
     * Read on every create call. The field is public and non-final, so reassigning it changes
     * which ViewModel the next create builds. A factory already handed to a provider keeps
     * whatever value the field holds at the moment the provider calls create.
     */
    public String type;

    /**
     * Only stores the key. Nothing is checked until create runs, so an unknown string is accepted
     * here and later produces the FeedViewModel fallback.
     */
    public BaseViewModelFactory(String type) {
        this.type = type;
    }

    /**
     * Returns a new ViewModel chosen only by type, while modelClass is never read. The caller must
     * pair the key with the class it asks for. Because the (T) casts are unchecked under erasure,
     * a mismatch such as the key FEEDPOLLVOTE with AppsViewModel.class passes here and fails with
     * a ClassCastException where the caller uses the result. For example, "feedPollVote" matches
     * FEEDPOLLVOTE and returns a FeedPollViewModel built on
     * FeedPollRepository.Companion.getInstance().
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Switching on a String throws NullPointerException when type is null, so a factory built
        // with null fails on the first create. The arrow-form cases never fall through, and each
        // block returns, so control only leaves the switch when no label matched.
        switch (type) {
            // The profileFollowFavoriteRepository case below gets its repository from the same
            // ProfileRedesignRepository.Companion.getInstance() call, so any state that accessor
            // keeps is seen by both ViewModels.
            case profileRepository -> {
                return (T) new ProfileRedesignViewModel(ProfileRedesignRepository.Companion.getInstance());
            }
            case profileAboutRepository -> {
                return (T) new ProfileAboutViewModel(ProfileAboutRepository.Companion.getInstance());
            }
            case profileBlogListRepository -> {
                return (T) new ProfileBlogListViewModel(ProfileBlogListRepository.Companion.getInstance());
            }
            // Plain getInstance() calls a static method on the repository class. Elsewhere,
            // Companion.getInstance() reaches the accessor through a Kotlin companion object, as
            // Java code must when that function is not marked static for the JVM.
            case REPLYLIKEFAVORITE -> {
                return (T) new ReplyLikeFavoriteViewModel(ReplyLikeFavoriteRepository.getInstance());
            }
            case REPLYWRITEPOST -> {
                return (T) new ReplyAddPostViewModel(ReplyAddPostRepository.getInstance());
            }
            // This key builds the imported ReplyViewModel. REPLYREPOSITORYKOTLIN further down
            // builds a different class with the same simple name.
            case REPLYREPOSITORY -> {
                return (T) new ReplyViewModel(ReplyRepository.getInstance());
            }
            case peopleTabRepository -> {
                return (T) new PeopleViewModel(PeopleTabRepository.Companion.getInstance());
            }
            case peopleFilterRepository -> {
                return (T) new PeopleFilterViewModel(PeopleFilterRepository.Companion.getInstance());
            }
            case twitterAccessTokenGetRepository -> {
                return (T) new TwitterAccessTokenGetViewModel(TwitterAccessTokengetRepository.Companion.getInstance());
            }
            case linkedinAccessTokenGetRepository -> {
                return (T) new LinkedinAccessTokenGetViewModel(LinkedinAccessTokengetRepository.Companion.getInstance());
            }
            case socialCampaignRepository -> {
                return (T) new SocialCampaignViewModel(SocialCampaignRepository.Companion.getInstance());
            }
            case singlesocialCampaignRepository -> {
                return (T) new SingleSocialCampaignInfoViewModel(SingleSocialCampaignInfoRepository.Companion.getInstance());
            }
            case saveAppTokenRepository -> {
                return (T) new SaveTokenAppViewModel(SaveTokenAppRepository.Companion.getInstance());
            }
            case connectAppRepository -> {
                return (T) new ConnectAppViewModel(ConnectAppRepository.Companion.getInstance());
            }
            // Cases that take a SchedulerProvider get a new one on every create call, so no
            // scheduler object is shared between ViewModels through this factory.
            case organizesrRepository -> {
                return (T) new OrganizersViewModel(OrganizersRepository.Companion.getInstance(), new SchedulerProvider());
            }
            case pageRepository -> {
                return (T) new PageViewModel(PageRepository.Companion.getInstance(), new SchedulerProvider());
            }
            case ORGANIZATIONCHART -> {
                return (T) new OrganizationChartViewModel(OrganizationChartRepository.Companion.getInstance());
            }
            case siteRequestRepository -> {
                return (T) new SiteRequestViewModel(SiteRequestRepository.Companion.getInstance(), new SchedulerProvider());
            }
            // APPS_VIEW_MODEL later also calls LaunchpadRepository.Companion.getInstance(), so
            // this ViewModel and AppsViewModel share whatever that accessor returns.
            case LAUNCHPADREPOSITORY -> {
                return (T) new LaunchpadViewModel(LaunchpadRepository.Companion.getInstance(), new SchedulerProvider());
            }
            // This case uses the same repository accessor as the profileRepository case but builds
            // the follow/favourite ViewModel instead.
            case profileFollowFavoriteRepository -> {
                return (T) new ProfileRedesignFollowFavoriteViewModel(ProfileRedesignRepository.Companion.getInstance());
            }
            case MUSTREADREPOSITORY -> {
                return (T) new MustReadViewModel(MustReadReprository.Companion.getInstance(), new SchedulerProvider());
            }
            case siteListRepository -> {
                return (T) new SiteListViewModel(SiteListRepository.Companion.getInstance(), new SchedulerProvider());
            }
            case homeRepository -> {
                return (T) new HomeViewModel(HomeRepository.Companion.getInstance(), new SchedulerProvider());
            }
            case publisedContentRepository -> {
                return (T) new ProfilePublishedContentViewModel(ProfilePublishedContentRepository.Companion.getInstance());
            }

            // NOTIFICATIONREPOSITORY holds "notificationRepository". A caller must pass that exact
            // value to reach this case.
            case NOTIFICATIONREPOSITORY -> {
                return (T) new NotificationViewModel(NotificationRepository.Companion.getInstance(), new SchedulerProvider());
            }


            case FAVOURITESITESREPOSITORY -> {
                return (T) new FavouriteSitesViewModel(FavouriteSitesRepository.Companion.getInstance(), new SchedulerProvider());

            }
            case FAVOURITEPEOPLEREPOSITORY -> {
                return (T) new FavouritePeopleViewModel(FavouritePeopleRepository.Companion.getInstance(), new SchedulerProvider());
            }
            case FAVOURITECONTENTREPOSITORY -> {
                return (T) new FavouriteContentViewModel(FavouriteContentRepository.Companion.getInstance(), new SchedulerProvider());

            }
            case NEWS_LETTER -> {
                return (T) new NewsLetterViewModel(NewsLetterRepository.Companion.getInstance());

            }
            case VIDEOFILEDETAILS -> {
                return (T) new VideoFileDetailViewModel(VideoFileDetailRepository.Companion.getInstance(),
                        new SchedulerProvider());

            }
            case HELPFEEDBACKREPOSITORY -> {
                return (T) new HelpFeedbackViewModel(HelpFeedbackReprositiory.Companion.getInstance());
            }

            // A new LoginRepository is made on every call, so each LoginViewModel the provider
            // creates gets its own repository rather than one shared instance.
            case LOGIN_REPOSITORY -> {
                return (T) new LoginViewModel(new LoginRepository());
            }

            // AlertViewModel is neither imported nor fully qualified, so Java resolves it in this
            // class's own package. The same holds for UploadFileAttachmentViewModel,
            // WritePostViewModel, MentionsViewModel and ShareContentViewModel below.
            case ALERTDATA -> {
                return (T) new AlertViewModel(AlertDataRepository.Companion.getInstance());

            }
            case UPLOADFILEATTACHMENTREPOSITORY -> {
                return (T) new UploadFileAttachmentViewModel(UploadFileAttachmentRepository.getInstance());
            }
            case WRITEPOSTREPOSITORY -> {
                return (T) new WritePostViewModel(WritePostRepository.getInstance());
            }
            case SEARCHAUTOCOMPLETE -> {
                return (T) new SearchAutoCompleteViewModel(SearchAutoCompleteRepository.getInstance());
            }
            // This case builds the same thing as the fallback after the switch, so a FeedViewModel
            // alone does not show whether FEEDREPOSITORY or an unrecognised key was passed.
            case FEEDREPOSITORY -> {
                return (T) new FeedViewModel(FeedRepository.getInstance());
            }
            case ATTACHMENTREPOSITORY -> {
                return (T) new FeedAttachmentViewModel(FeedAttachRepository.getInstance());
            }
            case FEEDLIKEFAVORITE -> {
                return (T) new FeedLikeFavoriteViewModel(FeedLikeFavoriteRepository.getInstance());
            }
            case FEEDLINKVIEW -> {
                return (T) new FeedLinkViewModel(FeedLinkViewRepository.getInstance());
            }
            case FEEDPOLLVOTE -> {
                return (T) new FeedPollViewModel(FeedPollRepository.Companion.getInstance());
            }
            case endorsementlikeUnlikeViewModel -> {
                return (T) new EndorsementlikeUnlikeViewModel(EndorsementLikeUnlikeRepository.Companion.getInstance());
            }
            // The view model and repository are written fully qualified because their simple
            // names, ReplyViewModel and ReplyRepository, are already taken by the imports used in
            // the REPLYREPOSITORY case. Using the short names here would select the wrong classes.
            case REPLYREPOSITORYKOTLIN -> {
                return (T) new com.oblalin.aurora.sfcore.viewmodels.reply.viewmodel.ReplyViewModel(com.oblalin.aurora.sfcore.viewmodels.reply.reprository.ReplyRepository.Companion.getInstance(), new SchedulerProvider());
            }
            // MentionsViewModel takes no constructor arguments, so nothing is injected for this
            // key.
            case MENTIONREPOSITORY -> {
                return (T) new MentionsViewModel();
            }
            case SHARECONTENT -> {
                return (T) new ShareContentViewModel(ShareContentRepository.getInstance());
            }
            case REPLYLOADMOREREPOSITORY -> {
                return (T) new ReplyLoadMoreViewModel(ReplyLoadMoreRepository.getInstance());
            }

            // Built with no repository or scheduler. Any data source this ViewModel uses is
            // obtained inside it, not passed in from here.
            case EXTERNALFILEPREVIEW -> {
                return (T) new ExternalFileViewModel();
            }
            case ALBUMVIEWERREPOSITORY -> {
                // The album repository is named by its full package path because it is not
                // imported. The ViewModel still gets its own new SchedulerProvider, like the other
                // scheduler-taking cases.
                return (T) new AlbumViewerViewModel(com.oblalin.aurora.sfcore.album.reprositiry.AlbumViewerRepository.Companion.getInstance(), new SchedulerProvider());
            }

            case APPS_VIEW_MODEL -> {
                return (T) new AppsViewModel(com.oblalin.aurora.sfcore.launchpad.reprository.LaunchpadRepository.Companion.getInstance());
            }


            case SITEFOLLOWMEMBERSHIP -> {
                return (T) new SiteFollowMemberViewmodel(com.oblalin.aurora.sfcore.home.viewmodel.SiteFollowMemberRepository.Companion.getInstance(), new SchedulerProvider());
            }
            // The ViewModel is fully qualified because it is not imported, and its repository is
            // built with new each time, so membership-request state is not shared between
            // ViewModel instances through this factory.
            case APPROVE_REJECT_SITE_REPOSITORY -> {
                return (T) new com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership.SiteMembershipRequestViewModel(new SiteMembershipRequestRepository());
            }
            case LINKS_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.navigation_drawer.links.LinksViewModel(com.oblalin.aurora.sfcore.navigation_drawer.links.LinksRepository.Companion.getInstance());
            }
            // Like the membership-request case, each SiteDashboardFileViewModel gets a newly
            // constructed SiteDashboardFileRepository.
            case SITE_FILE_REPOSITORY -> {
                return (T) new com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileViewModel(new SiteDashboardFileRepository());
            }
            // The favourites file ViewModel takes a shared repository from the Kotlin companion
            // accessor plus a new SchedulerProvider.
            case FAVOURITEFILEREPOSITORY -> {
                return (T) new com.oblalin.aurora.sfcore.favourites.files.viewmodel.FavoriteFileViewModel(FavoriteFileRepository.Companion.getInstance(), new SchedulerProvider());
            }
            case FAVOURITEVIDEOREPOSITORY -> {
                return (T) new com.oblalin.aurora.sfcore.favourites.video.viewmodel.VideoFavouriteViewModel(com.oblalin.aurora.sfcore.favourites.video.repository.VideoFavouriteRepository.Companion.getInstance());
            }
            case VIDEOEDITDETAILS -> {
                return (T) new com.oblalin.aurora.sfcore.viewmodels.videodetails.VideoEditViewModel(com.oblalin.aurora.sfcore.repository.VideoFileEditRepository.Companion.getInstance(), new SchedulerProvider());
            }
            // Despite the key's name, this case creates a no-argument GlobalSearchVideoViewModel
            // and passes in no repository.
            case SEARCHDETAILREPROSITORY -> {
                return (T) new com.oblalin.aurora.sfcore.videosearch.viewmodel.GlobalSearchVideoViewModel();
            }
            case GLOBAL_SEARCH_TOP -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.top.viewModel.GlobalSearchTopViewModel();
            }
            case GLOBAL_SEARCH_PEOPLE_REPO -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.people.viewModel.GlobalSearchPeopleViewModel();
            }

            // Each of the seven file-search keys constructs its own GlobalSearchFileRepo, so the
            // common, Box, CRM, SharePoint, OneDrive, Google Drive and Dropbox-style ViewModels
            // never share one repository instance, even when created together.
            case GLOBAL_FILE_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchFilesCommonViewModel(new com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo());
            }
            case GLOBAL_FILE_BOX_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchBoxViewModel(new com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo());
            }
            case GLOBAL_FILE_CRM_FILE_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchCrmFileViewModel(new com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo());
            }
            case GLOBAL_FILE_SHARE_POINT_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchSharePointViewModel(new com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo());
            }
            case GLOBAL_FILE_ONE_DRIVE_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchOneDriveViewModel(new com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo());
            }
            case GLOBAL_FILE_GOOGLE_DRIVE_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchGoogleDriveViewModel(new com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo());
            }
            case GLOBAL_FILE_DRIVE_BOX_VIEW_MODEL -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.files.viewModel.GlobalSearchDriveBoxViewModel(new com.oblalin.aurora.sfcore.globalsearchfiles.files.repo.GlobalSearchFileRepo());
            }

            // AutoCompleteSearchViewModel is imported and takes no arguments. It is separate from
            // the SEARCHAUTOCOMPLETE case, which builds SearchAutoCompleteViewModel with a
            // repository.
            case AUTO_COMPLETE_SEARCH -> {
                return (T) new AutoCompleteSearchViewModel();
            }

            // SyncAppDataViewModel is created with no arguments, and the key value "syncDataRepo"
            // is the only thing that selects it.
            case SYNC_DATA_REPO -> {
                return (T) new com.oblalin.aurora.sfcore.SyncData.viewModel.SyncAppDataViewModel();
            }

            // The Confluence listing ViewModel is created with no arguments, fully qualified
            // because its package is not imported.
            case CONFLUENCEFILELISTING -> {
                return (T) new com.oblalin.aurora.sfcore.globalsearchfiles.confulence.viewModel.GlobalSearchConfluenceFileViewModel();
            }

        }
        // Reached only when type equals none of the case labels. For example, a factory built with
        // "unknownKey" returns a FeedViewModel on FeedRepository.getInstance(), the same as
        // FEEDREPOSITORY. If the caller asked for another class, the mismatch surfaces later as a
        // ClassCastException.
        return (T) new FeedViewModel(FeedRepository.getInstance());
    }
}
