package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.Model.feed.ListOfRecentComment;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.Model.feed.likeUnlike.LikeUnlikeFeed;
import com.oblalin.aurora.sfcore.Model.feed.reply.Result;
import com.oblalin.aurora.sfcore.Model.feed.reply.addReply.PostReply;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.sfcore.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.sfcore.network.APIErrorResponse;
import com.oblalin.aurora.sfcore.network.APISuccessResponse;
import com.oblalin.aurora.sfcore.network.HttpErrorResponse;
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.sfcore.utils.Analytics.MixPanelEvents;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.utils.DialogUtil;
import com.oblalin.aurora.sfcore.utils.ExpandCollapseTextView;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.utils.spans.SharedPost;
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan;
import com.oblalin.aurora.sfcore.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;
import java.util.ArrayList;

/**
 * Shows one feed post or comment (commentObject) with its replies. It loads older replies page by
 * page, highlights a reply opened from a notification, and reconciles like, favorite and
 * posted-reply responses with the UI.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack, ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface, DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {
    NestedScrollView nestedscrollView;
    RelativeLayout rLayoutNodataAvailable,  rlPostContainer;
    TextView noresultstextview, title;
    ImageView favriouiteImage;
    Context context;
    ReplyAdapter repliesAdapter;
    ProgressBar progress_showMoreReplies;
    ArrayList<ListOfRecentComment> listFeed;
    PostMentionTopicEditText postCommentEditText;
    boolean isComment = false;
    /**
     * "" means the last page has been reached.
     */
    String nextPageTokenLoadmore;
    String commingFrom;
    String siteId;
    LinearLayoutManager mLayoutManager;
    View contentdetailNotificationLayout;
    boolean isLoadingApi = false; // when api is in progress to load more data
    boolean isComingFromNotification;
    /**
     * Index of the notified reply within the most recently loaded page.
     */
    int positionToScroll;
    String feedElementIdNotification;
    private boolean isFirstTwentyFiveRecordsLoaded;
    com.oblalin.aurora.sfcore.Model.feed.ListOfItem commentObject;
    DialogUtil dialogUtil;
    private ReplyViewModel replyViewModel;

    private Boolean canUploadAllFileTypes;

    /**
     * Maps an error to an empty-state screen. Code -1 is handled only while connected. Code -2
     * shows the feed-disabled screen whatever the connectivity. Any other code leaves the UI
     * unchanged.
     */
    private void handleAPIError(APIErrorResponse errorValue) {
        if (errorValue.getResponseCode() == -1 && MyUtility.isConnected()) {
            postCommentEditText.setText(null);
            if(errorValue.getErrorCode() != null && errorValue.getErrorCode().equalsIgnoreCase("403")){
                if(siteId != null && !siteId.isEmpty()){
                    // With a known site, a 403 opens the site request screen and then leaves this
                    // one.
                    startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).
                            putExtra("contentType", "SiteRequest").
                            putExtra("categoryId", "")
                            .putExtra("categoryName", "")
                            .putExtra("siteId", siteId)
                            .putExtra("title", siteId)
                            .putExtra("isAccessRequested", "")
                            .putExtra("comingFromLink", true)
                            .putExtra("isFeatured", ""));
                    getActivity().onBackPressed();
                }else {
                    title.setText(R.string.error_403);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
            }else if (errorValue.getErrorCode() != null && errorValue.getErrorCode().equalsIgnoreCase("404")) {
                title.setText(R.string.error_404);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            }
            // These hides apply to every -1 error. For codes other than 403 and 404 the title is
            // left as it was, and this branch does not show rLayoutNodataAvailable.
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            if (isComingFromNotification) {
                if (isComment) {
                    noresultstextview.setText(getString(R.string.error_feed_comment_not_found));
                    // The logged text carries the numeric resource id, not the message text.
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleAPIError" + R.string.error_feed_comment_not_found);
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleAPIError" + R.string.error_feed_reply_not_found);
                }
            } else {
                noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
            }
            MyUtility.hideKeyBoard(postCommentEditText);
        } else if (errorValue.getResponseCode() == -2) {
            postCommentEditText.setText(null);
            contentdetailNotificationLayout.setVisibility(View.GONE);
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);
            rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            title.setText("");
            noresultstextview.setText(getString(R.string.error_feed_disabled_title));
            MyUtility.hideKeyBoard(postCommentEditText);
        }
    }

    /**
     * Rolls back the optimistic UI change by applying the opposite of the requested value. The
     * caller must put "request" in the extensions, plus "isLiked", "isfavorited" or
     * "adapterPosition" as used here. Casting a missing entry to boolean or int throws on
     * unboxing. A failed "favoritereplyadapter" request is not rolled back.
     */
    private void handleAPIErrorLikeFavoriteReply(APIErrorResponse errorValue) {
        if (errorValue.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(boolean) errorValue.getResponseExtensions().get("isLiked"));
        } else if (errorValue.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(boolean) errorValue.getResponseExtensions().get("isfavorited"));
        } else if (errorValue.getResponseExtensions().get("request").equals("likereplyadapter")) {
            // -1 does not address an adapter row, so no row is reverted.
            if ((int) errorValue.getResponseExtensions().get("adapterPosition") != -1) {
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorValue.getResponseExtensions().get("adapterPosition"), !(boolean) errorValue.getResponseExtensions().get("isLiked"));
            }
        }
    }
    /**
     * Same rules as the APIErrorResponse variant above; the two must stay in step.
     */
    private void handleAPIErrorLikeFavoriteReplyHttpError(HttpErrorResponse errorValue) {
        if (errorValue.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(boolean) errorValue.getResponseExtensions().get("isLiked"));
        } else if (errorValue.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(boolean) errorValue.getResponseExtensions().get("isfavorited"));
        } else if (errorValue.getResponseExtensions().get("request").equals("likereplyadapter")) {
            if ((int) errorValue.getResponseExtensions().get("adapterPosition") != -1) {
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorValue.getResponseExtensions().get("adapterPosition"), !(boolean) errorValue.getResponseExtensions().get("isLiked"));
            }
        }
    }


    private void handleAPIErrorNetwork(APIErrorResponse errorValue) {
        errorOccuredWhileUploading((MediaFileItems) errorValue.getResponseExtensions().get("attachedFileObject"));
    }

    /**
     * Only the first item is used. An empty list falls through to the empty-state screens, chosen
     * by connectivity and the feed setting.
     */
    private void handleAPISuccess(ArrayList<com.oblalin.aurora.sfcore.Model.feed.ListOfItem> listOfItem) {
        if(listOfItem.size() > 0 ) {
            commentObject = listOfItem.get(0);
            isLoadingApi = false;
            if (commentObject.getRecentComments() != null && commentObject.getRecentComments().getNextPageToken() != null && !commentObject.getRecentComments().getNextPageToken().isEmpty()) {
                // "" marks that there are no more older replies to load.
                nextPageTokenLoadmore = commentObject.getRecentComments().getNextPageToken();
            } else {
                nextPageTokenLoadmore = "";
            }
            setTitle(commentObject.getAuthoredBy().getName());
            canUploadAllFileTypes = commentObject.getCanUploadAllFileTypes();
            progress_showMoreReplies.setVisibility(View.GONE);
            configureViewHolderBlogPosts();
            updateObjectEvent(commentObject);
            // Site details are requested for the first available id, checked in order: site,
            // created site, posted-on site.
            if (commentObject.getSite() != null && MyUtility.isValidString(commentObject.getSite().getSiteId())) {
                replyViewModel.getSiteDetailData(commentObject.getSite().getSiteId());
            } else if (commentObject.getCreatedSite() != null && MyUtility.isValidString(commentObject.getCreatedSite().getId())) {
                replyViewModel.getSiteDetailData(commentObject.getCreatedSite().getId());
            } else if (commentObject.getPostedOn() != null && MyUtility.isValidString(commentObject.getPostedOn().getSiteId())) {
                replyViewModel.getSiteDetailData(commentObject.getPostedOn().getSiteId());
            }
        }else {
            // An empty result while connected with the feed on is shown as a 404.
            if (MyUtility.isConnected() && SharedPreferencesManager.isFeedOn()) {
                postCommentEditText.setText(null);
                nestedscrollView.setVisibility(View.GONE);
                postCommentEditText.setVisibility(View.GONE);
                rlPostContainer.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                title.setText(R.string.error_404);

                if (isComingFromNotification) {
                    if (isComment) {
                        noresultstextview.setText(getString(R.string.error_feed_comment_not_found));
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() is empty" + "internet connected and feed on" + R.string.error_feed_comment_not_found);
                    } else {
                        noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() " + "empty" + "internet connected and feed on" + R.string.error_feed_reply_not_found);
                    }
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                }
                MyUtility.hideKeyBoard(postCommentEditText);
            }else {
                if (SharedPreferencesManager.isFeedOn()) {
                    postCommentEditText.setText(null);
                    nestedscrollView.setVisibility(View.GONE);
                    postCommentEditText.setVisibility(View.GONE);
                    rlPostContainer.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                    if (MyUtility.isConnected()) {
                        if (isComingFromNotification && MyUtility.isConnected()) {
                            noresultstextview.setText(getString(R.string.comments_empty_message));
                        } else {
                            noresultstextview.setText(getString(R.string.common_no_list_item));
                        }
                    } else {
                        noresultstextview.setText(getString(R.string.common_no_list_item));
                    }
                    MyUtility.hideKeyBoard(postCommentEditText);

                } else if (!SharedPreferencesManager.isFeedOn()) {
                    postCommentEditText.setText(null);
                    contentdetailNotificationLayout.setVisibility(View.GONE);
                    nestedscrollView.setVisibility(View.GONE);
                    postCommentEditText.setVisibility(View.GONE);
                    rlPostContainer.setVisibility(View.GONE);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                    title.setText("");
                    noresultstextview.setText(getString(R.string.error_feed_disabled_title));
                    MyUtility.hideKeyBoard(postCommentEditText);
                }
            }
        }
    }


    /**
     * Prepends a page of older replies. A null token becomes "" to mark the last page. Nothing
     * changes unless the page holds at least one reply, apart from the token and isLoadingApi.
     */
    private void handleAPISuccessLoadMore(Result data) {
        if (data != null) {
            isLoadingApi = false;
            if(data.getNextPageToken()!= null){
                nextPageTokenLoadmore = data.getNextPageToken();
            }else {
                nextPageTokenLoadmore = "";
            }

            if (data.getListOfRecentComments() != null && data.getListOfRecentComments().size() > 0) {
                if ((isComingFromNotification && feedElementIdNotification != null) && !feedElementIdNotification.isEmpty()) {
                    // The scan runs from the last index down, so if several ids match,
                    // positionToScroll ends at the lowest matching index. Every match schedules
                    // its own 5000 ms highlight removal. With no match, positionToScroll keeps its
                    // previous value.
                    for (int i = data.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        ListOfRecentComment notificationObject = data.getListOfRecentComments().get(i);
                        if (feedElementIdNotification!= null && !feedElementIdNotification.isEmpty() && data.getListOfRecentComments().get(i).getId().equalsIgnoreCase(feedElementIdNotification)) {
                            notificationObject.setHighlight(true);
                            positionToScroll = i;
                            removeBorderAfter5Sec(5000);

                        } else {
                            notificationObject.setHighlight(false);
                        }
                    }

                    if(!isFirstTwentyFiveRecordsLoaded){
                        listFeed.addAll(getfilterListofReplies(data.getListOfRecentComments(), positionToScroll));
                        repliesAdapter.notifyItemRangeInserted(0, getfilterListofReplies(data.getListOfRecentComments(), positionToScroll).size());
                    }else {
                        // Once the first records are in, each older page is put in front of the
                        // replies already shown.
                        listFeed.addAll(0, data.getListOfRecentComments());
                        repliesAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Walking the page backwards while inserting at index 0 keeps the page's own
                    // order. For page [a, b, c] in front of [d], it inserts c, then b, then a,
                    // giving [a, b, c, d].
                    for (int i = data.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        listFeed.add(0, data.getListOfRecentComments().get(i));
                        repliesAdapter.notifyItemInserted(0);
                    }
                    repliesAdapter.notifyDataSetChanged();
                }

                // Writes the merged list back onto commentObject, so the updateObjectEvent call
                // below carries every loaded reply, not just this page.
                commentObject.getRecentComments().setListOfRecentComments(listFeed);
                commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal());
                updateObjectEvent(commentObject);
                progress_showMoreReplies.setVisibility(View.GONE);
                mLayoutManager.scrollToPosition(listFeed.size());
                updateCurrentlyShowing(listFeed.size(), data.getTotal());
            }
        }
    }


    /**
     * When the link has a type, the body is used as is, and a body of exactly "<p></p>" (any case)
     * becomes "". When the link has only a URL, an anchor goes after an empty paragraph. Body
     * "<p>Hi</p>", url u, title t gives "<p>Hi</p><p></p><a href='u'>t</a>".
     */
    private String handleBody(com.oblalin.aurora.sfcore.Model.feed.ListOfItem listOfItem) {
        if (listOfItem.getLink() != null && listOfItem.getLink().getType() != null) {
            if (listOfItem.getBody().equalsIgnoreCase("<p></p>")) {
                return "";
            } else {
                return listOfItem.getBody();
            }
        } else if (listOfItem.getLink() != null && listOfItem.getLink().getUrl() != null) {
            return listOfItem.getBody() + "<p></p>" + "<a href='" + listOfItem.getLink().getUrl() + "'>" + listOfItem.getLink().getTitle() + "</a>";
        }
        return listOfItem.getBody();
    }

    /**
     * With no content type, the URL opens in a browser. Known types are matched in lower case, and
     * unknown types do nothing. Only blogpost omits the showApprovreject extra.
     */
    private void handleContentDetail(SharedPost contentDetail) {

        if (contentDetail.getContentType() == null) {
            MyUtility.openLinkInBrowser(contentDetail.getUrl(), context);
        } else {
            switch (contentDetail.getContentType().toLowerCase()) {
                case "album":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("mediaId", "")
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                case "event":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                case "page":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                case "blogpost":
                    context.startActivity(new Intent(context, DetailActivity_All.class)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", contentDetail.getTitle())
                            .putExtra("contentId", contentDetail.getContentID()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the toggled value, the opposite of the current isFavorited. commingFrom must be
     * non-null. When offline, an error shows only if the host is a NetworkActivity; otherwise
     * nothing happens.
     */
    private void handleFavoriteClick(int position) {
        if (MyUtility.isConnected()) {
            String type = commingFrom
                    .equalsIgnoreCase("contentFeed") ? "comment" : "post";
            favoriteApifeedContent(position, favriouiteImage, commentObject.getId(), !commentObject.getIsFavorited());
            sendMixPanelEventAction(MixPanelEvents.postFavorite, commentObject.getId(), type, !commentObject.getIsFavorited());

        } else if (!MyUtility.isConnected() && getActivity() instanceof NetworkActivity) {
            ((NetworkActivity) getActivity()).showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
        }

    }

    private void handleHTTPSuccess(ArrayList<com.oblalin.aurora.sfcore.Model.feed.ListOfItem> listOfItem) {
        handleAPISuccess(listOfItem);
    }

    /**
     * A null status does nothing. Any status hides the no-data view, even "error". "requestId"
     * must be a numeric String, or Integer.parseInt throws NumberFormatException.
     */
    private void handleHTTPSuccessAddPostReply(APISuccessResponse successValue) {

        if (successValue != null && ((PostReply) successValue.getResponseData()).getStatus() != null) {
            rLayoutNodataAvailable.setVisibility(View.GONE);
            if (!((PostReply) successValue.getResponseData()).getStatus().equalsIgnoreCase("error")) {
                updateCommentAdded(((PostReply) successValue.getResponseData()).getResult(), 0, Integer.parseInt((String) successValue.getResponseExtensions().get("requestId")));
            }else {
                dialogUtil.somethingWentWrongDialog(getActivity(), ((PostReply) successValue.getResponseData()).getMessage());
            }
        }

    }

    private void handleHTTPSuccessLikeFavoriteReply(APISuccessResponse successValue) {
        if (successValue.getResponseExtensions().get("request").equals("like")) {
            // A result is kept as the like id only when it is longer than 5 characters.
            if (((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString() != null && !((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().isEmpty() && ((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().length() > 5) {
                commentObject.setLikeId(((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString());
            }
        } else if (successValue.getResponseExtensions().get("request").equals("favorite")) {
            // Re-applies the requested favorite state so the UI matches the server.
            updateFavoriteItem((boolean) successValue.getResponseExtensions().get("isfavorited"));
        } else if (successValue.getResponseExtensions().get("request").equals("likereplyadapter")) {
            String likeId = "";
            if (((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString() != null && !((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().isEmpty() && ((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString().length() > 5) {
                // When the result is too short, the adapter gets "" as the like id.
                likeId = ((LikeUnlikeFeed) successValue.getResponseData()).getResult().toString();
            }
            repliesAdapter.upadteAdapterOnLikeFavoriteResponseSuccess((int) successValue.getResponseExtensions().get("adapterPosition"), likeId);

        } else if (successValue.getResponseExtensions().get("request").equals("favoritereplyadapter")) {
            // nothing to update for a reply favorite
        }
    }
}
