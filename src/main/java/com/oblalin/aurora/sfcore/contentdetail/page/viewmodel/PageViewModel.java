/*
 * Loads one content item and turns it into values the detail screens observe.
 * fetchContentFromRepository sends the request; manipulateNetworkResponse either picks an error
 * state or, after an optional inline video rewrite, hands the result to showResult, whose
 * setDataToView fills the must-read, title, topics, files, album or event sections and lets
 * setContentStatus apply moderation states last. Published content then loads related content and
 * starts the sentiment flows. User actions (must-read, approve/reject, RSVP, album paging) change
 * the screen first and call the server afterwards, and some undo the change on failure. The action
 * methods rely on the ids and type stored by the load.
 */
package com.oblalin.aurora.sfcore.contentdetail.page.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.JsonObject;
import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.commons.i10.LocaleManager;
import com.oblalin.aurora.commons.utils.FontCache;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.AlbumMedia;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.InlineImage;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfFile;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfInlineVideo;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ListOfOrganizer;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Result;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.Rsvp;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.contentdetail.constant.ContentConstantKt;
import com.oblalin.aurora.sfcore.contentdetail.models.Attending;
import com.oblalin.aurora.sfcore.contentdetail.models.CachedContentImage;
import com.oblalin.aurora.sfcore.contentdetail.models.MustReadDetail;
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentCheck;
import com.oblalin.aurora.sfcore.contentdetail.models.sentiment.SentimentToken;
import com.oblalin.aurora.sfcore.contentdetail.util.InlineImageCacheUtil;
import com.oblalin.aurora.sfcore.favourites.viewmodel.ContentBaseViewModel;
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.ContentListing;
import com.oblalin.aurora.sfcore.modelnew.home.contentListing.Latest;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.network.baseResponse.Resource;
import com.oblalin.aurora.sfcore.uploadvideo.model.GetKeyUploadVideo;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.EventStandardUtility;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.manager.SharedUserPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostUtility;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.zeus.bus.event.ReadUnreadEvent;
import com.oblalin.aurora.zeus.bus.eventbus.mustRead.ContentReadUnreadEventBus;
import com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail.ContentDetail;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State and actions of the page, blog, album and event detail screens. The screens observe the
 * LiveData and flows below; the data-binding layouts read them through the getters.
 */
public class PageViewModel extends ContentBaseViewModel implements SharedPostSpan.SharedSpanClickInterface {

    /**
     * All network work goes through this repository. The same object is also handed to the base
     * class, whose addToDisposable and setErrorUIObservable the callbacks here use.
     */
    private final PageRepository pageRepository;
    /**
     * Every Rx chain here subscribes on io() and observes on ui(), so the setValue calls in the
     * callbacks run on the thread ui() provides; LiveData setValue must be called on the main
     * thread.
     */
    private final BaseSchedulerProvider scheduler;

    /**
     * Holds the last shown Result. setErrorUI posts null here, so observers must treat a null
     * value as the empty state.
     */
    private final MutableLiveData<Result> pageLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<AlbumMedia>> albumMediaObserver = new MutableLiveData<>();
    private final MutableLiveData<List<ListOfOrganizer>> organizerListObserver = new MutableLiveData<>();
    private final MutableLiveData<List<Attending>> attendingListObserver = new MutableLiveData<>();
    private final MutableLiveData<SharedPost> siteCatogoryClick = new MutableLiveData<>();
    /**
     * Carries one inline image per value, either from the cache or from a finished download. An
     * observer that is inactive gets only the latest value once it becomes active again.
     */
    private final MutableLiveData<CachedContentImage> cachedImageData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> skeletonLayoutEnable = new MutableLiveData<>();
    private final MutableLiveData<Boolean> contentEnabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> broadcast = new MutableLiveData<>();
    private final MutableLiveData<String> titleMessage = new MutableLiveData<>();
    private final MutableLiveData<String> mustReadViewtTopdescription = new MutableLiveData<>();
    private final MutableLiveData<Integer> mustReadButtonVisibility = new MutableLiveData<>();
    private final MutableLiveData<Integer> mustReadTopViewVisiblity = new MutableLiveData<>();
    private final MutableLiveData<Integer> mustReadViewtTopUserlayoutVisiblity = new MutableLiveData<>();
    private final MutableLiveData<String> mustReadViewtTopUserImageUrl = new MutableLiveData<>();
    private final MutableLiveData<String> mustReadViewtTopUsertitle = new MutableLiveData<>();
    private final MutableLiveData<String> mustReadViewtTopUserdate = new MutableLiveData<>();
    private final MutableLiveData<String> mustReadViewtTopmessage = new MutableLiveData<>();
    private final MutableLiveData<Integer> mustReadViewBottomReadedlayout = new MutableLiveData<>();
    private final MutableLiveData<String> mustReadViewmBottomReadOn = new MutableLiveData<>();
    private final MutableLiveData<Integer> albumShowMoreButton = new MutableLiveData<>();
    /**
     * Holds the visibility of the page skeleton, VISIBLE while loading. refreshLayoutEnable keeps
     * at most one of this skeleton and the album skeleton visible.
     */
    private final MutableLiveData<Integer> hideSkeletonLayout_page = new MutableLiveData<>();
    private final MutableLiveData<Integer> hideSkeletonLayout_album = new MutableLiveData<>();
    private final MutableLiveData<Integer> approveRejectlayout = new MutableLiveData<>();
    private final MutableLiveData<Integer> likeFavoriteShareCommentBottomBarVisiblity = new MutableLiveData<>();
    private final MutableLiveData<Integer> userLineVisiblity = new MutableLiveData<>();
    private final MutableLiveData<String> approverejectTopUserdate = new MutableLiveData<>();
    private final MutableLiveData<String> approverejectTopdescription = new MutableLiveData<>();
    private final MutableLiveData<String> approverejectTopTitle = new MutableLiveData<>();
    private final MutableLiveData<Integer> approverejectTopViewVisiblity = new MutableLiveData<>();
    private final MutableLiveData<String> approverejectTopUsertitle = new MutableLiveData<>();
    private final MutableLiveData<String> approverejectTopUserImageUrl = new MutableLiveData<>();
    private final MutableLiveData<SpannableString> titlebarsiteCategoryName = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarContenttitle = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarUserImageUrl = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarUserName = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarUserdate = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarCoverImageUrl = new MutableLiveData<>();
    private final MutableLiveData<String> titleCaption = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarWebViewBody = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarPublishedlanguageHeading = new MutableLiveData<>();
    private final MutableLiveData<String> titlebarPublishedInButtontext = new MutableLiveData<>();
    private final MutableLiveData<List<ListOfFile>> filesviewListOfFiles = new MutableLiveData<>();
    private final MutableLiveData<Spanned> attachedfiletitlecount = new MutableLiveData<>();
    private final MutableLiveData<Integer> filesviewFilesize = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<Latest>> relatedContentListing = new MutableLiveData<>();
    private final MutableLiveData<Integer> relatedContentVisiblity = new MutableLiveData<>();
    private final MutableLiveData<SpannableString> topicsbarTopicsTextView = new MutableLiveData<>();
    private final MutableLiveData<GradientDrawable> addToCalender = new MutableLiveData<>();
    private final MutableLiveData<Integer> eventArrowVisibility = new MutableLiveData<>();
    private final MutableLiveData<String> monthDateObserver = new MutableLiveData<>();
    private final MutableLiveData<String> monthMonthObserver = new MutableLiveData<>();
    private final MutableLiveData<Spanned> eventTimeDateTimezone = new MutableLiveData<>();
    private final MutableLiveData<String> eventLocation = new MutableLiveData<>();
    private final MutableLiveData<String> rsvpAnswerText = new MutableLiveData<>();
    private final MutableLiveData<Integer> rsvpLayout = new MutableLiveData<>();
    private final MutableLiveData<Integer> rsvpLayoutYesNo = new MutableLiveData<>();
    private final MutableLiveData<Integer> mayBeVisiblity = new MutableLiveData<>();
    private final MutableLiveData<GradientDrawable> yesLayoutObserver = new MutableLiveData<>();
    private final MutableLiveData<GradientDrawable> noLayoutObserver = new MutableLiveData<>();
    private final MutableLiveData<GradientDrawable> maybeLayoutObserver = new MutableLiveData<>();
    private final MutableLiveData<Spanned> attendingCapacityText = new MutableLiveData<>();
    private final MutableLiveData<Spanned> rsvpByDueDate = new MutableLiveData<>();
    private final MutableLiveData<String> rsvpQuestionText = new MutableLiveData<>();
    private final MutableLiveData<String> eventBecomeFullView = new MutableLiveData<>();

    // Sentiment block
    private final MutableLiveData<Integer> sentimentParentUI = new MutableLiveData<>();
    private final MutableLiveData<Integer> sentimentFeedbackResultPageUI = new MutableLiveData<>();
    private final MutableLiveData<Integer> sentimentVotesCount = new MutableLiveData<>();
    private final MutableLiveData<String> sentimentVotesCountString = new MutableLiveData<>();
    /**
     * The brand colour is read once, when the view model is created, and is not updated
     * afterwards.
     */
    private final MutableLiveData<Integer> sentimentColor = new MutableLiveData<>(SharedPreferencesManager.getBrandColor());
    private final MutableLiveData<Resource<SentimentToken>> sentimentTokenData = new MutableLiveData<>();
    private final MutableStateFlow<String> sentimentQuestion = StateFlowKt.MutableStateFlow("");
    /**
     * Starts as null, and SentimentResponseGivenCollector reads null as an order to hide the
     * sentiment block. In this class only showAlreadyRatedView sets it. A StateFlow skips a value
     * equal to its current one, so setting the same SentimentCheck again does not run the
     * collector again.
     */
    private final MutableStateFlow<SentimentCheck> sentimentResponseGiven = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts as null, which SentimentCheckEnabledCollector ignores; only a false set later hides
     * the block.
     */
    private final MutableStateFlow<Boolean> sentimentCheckEnabled = StateFlowKt.MutableStateFlow(null);

    /**
     * This one list object is posted to albumMediaObserver on every change, so observers always
     * receive the same instance, grown or cleared.
     */
    private final ArrayList<AlbumMedia> albumMediaList = new ArrayList<>();
    private final ArrayList<Attending> attendingList = new ArrayList<>();
    /**
     * Holds at most the first three attached files. The same instance is posted to
     * filesviewListOfFiles and returned by getFilesListThree.
     */
    private final ArrayList<ListOfFile> filesListThree = new ArrayList<>(3);
    private final ArrayList<Latest> relatedContent = new ArrayList<>();
    /**
     * Copied from the result when native video is on. videoProcessing changes the statuses of its
     * entries: 1 becomes 20 once the status request is sent, and 2 once the video is ready and the
     * server has accepted the update.
     */
    private final ArrayList<ListOfInlineVideo> listOfInlineVideos = new ArrayList<>();
    /**
     * setAddToCalender restyles and reposts this same object on each call instead of creating a
     * new one.
     */
    private final GradientDrawable addToCalendarDrawable = new GradientDrawable();
    // The RSVP tabs: yes is the first child, maybe (or no, without a maybe option) the last.
    private final GradientDrawable tabFirstSelected = new GradientDrawable();
    private final GradientDrawable tabFirstUnselected = new GradientDrawable();
    private final GradientDrawable tabCenterSelected = new GradientDrawable();
    private final GradientDrawable tabCenterUnselected = new GradientDrawable();
    private final GradientDrawable tabLastSelected = new GradientDrawable();
    private final GradientDrawable tabLastUnselected = new GradientDrawable();

    /**
     * Set when the detail request starts and cleared by its callbacks. The attendee and inline
     * image callbacks also clear it.
     */
    private boolean isLoading = false;
    private boolean isViewEventSent = false;
    private boolean isPullToRefreshRequire = false;
    /**
     * Starts from the bundle flag, and setDataToView clears it for published content. It chooses
     * between the approve/reject layout and the like/share bottom bar.
     */
    private boolean isContentForModeration = false;
    /**
     * Used only to decide whether the must-read sender row is shown.
     */
    private boolean fromNotification = false;
    /**
     * Number of album items in albumMediaList, and the start index of the next page.
     */
    private int subImagesLoaded = 0;
    /**
     * Holds the requested type until setDataToView replaces it with the server's type. The
     * skeleton choice and the album and event branches read it.
     */
    private String contentType = "";
    /**
     * Every later request of this screen uses this id: attendees, RSVP, must read, approve/reject
     * and moderation history. Related content uses the id from the result instead.
     */
    private String contentId = "";
    /**
     * Filled by setTitleData from the result's site. For content without a site it keeps its
     * earlier value ("" on a first load), and that value is what getAttandingDataApi and
     * approveRejectApiCall send.
     */
    private String siteId = "";
    /**
     * The body exactly as received, before any video rewrite. videoProcessing always starts again
     * from this copy.
     */
    private String htmlBody = "";
    /**
     * The player base URL from the upload key reply. videoProcessing appends the entry id and the
     * player flags to it.
     */
    private String playerUrl = "";

    // RSVP state: the answer given ("y", "n", "m" or "none"), the counts and the notices.
    private String rsvpRespondedWith = "none";
    /**
     * Replaced on each load, after which only rsvpAction changes the attending count, without
     * asking the server again. A capacity of 0 means there is no limit.
     */
    private int attandingCount = 0;
    private int capacityCount = 0;

    /**
     * The repository also goes to ContentBaseViewModel, and the scheduler decides the threads of
     * every request made here.
     */
    public PageViewModel(PageRepository pageRepository, BaseSchedulerProvider scheduler) {
        super(pageRepository);
        this.pageRepository = pageRepository;
        this.scheduler = scheduler;
    }

    // ******************* Loading ****************

    /**
     * bundle holds fromNotification, contentType, contentId and isForContentApproval. A reload
     * after a pull to refresh keeps the current page on screen instead of the skeleton.
     */
    public void fetchContentFromRepository(Bundle bundle, Context context, boolean calledAfterComment) {
        // A missing key gives "" for the type and the id, and false for both flags.
        contentType = bundle.getString("contentType", "");
        contentId = bundle.getString("contentId", "");
        fromNotification = bundle.getBoolean("fromNotification");
        isContentForModeration = bundle.getBoolean("isForContentApproval");
        if (!calledAfterComment) refreshLayoutEnable(false);
        // Set to calledAfterComment here and set back to false in either callback.
        isPullToRefresh().setValue(calledAfterComment);
        isRLayoutNodataAvailable().setValue(View.GONE);
        // Insertion order is kept, so the JSON holds the id first and the moderation flag after
        // it.
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(ContentConstantKt.contentID, contentId);
        if (isContentForModeration) {
            // Moderation views start disabled; setContentStatus decides again once the reply
            // arrives.
            contentEnabled.setValue(false);
            // Added only for moderation views.
            data.put("isForContentApproval", true);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        // The type match ignores case: "Event" asks for SiteAddEventDataServer, "album" for the
        // album target, and any other type, blog included, for the page target.
        map.put("target", contentType.equalsIgnoreCase("event") ? "SiteAddEventDataServer"
                : contentType.equalsIgnoreCase("album") ? "SiteAddAlbumDataServer" : "SiteAddPageDataServer");
        // The inner map is sent as one JSON string under "data", holding the id entry followed,
        // for moderation, by isForContentApproval set to true.
        map.put("data", new JSONObject(data).toString());
        isLoading = true;
        addToDisposable(pageRepository.getPageDetail(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(detail -> {
                    // isLoading is cleared as soon as manipulateNetworkResponse returns. Any
                    // video, history or related content request it started may still be waiting
                    // for its answer.
                    manipulateNetworkResponse(detail, context);
                    isLoading = false;
                    isPullToRefresh().setValue(false);
                }, throwable -> {
                    // On failure both skeletons are hidden, the no-data layout is shown and
                    // setErrorUIObservable supplies the error text; skeletonLayoutEnable becomes
                    // true, just as after a success.
                    isLoading = false;
                    isPullToRefresh().setValue(false);
                    hideSkeletonLayout_page.setValue(View.GONE);
                    hideSkeletonLayout_album.setValue(View.GONE);
                    isRLayoutNodataAvailable().setValue(View.VISIBLE);
                    skeletonLayoutEnable.setValue(true);
                    likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
                    setErrorUIObservable(pageRepository.getThrowable(throwable), 0, false);
                }));
    }

    /**
     * Returns a random string of 0 to 999998 characters, each with a code from 32 to 127.
     */
    public String fragmentUniqueId() {
        Random random = new Random();
        StringBuilder s = new StringBuilder();
        int length = random.nextInt(999999);
        for (int j = 0; j < length; j++) {
            s.append((char) (random.nextInt(96) + 32));
        }
        return s.toString();
    }

    /**
     * Turns the reply into one of four outcomes: an error page for an error status, an empty page
     * for a missing result, a 404 page for unpublished content this user may not see, or the
     * content itself, shown at once or after the upload key call when there are inline videos.
     */
    private void manipulateNetworkResponse(ContentDetail data, Context context) {
        // errorCode stays 0 unless the message contains the 404 or 403 text, which sets 404 or 403.
        int errorCode = 0;
        String message = data.getMessage();
        if (message != null && (message.contains(context.getString(R.string.error_404))
                || message.contains(context.getString(R.string.error_403)))) {
            // A message that contains both texts counts as 404, because that text is tested first.
            errorCode = message.contains(context.getString(R.string.error_404)) ? 404 : 403;
        }
        // The constant comes first, so a null status does not throw and is not treated as an
        // error.
        if ("error".equalsIgnoreCase(data.getStatus())) {
            if (errorCode == 404) {
                setErrorUI(context.getString(R.string.error_404), context.getString(R.string.error_content_detail_not_found));
            } else if (errorCode == 403) {
                setErrorUI(context.getString(R.string.error_403), context.getString(R.string.error_content_detail_not_found));
            } else {
                // An error without a 404 or 403 text shows the generic empty message with no
                // status line.
                setErrorUI(context.getString(R.string.common_no_list_item), null);
            }
            return;
        }
        Result result = data.getResult();
        if (result == null) {
            setErrorUI(context.getString(R.string.common_no_list_item), null);
            return;
        }
        // Unpublished content is shown only to system admins, app managers and its author.
        if ("unpublished".equalsIgnoreCase(result.getStatus()) && !(SharedPreferencesManager.getIsSysAdmin() || SharedPreferencesManager.getIsAppManager()
                || (result.getAuthoredBy() != null && SharedPreferencesManager.getPeopleId().equals(result.getAuthoredBy().getPeopleId())))) {
            contentEnabled.setValue(false);
            setErrorUI(context.getString(R.string.error_404), context.getString(R.string.error_content_detail_not_found));
            return;
        }
        // Stored before the video branch can rewrite result's body, so videoProcessing always
        // reparses the original markup.
        htmlBody = result.getBody();
        // With native video on and inline videos present, the page is shown once the upload key
        // call ends; only success rewrites the body.
        if (SharedUserPreferencesManager.getInstance().getNativeVideoEnabled()
                && result.getListOfInlineVideos() != null && result.getListOfInlineVideos().size() > 0) {
            listOfInlineVideos.clear();
            listOfInlineVideos.addAll(result.getListOfInlineVideos());
            // showResult runs only inside this callback, so the skeleton stays on screen until the
            // key call answers.
            addToDisposable(pageRepository.getUploadKey()
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(key -> {
                        if (key instanceof GetKeyUploadVideo) {
                            GetKeyUploadVideo.Result keyResult = ((GetKeyUploadVideo) key).getResult();
                            BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog, "native_video content token api response= " + key);
                            playerUrl = keyResult.getPlayerUrl();
                            // A missing access token passes a null ks on. The parsed document,
                            // with its ready videos turned into players, becomes the body.
                            result.setBody(videoProcessing(keyResult.getAccessToken() == null ? null : keyResult.getAccessToken().getKs(),
                                    keyResult.getPartnerId()).toString());
                            showResult(result, context);
                        }
                    }, throwable -> {
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog, "native_video content token api exception= " + throwable.getMessage());
                        // On failure the body keeps its original video tags.
                        showResult(result, context);
                    }));
        } else {
            showResult(result, context);
        }
    }

    /**
     * Order matters: the skeleton is hidden first, setDataToView fills every LiveData, and
     * pageLiveData is set last so that its observers find all the other values ready.
     */
    private void showResult(Result result, Context context) {
        refreshLayoutEnable(true);
        setDataToView(result, context);
        pageLiveData.setValue(result);
    }

    /**
     * Only one skeleton applies: the album skeleton for albums, the page skeleton otherwise.
     * isSuccess false shows it and hides the bottom bar; true hides both.
     */
    private void refreshLayoutEnable(boolean isSuccess) {
        // Example: an album with isSuccess false leaves the page skeleton GONE, the album skeleton
        // VISIBLE, the bottom bar GONE and skeletonLayoutEnable false. The same call with true
        // makes both skeletons GONE.
        MutableLiveData<Integer> shown = contentType.equalsIgnoreCase("album") ? hideSkeletonLayout_album : hideSkeletonLayout_page;
        MutableLiveData<Integer> hidden = shown == hideSkeletonLayout_album ? hideSkeletonLayout_page : hideSkeletonLayout_album;
        hidden.setValue(View.GONE);
        // A success leaves the bottom bar alone; setDataToView and setContentStatus decide its
        // state.
        if (!isSuccess) likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
        shown.setValue(isSuccess ? View.GONE : View.VISIBLE);
        skeletonLayoutEnable.setValue(isSuccess);
    }

    /**
     * Puts the page in its empty state: skeletons hidden, no-data layout shown, bottom bar hidden.
     */
    private void setErrorUI(String title, String errorStatus) {
        refreshLayoutEnable(true);
        // The title goes both to the screen title and to the base class's error message.
        // errorStatus may be null, as in the generic empty case.
        titleMessage.setValue(title);
        getErrroMessage().setValue(title);
        getErrroUIMessage().setValue(errorStatus);
        isRLayoutNodataAvailable().setValue(View.VISIBLE);
        likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
        // Posting null clears any content shown by an earlier load.
        pageLiveData.setValue(null);
    }

    private void setDataToView(Result result, Context context) {
        // Published content is never shown with approve/reject.
        if ("published".equalsIgnoreCase(result.getStatus())) {
            isContentForModeration = false;
        }
        if (contentType.equalsIgnoreCase("event")
                && MyUtility.isValidString(SharedPreferencesManager.getUserTimezoneIso())
                && MyUtility.isValidString(result.getTimezoneIso())) {
            // The converted date model is built only when both the user's and the event's ISO time
            // zones are known. setEventData checks for the model and otherwise formats the raw
            // start and end.
            result.setEventDetailDateModel(new EventStandardUtility().getDateEventDetail(result.getTimezoneIso(), context,
                    result.getTimezoneName(), result.getTimezoneOffset(), result.getStartsAt(), result.getEndsAt(),
                    result.getAllDay(), new LocaleManager().getLocale(simpplr.getInstance()),
                    SharedPreferencesManager.getUserTimezoneName(), (long) SharedPreferencesManager.getCurrentUserTimeZone()));
        }
        // The server's type replaces the requested one before the setters below branch on it.
        contentType = result.getType();
        // setTitleData must run before setEventData, because it stores the siteId that the
        // attendee request sends.
        setMustReadData(result, context);
        setTitleData(result, context);
        setTopicsData(result, context);
        setFilesData(result, context);
        // The album and event setters run only for their types; a page or blog gets just the
        // shared sections.
        if (contentType.equalsIgnoreCase("album")) {
            setAlbumData(result);
        } else if (contentType.equalsIgnoreCase("event")) {
            setEventData(result, context);
        }
        if (isContentForModeration) {
            likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
            approveRejectlayout.setValue(View.VISIBLE);
        } else {
            approveRejectlayout.setValue(View.GONE);
            likeFavoriteShareCommentBottomBarVisiblity.setValue(View.VISIBLE);
        }
        // Both are reset here. Only setContentStatus shows the banner again, and only a related
        // content reply with items shows that section.
        approverejectTopViewVisiblity.setValue(View.GONE);
        relatedContentVisiblity.setValue(View.GONE);
        // Runs last because the rejected and unpublished states override the layouts set above.
        setContentStatus(result, context);
    }

    /**
     * Example: "event" gives "Event" for the title of the rejected or unpublished banner.
     * contentType must not be empty, because substring(0, 1) needs one character.
     */
    private String capitalizedType() {
        return contentType.substring(0, 1).toUpperCase(Locale.getDefault()) + contentType.substring(1);
    }

    /**
     * Branches on the status. Rejected and unpublished content disables the page and shows the top
     * banner. Pending content only disables the page and sets the moderation title. Anything else,
     * null included, enables the page and asks for related content and the sentiment token.
     */
    private void setContentStatus(Result result, Context context) {
        String status = result.getStatus();
        if ("rejected".equalsIgnoreCase(status)) {
            // Shows who rejected the content and why, from the latest moderation history entry.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", contentId);
            // A size of 1 asks for just the latest history entry.
            map.put("size", 1);
            addToDisposable(pageRepository.getRejectedHistory(map)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(history -> {
                        // An error reply, a missing result or an empty list leaves the banner
                        // showing only its title.
                        if (!"error".equalsIgnoreCase(history.getStatus()) && history.getResult() != null
                                && history.getResult().getListOfItems() != null && !history.getResult().getListOfItems().isEmpty()) {
                            com.oblalin.aurora.sfcore.contentdetail.models.moderationhistory.ListOfItem item = history.getResult().getListOfItems().get(0);
                            if (item == null) return;
                            if (item.getUser() != null) {
                                approverejectTopUserImageUrl.setValue(item.getUser().getImg());
                                approverejectTopUsertitle.setValue(item.getUser().getName());
                            }
                            approverejectTopdescription.setValue(item.getReason());
                            approverejectTopUserdate.setValue(new EventStandardUtility().getContentPublisedEvent(item.getCreatedAt(), "", context, false));
                        }
                    }, throwable -> { }));
            contentEnabled.setValue(false);
            relatedContentVisiblity.setValue(View.GONE);
            likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
            approverejectTopViewVisiblity.setValue(View.VISIBLE);
            approveRejectlayout.setValue(View.GONE);
            // Cleared here; the history reply, if one arrives, fills in the rejecter.
            approverejectTopUsertitle.setValue(null);
            approverejectTopTitle.setValue(context.getResources().getString(R.string.content_rejected_title, capitalizedType()));
        } else if ("unpublished".equalsIgnoreCase(status)) {
            contentEnabled.setValue(false);
            // Unpublished content is shown only to system admins, app managers and its author.
            boolean authored = SharedPreferencesManager.getIsSysAdmin() || SharedPreferencesManager.getIsAppManager()
                    || (result.getAuthoredBy() != null && SharedPreferencesManager.getPeopleId().equals(result.getAuthoredBy().getPeopleId()));
            if (!authored) {
                // setErrorUI also hides both skeletons and posts null to pageLiveData.
                setErrorUI(context.getString(R.string.error_404), context.getString(R.string.error_content_detail_not_found));
            } else {
                relatedContentVisiblity.setValue(View.GONE);
                likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
                approverejectTopViewVisiblity.setValue(View.VISIBLE);
                approveRejectlayout.setValue(View.GONE);
                approverejectTopUsertitle.setValue(null);
                approverejectTopTitle.setValue(context.getResources().getString(R.string.content_unpublished_title, capitalizedType()));
            }
        } else if ("pending".equalsIgnoreCase(status)) {
            contentEnabled.setValue(false);
            // Replaces the title set by setMustReadData with the moderation title.
            titleMessage.setValue(context.getString(R.string.content_moderate_title));
        } else {
            contentEnabled.setValue(true);
            // Uses the result's content id, not the one from the bundle.
            fetchRelatedContent(result.getContentId());
            fetchSentimentToken();
        }
    }

    private void setMustReadData(Result result, Context context) {
        // The content title is written here first; a pending status later replaces it.
        titleMessage.setValue(result.getTitle());
        // The confirm button is shown only for must-read content that this user should see and has
        // not yet read.
        mustReadButtonVisibility.setValue(showMustRead(result) && !result.getHasRead() ? View.VISIBLE : View.GONE);
        // Without a message, the description keeps its earlier value.
        if (showMustRead(result) && result.getMustReadDetails() != null
                && MyUtility.isValidString(result.getMustReadDetails().getMessage())) {
            mustReadViewtTopdescription.setValue(result.getMustReadDetails().getMessage());
        }
        // The sender's row appears only when the page is opened from a notification.
        mustReadViewtTopUserlayoutVisiblity.setValue(View.GONE);
        if (showMustRead(result)) {
            mustReadTopViewVisiblity.setValue(View.VISIBLE);
            MustReadDetail details = result.getMustReadDetails();
            if (details != null) {
                // With details present, the row is visible only when fromNotification is set. The
                // creator's name and image are filled in when known, and the date comes from
                // createdAt.
                mustReadViewtTopUserlayoutVisiblity.setValue(fromNotification ? View.VISIBLE : View.GONE);
                if (details.getCreatedBy() != null) {
                    mustReadViewtTopUsertitle.setValue(details.getCreatedBy().getName());
                    mustReadViewtTopUserImageUrl.setValue(details.getCreatedBy().getImg());
                }
                mustReadViewtTopUserdate.setValue(new EventStandardUtility().getContentPublisedEvent(details.getCreatedAt(), "", context, false));
            }
            // The read state shows the read-on date in place of the confirm button.
            if (result.getHasRead()) {
                mustReadViewtTopmessage.setValue(context.getString(R.string.content_mustread_read_title));
                mustReadViewBottomReadedlayout.setValue(View.VISIBLE);
                // readAt from the result is formatted by EventStandardUtility.
                mustReadViewmBottomReadOn.setValue(new EventStandardUtility().getReadAtDate(result.getReadAt(), context));
            } else {
                mustReadViewtTopmessage.setValue(context.getString(R.string.content_mustread_unread_title));
                mustReadViewBottomReadedlayout.setValue(View.GONE);
            }
        } else {
            mustReadTopViewVisiblity.setValue(View.GONE);
        }
    }

    /**
     * Must-read content is shown, except when its audience is site members (and followers); then
     * the user must be a member or follower of the site.
     */
    private boolean showMustRead(Result result) {
        // Example: for the audience "site_members", a user who only follows the site still gets
        // true, since either flag is enough. Without details or a site, or for any other audience,
        // must-read content is shown.
        if (!result.getIsMustRead()) return false;
        if (result.getMustReadDetails() != null && result.getSite() != null) {
            String audience = result.getMustReadDetails().getAudience();
            if ("site_members".equalsIgnoreCase(audience) || "site_members_and_followers".equalsIgnoreCase(audience)) {
                return result.getSite().getIsMember() || result.getSite().getIsFollower();
            }
        }
        return true;
    }

    /**
     * "A", "A and B" or "A, B and C", each topic a link that searches for it. Content without
     * topics leaves the text as it was.
     */
    private void setTopicsData(Result result, Context context) {
        if (result.getListOfTopics() == null || result.getListOfTopics().isEmpty()) return;
        StringBuilder text = new StringBuilder();
        int[] starts = new int[result.getListOfTopics().size()];
        // Example: topics A, B and C, with "and" as the joiner, give "A, B and C" and starts 0, 3
        // and 9. Two topics give "A and B", and one gives "A".
        for (int i = 0; i < starts.length; i++) {
            if (i > 0) text.append(i == starts.length - 1 ? " " + context.getString(R.string.common_and) + " " : ", ");
            starts[i] = text.length();
            text.append(result.getListOfTopics().get(i).getName());
        }
        SpannableString span = new SpannableString(text);
        for (int i = 0; i < starts.length; i++) {
            String name = result.getListOfTopics().get(i).getName();
            // Each span keeps its own topic name, so a click searches for that topic. It is drawn
            // in black without an underline.
            span.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    MyUtility.callGlobleSearch(name, context);
                }

                @Override
                public void updateDrawState(android.text.TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.black));
                    ds.setUnderlineText(false);
                }
            }, starts[i], starts[i] + name.length(), 0);
        }
        topicsbarTopicsTextView.setValue(span);
    }

    private void setFilesData(Result result, Context context) {
        // Only the first three files are listed; content without files leaves the lists as they were.
        if (result.getListOfFiles() != null && result.getListOfFiles().size() > 0) {
            filesListThree.clear();
            // Example: five files give the bold title followed by "(5)" in the 40 % black colour
            // at the callout size, and filesviewFilesize gets 5.
            attachedfiletitlecount.setValue(Html.fromHtml("<b>" + context.getString(R.string.screen_title_attached_files) + "</b><font color='"
                    + MyUtility.getColorBlack40(context) + "' size='" + context.getResources().getDimension(R.dimen.callout) + "'> ("
                    + result.getListOfFiles().size() + ")</font>", Html.FROM_HTML_MODE_LEGACY));
            filesviewFilesize.setValue(result.getListOfFiles().size());
            // subList is only a view, but addAll copies its entries, so filesListThree holds the
            // first min(3, n) files on its own.
            filesListThree.addAll(result.getListOfFiles().subList(0, Math.min(3, result.getListOfFiles().size())));
            filesviewListOfFiles.setValue(filesListThree);
        }
    }

    private void setTitleData(Result result, Context context) {
        int black60 = ContextCompat.getColor(context, R.color.black_60);
        if (result.getSite() != null && result.getSite().getName() != null) {
            String siteName = result.getSite().getName();
            if (result.getCategory() != null && MyUtility.isValidString(result.getCategory().getName())) {
                // "Site", a breadcrumb image on the middle space, then the category: both linked.
                String siteText = siteName + " ";
                String categoryText = " " + result.getCategory().getName();
                String siteCategory = siteText + " " + categoryText;
                SpannableString span = breadcrumbSpan(siteCategory, siteText.length(), context);
                setLink(span, SharedPostUtility.setCategorySpan(categoryText, result.getSite().getSiteId(), result.getCategory().getCategoryId()),
                        siteCategory.indexOf(categoryText), categoryText.length(), black60, context);
                setLink(span, SharedPostUtility.setSiteSpan(siteText, result.getSite().getSiteId()),
                        siteCategory.indexOf(siteName), siteName.length(), black60, context);
                titlebarsiteCategoryName.setValue(span);
            } else {
                SpannableString span = new SpannableString(siteName);
                setLink(span, SharedPostUtility.setSiteSpan(siteName, result.getSite().getSiteId()), 0, siteName.length(), black60, context);
                titlebarsiteCategoryName.setValue(span);
            }
            // siteId is updated only when the site has a name.
            siteId = result.getSite().getSiteId();
        }
        // Blog posts show the author instead of the site.
        if ((contentType.equals("blog") || contentType.equals("blogpost")) && result.getAuthoredBy() != null) {
            // Example: author "Ab" gives profileName "Ab " (3 characters) and postText "Ab   "
            // plus the blog label. The image takes index 3, and the profile link covers "Ab" from
            // 0 to 2.
            String profileName = result.getAuthoredBy().getName() + " ";
            String postText = profileName + "  " + context.getString(R.string.content_list_type_blog_posts);
            SpannableString span = breadcrumbSpan(postText, profileName.length(), context);
            setLink(span, SharedPostUtility.setProfileSpan(result.getAuthoredBy().getId()),
                    postText.indexOf(result.getAuthoredBy().getName()), result.getAuthoredBy().getName().length(), black60, context);
            titlebarsiteCategoryName.setValue(span);
        }
        titlebarContenttitle.setValue(result.getTitle());
        if (result.getAuthoredBy() != null) {
            titlebarUserName.setValue(result.getAuthoredBy().getName());
            // A null image keeps the previously posted URL.
            if (result.getAuthoredBy().getImg() != null) titlebarUserImageUrl.setValue(result.getAuthoredBy().getImg());
        }
        // Both publishAt and modifiedAt go into the date text.
        titlebarUserdate.setValue(new EventStandardUtility().getContentPublisedEvent(result.getPublishAt(), result.getModifiedAt(), context, true));
        userLineVisiblity.setValue(View.GONE);
        // Albums never show a cover image; other types without one show the separator line.
        if (!contentType.equalsIgnoreCase("album")) {
            // A missing cover leaves any earlier cover URL in place and shows the separator line
            // instead.
            if (result.getImgLandscapeFile() != null && MyUtility.isValidString(result.getImgLandscapeFile().getImgTHUMB720BY480URL())) {
                titlebarCoverImageUrl.setValue(result.getImgLandscapeFile().getImgTHUMB720BY480URL());
            } else {
                userLineVisiblity.setValue(View.VISIBLE);
            }
        }
        if (MyUtility.isValidString(result.getBody())) {
            List<InlineImage> inlineImages = result.getListOfInlineImages();
            if (inlineImages != null && inlineImages.size() > 0) {
                // The parsed body is posted at once; downloadInlineImages then delivers each image
                // through cachedImageData as it becomes available.
                String source = InlineImageCacheUtil.INSTANCE.parseInlineImageTagString(inlineImages, result.getBody());
                downloadInlineImages(inlineImages);
                titlebarWebViewBody.setValue(source);
            } else {
                titlebarWebViewBody.setValue(result.getBody());
            }
        } else {
            // An empty or null body posts null.
            titlebarWebViewBody.setValue(null);
        }
        titleCaption.setValue(result.getImgCaption());
    }

    /**
     * Replaces the single character at imageIndex with the breadcrumb image, centred on the text.
     * The text must be longer than imageIndex.
     */
    private SpannableString breadcrumbSpan(String text, int imageIndex, Context context) {
        Drawable breadCrumb = ContextCompat.getDrawable(context, R.drawable.breadcrumb);
        breadCrumb.setBounds(0, 0, breadCrumb.getIntrinsicWidth(), breadCrumb.getIntrinsicHeight());
        SpannableString span = new SpannableString(text);
        span.setSpan(new ImageSpan(breadCrumb, ImageSpan.ALIGN_CENTER), imageIndex, imageIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The SharedPostSpan gets this view model as its click handler, so a click on the linked range
     * reaches onSharedPostClick.
     */
    private void setLink(SpannableString span, SharedPost post, int start, int length, int color, Context context) {
        SharedPostUtility.setSharedPost(new SharedPostSpan(post, this, color), span, start, start + length, color,
                FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf"));
    }

    /**
     * Cached images go straight to cachedImageData; all others are handed to downloadInlineImage
     * together with this view model.
     */
    public void downloadInlineImages(List<InlineImage> inlineImages) {
        for (InlineImage inlineImage : inlineImages) {
            // Without a fileId no cache lookup is made, so the image is downloaded when it has a URL.
            CachedContentImage cached = inlineImage.getFileId() == null ? null : InlineImageCacheUtil.INSTANCE.getCachedContentImage(inlineImage);
            if (cached == null || !MyUtility.isValidString(cached.getImageData())) {
                DownloadInlineImageKt.downloadInlineImage(inlineImage, this);
            } else {
                cachedImageData.setValue(cached);
            }
        }
    }

    public void performFileDownload(InlineImage imageObj) {
        // An image without a 720x480 thumbnail URL is skipped.
        if (imageObj.getImgTHUMB720BY480URL() == null) return;
        addToDisposable(pageRepository.downloadInlineImages(imageObj.getImgTHUMB720BY480URL())
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(responseBody -> {
                    // Written to disk first; the screen gets the cached image to swap in.
                    CachedContentImage cached = InlineImageCacheUtil.INSTANCE.writeResponseBodyToDisk(responseBody, imageObj);
                    // A failed write posts nothing, and neither does a download error.
                    if (cached != null && cached.getImageData() != null) {
                        cachedImageData.setValue(cached);
                    }
                    isLoading = false;
                }, throwable -> { }));
    }

    /**
     * Rebuilds the body from the first received one. Videos with status 2 become player iframes;
     * status 1 asks the video platform for the status, marks the entry 20 (request sent) and, once
     * the video is ready and its status is stored, runs again.
     */
    private Document videoProcessing(String kalturaUploadKs, Long partnerId) {
        // Parsing htmlBody instead of result's current body lets each rerun rewrite every video
        // that has reached status 2, including those rewritten on earlier runs.
        Document doc = Jsoup.parse(htmlBody);
        for (ListOfInlineVideo index : listOfInlineVideos) {
            // Any other status, 20 included, leaves the element untouched.
            if (index.getStatus() == 2) {
                Element video = doc.selectFirst("video[data-entry-id=" + index.getId() + "]");
                if (video == null) continue;
                // The element is renamed in place, so its other attributes, data-entry-id
                // included, stay on the iframe.
                video.tagName("iframe");
                video.removeAttr("poster");
                Element overlay = video.nextElementSibling();
                // The processing overlay right after the video is removed only when its class
                // attribute is exactly one of these two values.
                if (overlay != null && (overlay.attr("class").equals("fr-video-processing-overlay") || overlay.attr("class").equals("fr-draggable"))) {
                    overlay.remove();
                }
                // Example: an entry id X gives the src playerUrl +
                // "&entry_id=X&flashvars[streamerType]=auto&flashvars[autoPlay]=false".
                video.attr("src", playerUrl + "&entry_id=" + video.attr("data-entry-id") + "&flashvars[streamerType]=auto&flashvars[autoPlay]=false")
                        .attr("allowfullscreen", true).attr("width", "100%").attr("height", "100%")
                        .attr("webkitallowfullscreen", true).attr("mozAllowFullScreen", true).attr("fullscreen", "*")
                        .attr("encrypted-media", "*").attr("allow", "autoplay *").attr("frameborder", "0 *");
            } else if (index.getStatus() == 1) {
                // partnerId and ks both come from the upload key reply.
                JsonObject request = new JsonObject();
                request.addProperty("entryId", index.getId());
                request.addProperty("format", 1);
                request.addProperty("partnerId", partnerId);
                request.addProperty("ks", kalturaUploadKs);
                addToDisposable(pageRepository.kalturaVideoStatus(request)
                        .subscribeOn(scheduler.io())
                        .observeOn(scheduler.ui())
                        .subscribe(videoStatus -> {
                            // Only "2" goes further. Any other status, or a reply with just a code
                            // and a message, ends here, and the entry stays at 20 for the rest of
                            // this load.
                            if ("2".equals(videoStatus.getStatus())) {
                                Map<String, Object> map = new LinkedHashMap<>();
                                map.put("entryId", videoStatus.getId());
                                map.put("status", videoStatus.getStatus());
                                addToDisposable(pageRepository.updateVideoStatus(map)
                                        .subscribeOn(scheduler.io())
                                        .observeOn(scheduler.ui())
                                        .subscribe(follow -> {
                                            // The entry becomes 2 and the whole body is rebuilt,
                                            // which now turns this video into a player as well.
                                            if ("success".equals(follow.getStatus())) {
                                                index.setStatus(2);
                                                videoProcessing(kalturaUploadKs, partnerId);
                                            }
                                        }, throwable -> BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog,
                                                "native_video contentdetail video  update video status api exception " + throwable.getMessage())));
                            }
                        }, throwable -> BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModuleVideoLog,
                                "native_video contentdetail video kalturastatus api exception " + throwable.getMessage())));
                // Runs right after the request is set up, so a rerun started in the meantime skips
                // this entry instead of sending a second status request.
                index.setStatus(20);
            }
        }
        // The body is posted on every run. On reruns this is the only way the new body reaches the
        // screen, because result's body is not rewritten again.
        titlebarWebViewBody.setValue(doc.toString());
        return doc;
    }

    private void fetchRelatedContent(String id) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(ContentConstantKt.contentID, id);
        addToDisposable(pageRepository.getRelatedContent(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(data -> {
                    // A reply of another type or without a list, and any error, leave the section
                    // as it was.
                    if (data instanceof ContentListing && ((ContentListing) data).getResult() != null
                            && ((ContentListing) data).getResult().getListOfItem() != null) {
                        relatedContent.clear();
                        relatedContent.addAll(((ContentListing) data).getResult().getListOfItem());
                        // An empty list keeps the section hidden.
                        relatedContentVisiblity.setValue(relatedContent.isEmpty() ? View.GONE : View.VISIBLE);
                        relatedContentListing.setValue(relatedContent);
                    }
                }, throwable -> { }));
    }

    // ******************* Links ****************

    /**
     * People and site links open their screens, topic links run a search, other links open in
     * the browser. Any exception, such as a null context, leaves the click without effect.
     */
    public void handleLinkClick(Context context, String linkUrl) {
        try {
            // The returned array is read as the type, the id and, for topics, the topic text.
            String[] link = com.oblalin.aurora.zeus.utils.MyUtility.getLinkType(linkUrl);
            switch (link[0].toLowerCase(Locale.ROOT)) {
                case "people":
                    // A link to the current user opens the self profile instead of another
                    // person's profile.
                    if (link[1].equalsIgnoreCase(SharedPreferencesManager.getsfUserId())) {
                        context.startActivity(new Intent(context, DetailActivity_All.class)
                                .putExtra("comingFrom", "contentFeed").putExtra("contentType", "SelfProfile"));
                    } else {
                        context.startActivity(new Intent(context, DetailActivity_All.class).putExtra("peopleId", link[1])
                                .putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"));
                    }
                    break;
                case "site":
                    context.startActivity(new Intent(context, SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", link[1]).putExtra("title", "").putExtra("comingFromLink", true).putExtra("landTo", "0"));
                    break;
                case "topic":
                    MyUtility.callGlobleSearch_withoutQuotes(link[2], context);
                    break;
                default:
                    // Any other type, unknown ones included, opens the URL in the browser.
                    MyUtility.openLinkInBrowser(linkUrl, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Site, category and profile span clicks are handed to the screen through siteCatogoryClick.
     */
    @Override
    public void onSharedPostClick(SharedPost sharedPost) {
        siteCatogoryClick.setValue(sharedPost);
    }

    // ******************* Must read ****************

    /**
     * The read event goes out before the server call; a failed call restores the unread state.
     * Offline, or on a failed call, only a NetworkActivity shows the error.
     */
    public void mustReadConfirm(Context context) {
        if (MyUtility.isConnected()) {
            isRLayoutNodataAvailable().setValue(View.GONE);
            // The read state is shown before the request is sent; getReadAtDate gets an empty
            // string here.
            mustReadButtonVisibility.setValue(View.GONE);
            mustReadViewBottomReadedlayout.setValue(View.VISIBLE);
            mustReadViewmBottomReadOn.setValue(new EventStandardUtility().getReadAtDate("", context));
            mustReadViewtTopmessage.setValue(context.getString(R.string.content_mustread_read_title));
            ReadUnreadEvent readUnreadEvent = new ReadUnreadEvent();
            readUnreadEvent.setId(contentId);
            readUnreadEvent.setIsRead(true);
            // Lists that listen on ContentReadUnreadEventBus can mark the content read at once.
            ContentReadUnreadEventBus.getBusInstance().sendEvent(readUnreadEvent);
            Map<String, Object> map = new LinkedHashMap<>();
            map.put(ContentConstantKt.contentID, contentId);
            addToDisposable(pageRepository.markMustRead(map)
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(status -> { }, throwable -> {
                        mustReadButtonVisibility.setValue(View.VISIBLE);
                        mustReadViewBottomReadedlayout.setValue(View.GONE);
                        mustReadViewtTopmessage.setValue(context.getString(R.string.content_mustread_unread_title));
                        ReadUnreadEvent unreadEvent = new ReadUnreadEvent();
                        unreadEvent.setId(contentId);
                        unreadEvent.setIsRead(false);
                        ContentReadUnreadEventBus.getBusInstance().sendEvent(unreadEvent);
                        if (context instanceof NetworkActivity) ((NetworkActivity) context).showNetworkFailError(throwable);
                    }));
        } else if (context instanceof NetworkActivity) {
            ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        }
    }

    // ******************* Approve / reject ****************

    public void approvePressed(Context context, String title) {
        // The page switches to approved at once; a failed call restores the approve/reject layout.
        contentEnabled.setValue(true);
        approverejectTopViewVisiblity.setValue(View.GONE);
        likeFavoriteShareCommentBottomBarVisiblity.setValue(View.VISIBLE);
        approveRejectlayout.setValue(View.GONE);
        titleMessage.setValue(title);
        // An approval carries no rejection comment.
        approveRejectApiCall("approve", null);
        // Related content is requested only now, because content under moderation did not load it.
        fetchRelatedContent(contentId);
    }

    public void rejectPressed(String rejectMessage) {
        contentEnabled.setValue(false);
        relatedContentVisiblity.setValue(View.GONE);
        likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
        approverejectTopViewVisiblity.setValue(View.VISIBLE);
        // The banner names the current user as the rejecter straight away.
        approverejectTopUserImageUrl.setValue(SharedPreferencesManager.getMediumPhotoUrl());
        approverejectTopUsertitle.setValue(SharedPreferencesManager.getUserName());
        approveRejectlayout.setValue(View.GONE);
        approveRejectApiCall("reject", rejectMessage);
    }

    private void approveRejectApiCall(String action, String rejectionComment) {
        // The action goes in the query and the ids in the body. rejectionComment is added only
        // when given, so an approval sends just contentId and siteId.
        Map<String, Object> queryMap = new LinkedHashMap<>();
        queryMap.put("action", action);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(ContentConstantKt.contentID, contentId);
        data.put("siteId", siteId);
        if (rejectionComment != null) data.put("rejectionComment", rejectionComment);
        addToDisposable(pageRepository.approveRejectContent(queryMap, data)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(result -> { }, throwable -> {
                    // On failure the page goes back to the approve/reject layout, disabled, and
                    // the error is shown through setErrorUIObservable. A success changes nothing
                    // more.
                    contentEnabled.setValue(false);
                    relatedContentVisiblity.setValue(View.GONE);
                    approverejectTopViewVisiblity.setValue(View.GONE);
                    likeFavoriteShareCommentBottomBarVisiblity.setValue(View.GONE);
                    approveRejectlayout.setValue(View.VISIBLE);
                    setErrorUIObservable(pageRepository.getThrowable(throwable), 0, false);
                }));
    }

    public void showRejectionDialog(Context context, String title) {
        // context must be an Activity, because of the cast used to get the inflater. The RSVP note
        // dialog uses the same layout.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(((Activity) context).getLayoutInflater().inflate(R.layout.contentrejectdialog, null)).create();
        // show() comes before findViewById: the dialog builds its views when it is shown, and the
        // lookups below need them.
        alertDialog.show();
        ((TextView) alertDialog.findViewById(R.id.alert_heading)).setText(R.string.content_moderate_action_reject);
        ((TextView) alertDialog.findViewById(R.id.alert_messasge)).setText(R.string.content_rejection_reason_title);
        EditText editRejectMsg = alertDialog.findViewById(R.id.editRejectMsg);
        TextView postButton = alertDialog.findViewById(R.id.alert_positve_button);
        bindDialogButton(context, editRejectMsg, postButton, alertDialog);
        // RejectionClickListener receives the text field, this view model, the title and the
        // dialog.
        postButton.setOnClickListener(new RejectionClickListener(context, editRejectMsg, this, title, alertDialog));
    }

    /**
     * The button is dimmed (brand colour at half opacity) until text is entered; the close icon
     * hides the keyboard and the dialog.
     */
    private void bindDialogButton(Context context, EditText editText, TextView button, AlertDialog alertDialog) {
        // Both backgrounds use 4dp corners.
        float radius = MyUtility.convertDpToPixel(4f, context);
        GradientDrawable active = new GradientDrawable();
        active.setShape(GradientDrawable.RECTANGLE);
        active.setColor(SharedPreferencesManager.getBrandColor());
        active.setCornerRadius(radius);
        GradientDrawable inactive = new GradientDrawable();
        inactive.setShape(GradientDrawable.RECTANGLE);
        // The brand colour string is expected in "#RRGGBB" form, and inserting 80 gives
        // "#80RRGGBB", the same colour at about half alpha. Example: "#336699" becomes
        // "#80336699".
        inactive.setColor(Color.parseColor(SharedPreferencesManager.getBrandColorString().replace("#", "#80")));
        inactive.setCornerRadius(radius);
        button.setBackground(inactive);
        editText.addTextChangedListener(new RejectionTextWatcher(editText, button, active, inactive));
        MyUtility.showKeyBoard();
        alertDialog.findViewById(R.id.close).setOnClickListener(v -> {
            MyUtility.hideKeyBoard(editText);
            alertDialog.dismiss();
        });
    }

    // ******************* Event: RSVP, attendees, organisers ****************

    private void setEventData(Result result, Context context) {
        // Attendees are requested first, using the siteId that setTitleData stored.
        getAttandingDataApi();
        setAddToCalender(context);
        if (result.getListOfOrganizers() != null) {
            // Without organizers, the observer keeps its earlier value.
            organizerListObserver.setValue(result.getListOfOrganizers());
        }
        String timeStamp;
        String starts = context.getString(R.string.content_event_starts);
        String ends = context.getString(R.string.content_event_ends);
        if (MyUtility.isValidString(result.getTimezoneIso()) && result.getEventDetailDateModel() != null) {
            com.oblalin.aurora.sfcore.viewmodels.eventViewModel.EventDetailDateModel date = result.getEventDetailDateModel();
            monthDateObserver.setValue(MyUtility.getEventCalendarDate(date.getMonthDate()));
            monthMonthObserver.setValue(MyUtility.getEventCalendarMonth(date.getMonthDate()));
            // An end text that holds the start text shows both under one "Starts/Ends" label.
            String aheadBehind = MyUtility.isValidString(date.getAheadBehindString()) ? "<br>(" + date.getAheadBehindString() + ")" : "";
            // Example: a start text S and an end text "S to E" give the single line "Starts/Ends:
            // S to E". An end text without S gives separate Starts and Ends lines.
            if (date.getEndDate().contains(date.getStartDate())) {
                timeStamp = "<b>" + starts + "/" + ends + ":</b> " + date.getEndDate() + aheadBehind;
            } else {
                timeStamp = "<b>" + starts + ":</b> " + date.getStartDate() + "<br><b>" + ends + ":</b> " + date.getEndDate() + aheadBehind;
            }
        } else {
            // Without a converted model, the raw startsAt gives the calendar tile, and both
            // timestamps go through the yesterday/today formatter.
            if (MyUtility.isValidString(result.getStartsAt())) {
                monthDateObserver.setValue(MyUtility.getEventCalendarDate(result.getStartsAt(), false, context));
                monthMonthObserver.setValue(MyUtility.getEventCalendarMonth(result.getStartsAt(), false, context));
            }
            timeStamp = "<b>" + starts + ":</b> " + MyUtility.formatToYesterdayOrToday_Event_startDate(result.getStartsAt())
                    + "<br><b>" + ends + ":</b> " + MyUtility.formatToYesterdayOrToday_Event_startDate(result.getEndsAt());
        }
        eventTimeDateTimezone.setValue(Html.fromHtml(timeStamp, Html.FROM_HTML_MODE_COMPACT));
        if (result.getLocation() != null) eventLocation.setValue(result.getLocation());
        // The directions arrow needs either a non-empty directions list or a map URL.
        boolean hasDirections = (result.getDirections() != null && result.getDirections().size() > 0) || MyUtility.isValidString(result.getMapUrl());
        eventArrowVisibility.setValue(hasDirections ? View.VISIBLE : View.GONE);
        // The RSVP block appears only when the event has RSVP enabled and rsvp data is present.
        if (result.getHasRsvp() && result.getRsvp() != null) {
            rsvpLayout.setValue(View.VISIBLE);
            setRsvpData(result.getRsvp(), context);
        } else {
            rsvpLayout.setValue(View.GONE);
        }
    }

    private void setRsvpData(Rsvp rsvp, Context context) {
        // These counts are replaced on each load; after that only rsvpAction changes them.
        attandingCount = rsvp.getAttendingCount();
        capacityCount = rsvp.getCapacityCount();
        // Without a due date, the earlier text stays.
        if (rsvp.getDueAtDate() != null) {
            rsvpByDueDate.setValue(Html.fromHtml("<b>" + context.getString(R.string.event_rsvp_by) + "</b> "
                    + new EventStandardUtility().getEventDueDate(rsvp.getDueAtDate(), context), Html.FROM_HTML_MODE_LEGACY));
        }
        rsvpQuestionText.setValue(rsvp.getNoteLabel());
        // The saved note is shown only when the event asks a note question.
        if (rsvp.getNoteLabel() != null && rsvp.getNoteValue() != null) {
            rsvpAnswerText.setValue(rsvp.getNoteValue());
        }
        // Selected tabs get a 2dp brand-coloured stroke, unselected ones 1dp in grey; the first tab
        // rounds its left corners, the last its right ones.
        float radius = MyUtility.convertDpToPixel(4f, context);
        // GradientDrawable radii go top-left, top-right, bottom-right, bottom-left, with two
        // values each. So the first tab rounds its left side, the last tab its right side, and the
        // centre tabs stay square.
        styleTab(tabFirstSelected, true, new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, context);
        styleTab(tabFirstUnselected, false, new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, context);
        styleTab(tabCenterSelected, true, null, context);
        styleTab(tabCenterUnselected, false, null, context);
        styleTab(tabLastSelected, true, new float[]{0, 0, radius, radius, radius, radius, 0, 0}, context);
        styleTab(tabLastUnselected, false, new float[]{0, 0, radius, radius, radius, radius, 0, 0}, context);
        mayBeVisiblity.setValue(rsvp.getHasMaybeOption() ? View.VISIBLE : View.GONE);
        // Example: "Y" becomes "y", while "maybe" or null becomes "none", because only the single
        // letters y, n and m are kept.
        String responded = rsvp.getRespondedWith() == null ? "" : rsvp.getRespondedWith().toLowerCase(Locale.ROOT);
        rsvpRespondedWith = responded.equals("y") || responded.equals("n") || responded.equals("m") ? responded : "none";
        // The note question is shown only after a yes.
        if (!rsvpRespondedWith.equals("y")) rsvpQuestionText.setValue(null);
        showRsvpTabs(rsvp);
        // With no answer and the event full, the answer buttons are hidden.
        if (rsvpRespondedWith.equals("none") && capacityCount != 0 && capacityCount == attandingCount) {
            rsvpLayoutYesNo.setValue(View.GONE);
        }
        updateAttandingCapacity(context, rsvp);
    }

    private void styleTab(GradientDrawable tab, boolean selected, float[] radii, Context context) {
        tab.setShape(GradientDrawable.RECTANGLE);
        tab.setStroke(MyUtility.convertDpToPixel(selected ? 2f : 1f, context),
                selected ? SharedPreferencesManager.getBrandColor() : ContextCompat.getColor(context, R.color.systemgrey5));
        if (radii != null) tab.setCornerRadii(radii);
    }

    /**
     * The chosen answer's tab takes the selected drawable. Without a maybe option the no tab is
     * the last child.
     */
    private void showRsvpTabs(Rsvp rsvp) {
        boolean maybe = rsvp.getHasMaybeOption();
        yesLayoutObserver.setValue(rsvpRespondedWith.equals("y") ? tabFirstSelected : tabFirstUnselected);
        // Example: with a maybe option and the answer "n", the no tab takes the centre selected
        // style and the maybe tab the last unselected style.
        if (rsvpRespondedWith.equals("n")) noLayoutObserver.setValue(maybe ? tabCenterSelected : tabLastSelected);
        else noLayoutObserver.setValue(maybe ? tabCenterUnselected : tabLastUnselected);
        maybeLayoutObserver.setValue(rsvpRespondedWith.equals("m") ? tabLastSelected : tabLastUnselected);
    }

    /**
     * Draws a 1dp brand-coloured outline with 4dp corners, and the same drawable is posted each
     * time.
     */
    public void setAddToCalender(Context context) {
        addToCalendarDrawable.setShape(GradientDrawable.RECTANGLE);
        addToCalendarDrawable.setStroke(MyUtility.convertDpToPixel(1f, context), SharedPreferencesManager.getBrandColor());
        addToCalendarDrawable.setCornerRadius(MyUtility.convertDpToPixel(4f, context));
        addToCalender.setValue(addToCalendarDrawable);
    }

    /**
     * "yes", "no" or "maybe". Ignored while the event is full, unless the user already said yes.
     * Leaving yes lowers the attending count and removes the user from the attendee list.
     */
    public void rsvpAction(DialogUtil dialogUtil, String action, Context context, Rsvp rsvp) {
        if (!MyUtility.isConnected()) {
            if (context instanceof NetworkActivity) {
                ((NetworkActivity) context).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            }
            return;
        }
        // The full notice acts as the gate: while it is set, only a user who said yes can change
        // the answer.
        if (!MyUtility.isValidString(eventBecomeFullView.getValue()) || rsvpRespondedWith.equals("y")) {
            // The first letter maps "yes", "no" and "maybe" onto the stored "y", "n" and "m".
            // Choosing the current answer again does nothing.
            String answer = action.substring(0, 1);
            if (!rsvpRespondedWith.equals(answer)) {
                if (answer.equals("y")) {
                    // Example: with 9 attending and a capacity of 10, a yes makes 10.
                    // updateAttandingCapacity then shows no full notice, because this user said
                    // yes.
                    attandingCount++;
                    rsvpQuestionText.setValue(rsvp.getNoteLabel());
                } else {
                    if (rsvpRespondedWith.equals("y")) {
                        // Only a move away from yes lowers the count and takes the user off the
                        // list; a move between no and maybe changes neither.
                        attandingCount--;
                        addAttendies(false);
                    }
                    rsvpQuestionText.setValue(null);
                }
                rsvpRespondedWith = answer;
                showRsvpTabs(rsvp);
                // The full word, such as "yes", is what goes to the server.
                rsvpApi(action, context);
                if (answer.equals("y")) addAttendies(true);
            }
        }
        // Runs even when the click was ignored, so the counts and notices are always redrawn.
        updateAttandingCapacity(context, rsvp);
    }

    /**
     * The note is sent only with a yes answer and only when it is not empty. The response and any
     * error are ignored.
     */
    public void rsvpApi(String choice, Context context) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(ContentConstantKt.contentID, contentId);
        map.put(ContentConstantKt.choice, choice);
        // The note sent is the current rsvpAnswerText value.
        if (choice.equals("yes") && MyUtility.isValidString(rsvpAnswerText.getValue())) {
            map.put(ContentConstantKt.note, rsvpAnswerText.getValue());
        }
        addToDisposable(pageRepository.rsvpAPI(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(data -> { }, throwable -> { }));
    }

    /**
     * A capacity of 0 means no limit. The event counts as full when attending equals a non-zero
     * capacity; someone who said yes is not told so. An expired RSVP shows the passed notice.
     */
    private void updateAttandingCapacity(Context context, Rsvp rsvp) {
        // Example: 3 attending with a capacity of 0 give "Attending (3)"; with a capacity of 10
        // the text becomes "Attending (3), Capacity (10)".
        String attending = "<b>" + context.getString(R.string.event_attending) + "</b> (" + attandingCount + ")";
        attendingCapacityText.setValue(Html.fromHtml(capacityCount != 0 ? attending + ", <b>" + context.getString(R.string.event_capacity)
                + "</b> (" + capacityCount + ")" : attending, Html.FROM_HTML_MODE_LEGACY));
        // Cleared first so that the notice matches the counts just computed; rsvpAction reads it
        // to decide whether an answer may change.
        eventBecomeFullView.setValue(null);
        if (rsvp.getExpired()) {
            // An expired RSVP shows the passed notice and hides the answer buttons.
            rsvpQuestionText.setValue(null);
            eventBecomeFullView.setValue(context.getString(R.string.event_rsvp_passed));
            rsvpLayout.setValue(View.VISIBLE);
            // The whole RSVP block stays visible so that the passed notice can be seen.
            rsvpLayoutYesNo.setValue(View.GONE);
        } else if (capacityCount != 0 && capacityCount == attandingCount) {
            if (!rsvpRespondedWith.equals("y")) eventBecomeFullView.setValue(context.getString(R.string.event_rsvp_full_now));
        }
    }

    /**
     * Opens the note dialog of a yes answer; an existing note is prefilled and the button then
     * reads as an update.
     */
    public void rsvpQuestionDialog(Context context, DialogUtil dialogUtil) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(((Activity) context).getLayoutInflater().inflate(R.layout.contentrejectdialog, null)).create();
        alertDialog.show();
        ((TextView) alertDialog.findViewById(R.id.alert_heading)).setText(R.string.event_rsvp_note);
        ((TextView) alertDialog.findViewById(R.id.alert_messasge)).setText(rsvpQuestionText.getValue());
        EditText editText = alertDialog.findViewById(R.id.editRejectMsg);
        TextView postButton = alertDialog.findViewById(R.id.alert_positve_button);
        postButton.setText(R.string.help_feedback_send);
        bindDialogButton(context, editText, postButton, alertDialog);
        editText.requestFocus();
        if (MyUtility.isValidString(rsvpAnswerText.getValue())) {
            editText.setText(rsvpAnswerText.getValue());
            // An existing note changes the button label from send to update.
            postButton.setText(R.string.app_update_update);
        }
        postButton.setOnClickListener(new RsvpClickListener(context, editText, this, dialogUtil, alertDialog));
    }

    /**
     * Asks for the first 16 attendees.
     */
    private void getAttandingDataApi() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(ContentConstantKt.contentID, contentId);
        map.put("siteId", siteId);
        map.put("size", 16);
        addToDisposable(pageRepository.getAttending(map)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(data -> {
                    // A reply replaces the whole list, including any entry addAttendies added
                    // before the reply arrived. A null result posts an empty list.
                    attendingList.clear();
                    if (data.getResult() != null && data.getResult().getListOfItems() != null) {
                        attendingList.addAll(data.getResult().getListOfItems());
                    }
                    attendingListObserver.setValue(attendingList);
                    isLoading = false;
                }, throwable -> {
                    // A failure keeps the earlier list.
                    isLoading = false;
                    isPullToRefresh().setValue(false);
                }));
    }

    /**
     * Yes appends the current user; no removes the entry with the current people id.
     */
    private void addAttendies(boolean isYes) {
        if (isYes) {
            Attending me = new Attending();
            me.setName(SharedPreferencesManager.getUserName());
            me.setImg(SharedPreferencesManager.getMediumPhotoUrl());
            me.setPeopleId(SharedPreferencesManager.getPeopleId());
            // The user is appended at the end, so with more than eight attendees the avatar row
            // does not show the user.
            attendingList.add(me);
        } else {
            Attending me = null;
            // The loop keeps the last matching entry, and only that one is removed.
            for (Attending attending : attendingList) {
                if (attending.getPeopleId() != null && attending.getPeopleId().equals(SharedPreferencesManager.getPeopleId())) me = attending;
            }
            if (me != null) attendingList.remove(me);
        }
        attendingListObserver.setValue(attendingList);
    }

    public void setAttendingLayout(Context context, FrameLayout layout) {
        List<String> images = new ArrayList<>();
        // Images are taken in list order, so the first eight attendees are the ones drawn.
        for (Attending attending : attendingList) images.add(attending.getImg());
        setAvatars(context, layout, images);
    }

    public void setOrganizerLayout(Context context, FrameLayout layout) {
        List<String> images = new ArrayList<>();
        // Reads the organizers that setEventData posted.
        for (ListOfOrganizer organizer : organizerListObserver.getValue()) images.add(organizer.getImg());
        setAvatars(context, layout, images);
    }

    /**
     * Draws up to 8 overlapping avatars, each 80 % of its width right of the previous one, the
     * first on top. With more than 8, a "more" badge covers the eighth.
     */
    private void setAvatars(Context context, FrameLayout layout, List<String> images) {
        layout.removeAllViews();
        int size = Math.min(images.size(), 8);
        int width = MyUtility.convertDpToPixel(50f);
        // Drawn from the last index down to 0, so each view added later sits above the one to its
        // right and the first avatar ends up on top.
        for (int i = size - 1; i >= 0; i--) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            // Each avatar starts 4/5 of its width after the previous one. With a width of 150 px,
            // the offsets are 0, 120, 240 and so on, up to 840 for the eighth.
            params.setMargins((width - width / 5) * i, 0, 0, 0);
            CircleImageView background = new CircleImageView(context);
            background.setLayoutParams(params);
            background.setBorderColor(context.getColor(R.color.systemgrey6));
            background.setBorderWidth(MyUtility.convertDpToPixel(4f));
            background.setBackground(context.getDrawable(R.drawable.profile_pic_border));
            CircleImageView image = new CircleImageView(context);
            MyUtility.setProfilePlaceHolder(images.get(i), context, image, PageViewModelKt.getPicasso());
            image.setLayoutParams(params);
            image.setBorderColor(context.getColor(R.color.white));
            image.setBorderWidth(MyUtility.convertDpToPixel(4f));
            // The background circle goes under the image, which gives the bordered ring.
            layout.addView(background);
            layout.addView(image);
            // Added right after the eighth avatar, the badge covers that avatar, while the seven
            // before it still overlap its left edge.
            if (i == 7 && images.size() > 8) {
                RelativeLayout more = new RelativeLayout(context);
                ImageView moreImage = new ImageView(context);
                moreImage.setBackgroundResource(R.drawable.more_attendies);
                moreImage.setScaleType(ImageView.ScaleType.CENTER);
                more.setGravity(Gravity.CENTER);
                more.setLayoutParams(params);
                more.setBackground(context.getDrawable(R.drawable.relativelayoutcircle));
                more.addView(moreImage);
                layout.addView(more);
            }
        }
    }

    // ******************* Album ****************

    private void setAlbumData(Result result) {
        // The first page holds 32 items on tablets and 24 on phones.
        albumMediaList.clear();
        List<AlbumMedia> media = result.getListOfMedia();
        // Without media, the list is cleared but not reposted.
        if (media == null) return;
        int pageSize = MyUtility.isTablet() ? 32 : 24;
        // Example: on a phone, 30 items load 24 and show the more button, while exactly 24 items
        // load all of them and hide it.
        subImagesLoaded = Math.min(media.size(), pageSize);
        albumShowMoreButton.setValue(media.size() > pageSize ? View.VISIBLE : View.GONE);
        albumMediaList.addAll(media.subList(0, subImagesLoaded));
        albumMediaObserver.setValue(albumMediaList);
    }

    /**
     * loadableItemsCount is the start of the next page (the items shown so far).
     */
    public void showAllAlbumMediaItems(List<AlbumMedia> listOfMedia, int loadableItemsCount) {
        int pageSize = MyUtility.isTablet() ? 32 : 24;
        // Example on a phone with 60 items and 24 loaded: since 60 > 48, items 24 to 48 are
        // loaded. The next call finds 60 not above 72, loads 48 to 60 and hides the button.
        // loadableItemsCount must equal subImagesLoaded, or items repeat or are skipped.
        if (listOfMedia.size() > subImagesLoaded + pageSize) {
            subImagesLoaded += pageSize;
        } else {
            subImagesLoaded = listOfMedia.size();
            albumShowMoreButton.setValue(View.GONE);
        }
        albumMediaList.addAll(listOfMedia.subList(loadableItemsCount, subImagesLoaded));
        albumMediaObserver.setValue(albumMediaList);
    }

    // ******************* Sentiment ****************

    private <T> void collect(Flow<T> flow, FlowCollector<? super T> collector) {
        // Each flow is collected in its own coroutine of viewModelScope on the IO dispatcher and
        // is cancelled when the view model is cleared. Collectors therefore run off the main
        // thread, which is why SentimentCheckEnabledCollector and SentimentResponseGivenCollector
        // use postValue.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> flow.collect(collector, continuation));
    }

    /**
     * The token is fetched first; SentimentTokenCollector then asks whether sentiment is enabled.
     */
    private void fetchSentimentToken() {
        collect(pageRepository.getSentimentToken(), new SentimentTokenCollector(this));
    }

    public void checkIfSentimentEnabled(String id) {
        // The configuration and the check are collected at the same time, with no order between
        // their results.
        collect(pageRepository.getSentimentConfiguration(id), new SentimentConfigCollector(this));
        collect(pageRepository.getSentimentCheck(id), new SentimentCheckCollector(this));
    }

    public void submitSentimentFeedback(String id, SentimentCheck sentimentCheck) {
        // SentimentFeedbackCollector gets the submitted check along with this view model.
        collect(pageRepository.submitSentiMentFeedback(id, sentimentCheck), new SentimentFeedbackCollector(sentimentCheck, this));
    }

    /**
     * The user has voted: the result block shows the earlier answer.
     */
    public void showAlreadyRatedView(SentimentCheck sentimentCheck) {
        sentimentCheck.setRatedAtConverted(getRatedAtTime(sentimentCheck.getRatedAt()));
        if (sentimentCheck.getWeightedAverage() != null) {
            // The average position is set only when a weighted average exists.
            sentimentCheck.setAverageResponsePosition(checkIfAverageResponse(sentimentCheck));
        }
        // With showFinalResults false, SentimentResponseGivenCollector fills in the user's earlier
        // answer.
        sentimentCheck.setShowFinalResults(false);
        setVotes(sentimentCheck);
        sentimentParentUI.setValue(View.GONE);
        sentimentFeedbackResultPageUI.setValue(View.VISIBLE);
        // Set last, after the vote count and the views, so the collector sees a fully prepared
        // check.
        sentimentResponseGiven.setValue(sentimentCheck);
    }

    /**
     * The user has not voted yet: the question and options show.
     */
    public void showAddYourView(SentimentCheck sentimentCheck) {
        setVotes(sentimentCheck);
        sentimentParentUI.setValue(View.VISIBLE);
        sentimentFeedbackResultPageUI.setValue(View.GONE);
    }

    private void setVotes(SentimentCheck sentimentCheck) {
        // A null total counts as 0. Example: a total of 1 gives "1" with the singular vote string,
        // while 0 or 5 use the plural one.
        int total = sentimentCheck.getTotalRatings() == null ? 0 : sentimentCheck.getTotalRatings();
        sentimentVotesCount.setValue(total);
        sentimentVotesCountString.setValue(total + " " + simpplr.getInstance().getString(
                total == 1 ? R.string.sentiment_result_vote : R.string.sentiment_result_votes));
    }

    public String getRatedAtTime(String ratedAt) {
        return new EventStandardUtility().getReadAtDate(ratedAt, simpplr.getInstance());
    }

    /**
     * Position of the weighted average among the options, 1 (very positive) to 5 (very negative).
     */
    public Integer checkIfAverageResponse(SentimentCheck sentimentCheck) {
        if (sentimentCheck == null || sentimentCheck.getWeightedAverage() == null) return 0;
        // Rounds first, then clamps: 2.4 gives 2, 0.3 gives 1 and 7.8 gives 5. A missing check or
        // average gives 0, which lies outside the 1 to 5 range.
        return (int) Math.max(1, Math.min(5, Math.round(sentimentCheck.getWeightedAverage())));
    }

    // ******************* Getters read by the screens and layouts ****************

    public MutableLiveData<Result> getPageLiveData() { return pageLiveData; }
    public MutableLiveData<List<AlbumMedia>> getAlbumMediaObserver() { return albumMediaObserver; }
    /**
     * Returns the live list, not a copy, so changes made by this class show up in it.
     */
    public ArrayList<AlbumMedia> getAlbumMediaList() { return albumMediaList; }
    public MutableLiveData<Integer> getAlbumShowMoreButton() { return albumShowMoreButton; }
    public MutableLiveData<List<ListOfOrganizer>> getOrganizerListObserver() { return organizerListObserver; }
    public MutableLiveData<List<Attending>> getAttendingListObserver() { return attendingListObserver; }
    public MutableLiveData<SharedPost> getSiteCatogoryClick() { return siteCatogoryClick; }
    public MutableLiveData<CachedContentImage> getCachedImageData() { return cachedImageData; }
    public MutableLiveData<Boolean> getSkeletonLayoutEnable() { return skeletonLayoutEnable; }
    /**
     * False for content under moderation and for rejected, unpublished and pending content, and
     * after a failed approve or reject.
     */
    public MutableLiveData<Boolean> isContentEnabled() { return contentEnabled; }
    public MutableLiveData<Boolean> isBroadcast() { return broadcast; }
    public MutableLiveData<String> getTitleMessage() { return titleMessage; }
    public MutableLiveData<String> getMustReadViewtTopdescription() { return mustReadViewtTopdescription; }
    public MutableLiveData<Integer> getMustReadButtonVisibility() { return mustReadButtonVisibility; }
    public MutableLiveData<Integer> getMustReadTopViewVisiblity() { return mustReadTopViewVisiblity; }
    public MutableLiveData<Integer> getMustReadViewtTopUserlayoutVisiblity() { return mustReadViewtTopUserlayoutVisiblity; }
    public MutableLiveData<String> getMustReadViewtTopUserImageUrl() { return mustReadViewtTopUserImageUrl; }
    public MutableLiveData<String> getMustReadViewtTopUsertitle() { return mustReadViewtTopUsertitle; }
    public MutableLiveData<String> getMustReadViewtTopUserdate() { return mustReadViewtTopUserdate; }
    public MutableLiveData<String> getMustReadViewtTopmessage() { return mustReadViewtTopmessage; }
    public MutableLiveData<Integer> getMustReadViewBottomReadedlayout() { return mustReadViewBottomReadedlayout; }
    public MutableLiveData<String> getMustReadViewmBottomReadOn() { return mustReadViewmBottomReadOn; }
    public MutableLiveData<Integer> getHideSkeletonLayout_page() { return hideSkeletonLayout_page; }
    public MutableLiveData<Integer> getHideSkeletonLayout_album() { return hideSkeletonLayout_album; }
    public MutableLiveData<Integer> getApproveRejectlayout() { return approveRejectlayout; }
    public MutableLiveData<Integer> getLikeFavoriteShareCommentBottomBarVisiblity() { return likeFavoriteShareCommentBottomBarVisiblity; }
    public MutableLiveData<Integer> getUserLineVisiblity() { return userLineVisiblity; }
    public MutableLiveData<String> getApproverejectTopUserdate() { return approverejectTopUserdate; }
    public MutableLiveData<String> getApproverejectTopdescription() { return approverejectTopdescription; }
    public MutableLiveData<String> getApproverejectTopTitle() { return approverejectTopTitle; }
    public MutableLiveData<Integer> getApproverejectTopViewVisiblity() { return approverejectTopViewVisiblity; }
    public MutableLiveData<String> getApproverejectTopUsertitle() { return approverejectTopUsertitle; }
    public MutableLiveData<String> getApproverejectTopUserImageUrl() { return approverejectTopUserImageUrl; }
    public MutableLiveData<SpannableString> getTitlebarsiteCategoryName() { return titlebarsiteCategoryName; }
    public MutableLiveData<String> getTitlebarContenttitle() { return titlebarContenttitle; }
    public MutableLiveData<String> getTitlebarUserImageUrl() { return titlebarUserImageUrl; }
    public MutableLiveData<String> getTitlebarUserName() { return titlebarUserName; }
    public MutableLiveData<String> getTitlebarUserdate() { return titlebarUserdate; }
    public MutableLiveData<String> getTitlebarCoverImageUrl() { return titlebarCoverImageUrl; }
    public MutableLiveData<String> getTitleCaption() { return titleCaption; }
    public MutableLiveData<String> getTitlebarWebViewBody() { return titlebarWebViewBody; }
    public MutableLiveData<String> getTitlebarPublishedlanguageHeading() { return titlebarPublishedlanguageHeading; }
    public MutableLiveData<String> getTitlebarPublishedInButtontext() { return titlebarPublishedInButtontext; }
    public MutableLiveData<List<ListOfFile>> getFilesviewListOfFiles() { return filesviewListOfFiles; }
    public MutableLiveData<Spanned> getAttachedfiletitlecount() { return attachedfiletitlecount; }
    public MutableLiveData<Integer> getFilesviewFilesize() { return filesviewFilesize; }
    public MutableLiveData<Integer> getRelatedContentVisiblity() { return relatedContentVisiblity; }
    public MutableLiveData<SpannableString> getTopicsbarTopicsTextView() { return topicsbarTopicsTextView; }
    public ArrayList<ListOfFile> getFilesListThree() { return filesListThree; }
    public ArrayList<Latest> getRelatedContent() { return relatedContent; }
    public MutableLiveData<ArrayList<Latest>> getRelatedContentListing() { return relatedContentListing; }
    public MutableLiveData<GradientDrawable> getAddToCalender() { return addToCalender; }
    public MutableLiveData<Integer> getEventArrowVisibility() { return eventArrowVisibility; }
    public MutableLiveData<String> getMonthDateObserver() { return monthDateObserver; }
    public MutableLiveData<String> getMonthMonthObserver() { return monthMonthObserver; }
    public MutableLiveData<Spanned> getEventTimeDateTimezone() { return eventTimeDateTimezone; }
    public MutableLiveData<String> getEventLocation() { return eventLocation; }
    public MutableLiveData<String> getRsvpAnswerText() { return rsvpAnswerText; }
    public MutableLiveData<Integer> getRsvpLayout() { return rsvpLayout; }
    public MutableLiveData<Integer> getRsvpLayoutYesNo() { return rsvpLayoutYesNo; }
    public MutableLiveData<Integer> getMayBeVisiblity() { return mayBeVisiblity; }
    public MutableLiveData<GradientDrawable> getYesLayoutObserver() { return yesLayoutObserver; }
    public MutableLiveData<GradientDrawable> getNoLayoutObserver() { return noLayoutObserver; }
    public MutableLiveData<GradientDrawable> getMaybeLayoutObserver() { return maybeLayoutObserver; }
    public MutableLiveData<Spanned> getAttendingCapacityText() { return attendingCapacityText; }
    public MutableLiveData<Spanned> getRsvpByDueDate() { return rsvpByDueDate; }
    public MutableLiveData<String> getRsvpQuestionText() { return rsvpQuestionText; }
    public MutableLiveData<String> getEventBecomeFullView() { return eventBecomeFullView; }
    public MutableLiveData<Integer> getSentimentParentUI() { return sentimentParentUI; }
    public MutableLiveData<Integer> getSentimentFeedbackResultPageUI() { return sentimentFeedbackResultPageUI; }
    public MutableLiveData<Integer> getSentimentVotesCount() { return sentimentVotesCount; }
    public MutableLiveData<String> getSentimentVotesCountString() { return sentimentVotesCountString; }
    public MutableLiveData<Integer> getSentimentColor() { return sentimentColor; }
    public MutableLiveData<Resource<SentimentToken>> getSentimentTokenData() { return sentimentTokenData; }
    public MutableStateFlow<String> getSentimentQuestion() { return sentimentQuestion; }
    public MutableStateFlow<SentimentCheck> getSentimentResponseGiven() { return sentimentResponseGiven; }
    public MutableStateFlow<Boolean> getSentimentCheckEnabled() { return sentimentCheckEnabled; }
    /**
     * Holds the server's type once the content has loaded.
     */
    public String getContentType() { return contentType; }
    public String getContentId() { return contentId; }
    public boolean isLoading() { return isLoading; }
    public boolean isViewEventSent() { return isViewEventSent; }
    /**
     * Stored only for the screens; nothing else in this class reads it.
     */
    public void setViewEventSent(boolean viewEventSent) { isViewEventSent = viewEventSent; }
    public boolean isPullToRefreshRequire() { return isPullToRefreshRequire; }
    public void setPullToRefreshRequire(boolean pullToRefreshRequire) { isPullToRefreshRequire = pullToRefreshRequire; }
}
