package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.zeus.model.feed.ListOfRecentComment;
import com.oblalin.aurora.zeus.model.feed.fileUpload.FileResultResponse;
import com.oblalin.aurora.zeus.model.feed.reply.Result;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.RecyclerViewDataAdapter;
import com.oblalin.aurora.zeus.network.APIErrorResponse;
import com.oblalin.aurora.zeus.network.HttpErrorResponse;
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.zeus.utils.DialogUtil;
import com.oblalin.aurora.zeus.utils.ExpandCollapseTextView;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.zeus.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan;
import com.oblalin.aurora.zeus.viewmodels.reply.ReplyViewModel;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one feed item with its replies and a reply box. Older replies are paged in above the
 * loaded ones. When opened from a notification, the target reply is highlighted.
 */
public class ReplyFragment extends BaseFragment implements View.OnClickListener, ExpandCollapseTextView.LinksClickInterface, RecyclerViewDataAdapter.ImageCallBack,  ReplyAdapter.LinkClicked, PostMentionTopicEditText.MentionCallbacks, MentionPeopleNewAdapter.MentionSelection, SharedPostSpan.SharedSpanClickInterface,  DialogUtil.CallBackDialogUtil, UploadMediaState, FeedPostOptionAction {

    NestedScrollView nestedscrollView;
    private ReplyViewModel replyViewModel;

    ProgressBar progress_showMoreReplies;

    LinearLayoutManager mLayoutManager;
    ArrayList<ListOfRecentComment> listFeed;

    PostMentionTopicEditText postCommentEditText;

    TextView title, noresultstextview;
    boolean isLoadingApi;

    ReplyAdapter repliesAdapter;
    RelativeLayout rLayoutNodataAvailable, rlPostContainer;
    View contentdetailNotificationLayout;

    String siteId;
    /**
     * nextPageTokenLoadmore is 0 when there is no further page; any positive value is passed on as
     * the next page token. positionToScroll is an index within the last received page, not within
     * listFeed.
     */
    int nextPageTokenLoadmore, positionToScroll;
    String feedElementIdNotification;
    boolean isComingFromNotification,isComment;

    com.oblalin.aurora.zeus.model.feed.ListOfItem commentObject;

    private boolean isFirstTwentyFiveRecordsLoaded = false;

    /**
     * Takes the count shown in the view and applies one like (+1) or unlike (-1, never below 0). A
     * null view, empty text or text that does not parse as an int (for example "1.2K") logs the
     * error and returns 0.
     */
    private int getLikeCount(TextView tvLikeCount, boolean isLiked) {
        int count = 0;
        if (tvLikeCount != null && tvLikeCount.getText().length() > 0) {
            try {
                count = Integer.parseInt(tvLikeCount.getText().toString().trim());
                if (isLiked)
                    count = count + 1;
                else {
                    if (count > 0) {
                        count = count - 1;
                    } else {
                        count = 0;
                    }
                }
            } catch (Exception e) {
                BugFenderUtil.logErrorModule(e);
            }
        }
        return count;
    }

    /**
     * Limits the replies shown from a page. Example with 25 replies: highlight at 23 leaves 2
     * after it, so indices 22..24 are kept. Highlight at 20 leaves 5, so 12..24 are kept.
     * Highlight at 5 leaves 20, so all 25 are kept. With fewer replies than the window, the start
     * is clamped to 0. The result is a subList view backed by the page list.
     */
    private List<ListOfRecentComment> getfilterListofReplies(List<ListOfRecentComment> listOfReplies,int highlightReplyPosition){

        // -1 means no highlight. The last 3 are kept only while listFeed holds at most 3 entries
        // and the page has at least 3.
        if (highlightReplyPosition == -1){
            if (listFeed.size()<=3 && listOfReplies.size()>=3){
                return listOfReplies.subList(listOfReplies.size()-3,listOfReplies.size());
            }
            return listOfReplies;
        }
        if (listOfReplies.size()-highlightReplyPosition <= 3){
            int minRange = listOfReplies.size()-3;
            if (minRange <0){
                minRange = 0;
            }
            return listOfReplies.subList(minRange,listOfReplies.size());
        }
        if(listOfReplies.size()-highlightReplyPosition>3 && listOfReplies.size()-highlightReplyPosition<=13){
            int minRange = listOfReplies.size()-13;
            if (minRange <0){
                minRange = 0;
            }
            return listOfReplies.subList(minRange,listOfReplies.size());
        }
        return listOfReplies;
    }

    //Error Handling
    private void handleAPIError(APIErrorResponse errorResponse) {
        if (errorResponse.getResponseCode() == -1 && MyUtility.isConnected()) {
            postCommentEditText.setText(null);
            // The error code is compared as a string. A 403 with a known siteId opens the site
            // access request screen and closes this one. siteId is passed as both id and title.
            if (errorResponse.getErrorCode() != null && errorResponse.getErrorCode().equalsIgnoreCase("403")) {
                if (siteId != null && !siteId.isEmpty()) {
                    startActivity(new Intent(getActivity(), SiteDetailBase_Activity.class).putExtra("contentType", "SiteRequest").putExtra("categoryId", "").putExtra("categoryName", "").putExtra("siteId", siteId).putExtra("title", siteId).putExtra("isAccessRequested", "").putExtra("comingFromLink", true).putExtra("isFeatured", ""));
                    getActivity().onBackPressed();
                } else {
                    title.setText(R.string.error_403);
                    rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                }
            } else if (errorResponse.getErrorCode() != null && errorResponse.getErrorCode().equalsIgnoreCase("404")) {
                title.setText(R.string.error_404);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
            }


            // Reached for every -1 error, including after the 403 navigation. The reply list and
            // the input are hidden in each case.
            nestedscrollView.setVisibility(View.GONE);
            postCommentEditText.setVisibility(View.GONE);
            rlPostContainer.setVisibility(View.GONE);

            if (isComingFromNotification){
                if (isComment) {
                    noresultstextview.setText(getString(R.string.error_feed_comment_not_found));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleAPIError" + R.string.error_feed_comment_not_found);
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                    BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "handleAPIError" + R.string.error_feed_reply_not_found);
                }
            } else {
                noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
            }

            MyUtility.hideKeyBoard(postCommentEditText);
            return;
        } else if (errorResponse.getResponseCode() == -2) {
            //Feed disabled - show feed disabled message screen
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
     * Undoes an optimistic like or favourite by applying the opposite of the flag sent with the
     * request. The request extensions must carry "request" and the matching Boolean. A missing key
     * fails on unboxing.
     */
    private void handleAPIErrorLikeFavoriteReply(APIErrorResponse errorResponse) {
        if (errorResponse.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(Boolean) errorResponse.getResponseExtensions().get("isfavorited"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("likereplyadapter")) {
            // -1 means the reply had no adapter position when the request was made, so there is no
            // row to revert.
            if (((int) errorResponse.getResponseExtensions().get("adapterPosition")) != -1)
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorResponse.getResponseExtensions().get("adapterPosition"), !(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        }
    }

    /**
     * Same handling as handleAPIErrorLikeFavoriteReply, for HTTP errors. Keep both in step.
     */
    private void handleAPIErrorLikeFavoriteReplyHttpError(HttpErrorResponse errorResponse) {
        if (errorResponse.getResponseExtensions().get("request").equals("like")) {
            updateLikeUnlike(!(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("favorite")) {
            updateFavoriteItem(!(Boolean) errorResponse.getResponseExtensions().get("isfavorited"));
        } else if (errorResponse.getResponseExtensions().get("request").equals("likereplyadapter")) {
            if (((int) errorResponse.getResponseExtensions().get("adapterPosition")) != -1)
                repliesAdapter.upadteAdapterOnLikeFavoriteResponseFailure((int) errorResponse.getResponseExtensions().get("adapterPosition"), !(Boolean) errorResponse.getResponseExtensions().get("isLiked"));
        }
    }


    /**
     * Only the first item is used as the parent comment. An empty list selects the error screen
     * from connectivity and the feed setting.
     */
    private void handleAPISuccess(ArrayList<com.oblalin.aurora.zeus.model.feed.ListOfItem> listOfItems) {
        if (listOfItems.size() > 0) {
            commentObject = listOfItems.get(0);
            isLoadingApi = false;
            if (commentObject.getRecentComments() != null && commentObject.getRecentComments().getNextPageToken() > 0) {
                nextPageTokenLoadmore = commentObject.getRecentComments().getNextPageToken();
            } else {
                nextPageTokenLoadmore = 0;
            }
            setTitle(this.commentObject.getAuthoredBy().getName());
            progress_showMoreReplies.setVisibility(View.GONE);
            configureViewHolderBlogPosts();
            updateObjectEvent(commentObject);
            // Site details come from the first valid id, in this order: site, created site,
            // posted-on site.
            if (commentObject.getSite() != null && MyUtility.isValidString(commentObject.getSite().getSiteId())) {
                this.replyViewModel.getSiteDetailData(commentObject.getSite().getSiteId());
            } else if (commentObject.getCreatedSite() != null && MyUtility.isValidString(commentObject.getCreatedSite().getId())) {
                this.replyViewModel.getSiteDetailData(commentObject.getCreatedSite().getId());
            } else if (commentObject.getPostedOn() != null && MyUtility.isValidString(commentObject.getPostedOn().getSiteId())) {
                this.replyViewModel.getSiteDetailData(commentObject.getPostedOn().getSiteId());
            }
        } else {
            // Connected with feed on means the item no longer exists, so the 404 text is shown.
            // Feed on but offline shows a generic empty message. Feed off shows the disabled
            // message.
            if (MyUtility.isConnected() && SharedPreferencesManager.isFeedOn()) {
                postCommentEditText.setText(null);
                /*Error Handling*/
                nestedscrollView.setVisibility(View.GONE);
                postCommentEditText.setVisibility(View.GONE);
                rlPostContainer.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                title.setText(R.string.error_404);
                if (isComingFromNotification) {
                    if (isComment) {
                        noresultstextview.setText(getString(R.string.error_feed_comment_not_found));
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() is emptyinternet connected and feed on" + R.string.error_feed_comment_not_found);
                    } else {
                        noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                        BugFenderUtil.INSTANCE.logData(BugFenderUtil.ModulepushNotification, "listOfItems.size() emptyinternet connected and feed on" + R.string.error_feed_reply_not_found);
                    }
                } else {
                    noresultstextview.setText(getString(R.string.error_feed_reply_not_found));
                }
                MyUtility.hideKeyBoard(postCommentEditText);
                //Check if Feed should be visible in UI
            } else if (SharedPreferencesManager.isFeedOn()) {
                postCommentEditText.setText(null);
                nestedscrollView.setVisibility(View.GONE);
                postCommentEditText.setVisibility(View.GONE);
                rlPostContainer.setVisibility(View.GONE);
                rLayoutNodataAvailable.setVisibility(View.VISIBLE);
                if (MyUtility.isConnected()) {
                    if (isComingFromNotification && (MyUtility.isConnected())) {
                        noresultstextview.setText(getString(R.string.comments_empty_message));
                    } else {
                        noresultstextview.setText(getString(R.string.common_no_list_item));
                    }
                } else {
                    noresultstextview.setText(getString(R.string.common_no_list_item));
                }
                MyUtility.hideKeyBoard(postCommentEditText);
            } else if (!SharedPreferencesManager.isFeedOn()) {
                //If Feed is turned off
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

    private void handleAPIErrorNetwork(APIErrorResponse errorResponse) {
        Object object = errorResponse.getResponseData();
        // instanceof already excludes null. Only upload failures carry a FileResultResponse; other
        // network errors are ignored here.
        if (object != null && object instanceof FileResultResponse) {
            errorOccuredWhileUploading((FileResultResponse) object);
        }
    }

    /**
     * Merges one page of older replies. Pages arrive either as recent comments or as full items. A
     * null result leaves isLoadingApi unchanged.
     */
    private void handleAPISuccessLoadMore(Result commentObjectLoadmorenextPageToken) {
        if (commentObjectLoadmorenextPageToken != null) {
            isLoadingApi = false;
            // Zero or negative tokens both mean no more pages.
            if (commentObjectLoadmorenextPageToken.getNextPageToken() > 0) {
                nextPageTokenLoadmore = commentObjectLoadmorenextPageToken.getNextPageToken();
            } else {
                nextPageTokenLoadmore = 0;
            }
            if (commentObjectLoadmorenextPageToken.getListOfRecentComments() != null && commentObjectLoadmorenextPageToken.getListOfRecentComments().size() > 0) {
                if (isComingFromNotification && feedElementIdNotification != null && !feedElementIdNotification.isEmpty()) {
                    // Walks the page backwards and clears the highlight flag on every reply except
                    // the notification target. If no reply matches, positionToScroll keeps its
                    // previous value.
                    for (int i = commentObjectLoadmorenextPageToken.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        ListOfRecentComment commentObject = commentObjectLoadmorenextPageToken.getListOfRecentComments().get(i);
                        if (feedElementIdNotification != null && !feedElementIdNotification.isEmpty() && commentObjectLoadmorenextPageToken.getListOfRecentComments().get(i).getId().equalsIgnoreCase(feedElementIdNotification)) {
                            commentObject.setHighlight(true);
                            positionToScroll = i;
                            removeBorderAfter5Sec(5000);
                        } else {
                            commentObject.setHighlight(false);
                        }
                    }
                    if(!isFirstTwentyFiveRecordsLoaded){
                        listFeed.addAll(getfilterListofReplies(commentObjectLoadmorenextPageToken.getListOfRecentComments(),positionToScroll));
                        // getfilterListofReplies is called again with the same arguments, so the
                        // range size matches what was just added.
                        repliesAdapter.notifyItemRangeInserted(0, getfilterListofReplies(commentObjectLoadmorenextPageToken.getListOfRecentComments(),positionToScroll).size());
                    }else{
                        // Later pages go in front, because they hold older replies.
                        listFeed.addAll(0, commentObjectLoadmorenextPageToken.getListOfRecentComments());
                        repliesAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Inserting each reply at 0 from last to first keeps the page order ahead of
                    // existing replies. Example: page [a,b,c] on [x] gives [a,b,c,x].
                    for (int i = commentObjectLoadmorenextPageToken.getListOfRecentComments().size() - 1; i >= 0; i--) {
                        listFeed.add(0, commentObjectLoadmorenextPageToken.getListOfRecentComments().get(i));
                        repliesAdapter.notifyItemInserted(0);
                    }
                    repliesAdapter.notifyDataSetChanged();
                }
                // The parent now refers to listFeed itself, so updateObjectEvent publishes the
                // merged list.
                commentObject.getRecentComments().setListOfRecentComments(listFeed);

                commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal());
                updateObjectEvent(commentObject);

                progress_showMoreReplies.setVisibility(View.GONE);
                mLayoutManager.scrollToPosition(listFeed.size());
                // This branch reports the total from the page. The items branch reports the
                // parent's stored total.
                updateCurrentlyShowing(listFeed.size(), commentObjectLoadmorenextPageToken.getTotal());
            } else if (commentObjectLoadmorenextPageToken.getListOfItems()!=null && commentObjectLoadmorenextPageToken.getListOfItems().size() > 0) {
                // Full items are copied into ListOfRecentComment so they fit the same adapter.
                // Null entries are skipped. Attached images are copied only when present, so the
                // default is not overwritten with null.
                for (int i = commentObjectLoadmorenextPageToken.getListOfItems().size() - 1; i >= 0; i--) {
                    if (commentObjectLoadmorenextPageToken.getListOfItems().get(i) != null) {
                        ListOfRecentComment l = new ListOfRecentComment();
                        l.setId(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getId());
                        l.setBody(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getBody());
                        l.setIsLiked(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getIsLiked());
                        l.setAuthoredBy(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getAuthoredBy());
                        l.setCanDelete(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getCanDelete());
                        l.setCanEdit(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getCanEdit());
                        l.setCreatedAt(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getCreatedAt());
                        l.setLikeCount(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getLikeCount());
                        l.setListOfMentions(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfMentions());
                        l.setListOfFiles(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfFiles());
                        l.setListOfLinks(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfLinks());
                        l.setListOfTopics(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getListOfTopics());
                        if(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getAttachedImagesFiles() != null)
                            l.setAttachedImagesFiles(commentObjectLoadmorenextPageToken.getListOfItems().get(i).getAttachedImagesFiles());

                        listFeed.add(0, l);
                        repliesAdapter.notifyItemInserted(0);
                    }
                }
                repliesAdapter.notifyDataSetChanged();
                commentObject.getRecentComments().setListOfRecentComments(listFeed);

                commentObject.getRecentComments().setTotal(commentObject.getRecentComments().getTotal());
                updateObjectEvent(commentObject);

                progress_showMoreReplies.setVisibility(View.GONE);
                mLayoutManager.scrollToPosition(listFeed.size());
                updateCurrentlyShowing(listFeed.size(), commentObject.getRecentComments().getTotal());

            }
        }
    }

    /**
     * Builds the HTML body for an item. With a typed link, the body is used as is, and "<p></p>"
     * alone becomes "". With only a link URL, an anchor is appended after an empty paragraph.
     * Example: body "<p>Hi</p>", URL u, title T gives "<p>Hi</p><p></p><a href='u'>T</a>". With no
     * link, the body is returned unchanged.
     */
    private String handleBody(com.oblalin.aurora.zeus.model.feed.ListOfItem recentCommentItem) {
        String text = "";
        if (recentCommentItem.getLink() != null && recentCommentItem.getLink().getType() != null) {
            if (recentCommentItem.getBody() != null && recentCommentItem.getBody().equalsIgnoreCase("<p></p>")) {
                text = "";
            } else {
                text = recentCommentItem.getBody();
            }
        }else{
            if(recentCommentItem.getLink() != null && recentCommentItem.getLink().getUrl()!=null){
                text = recentCommentItem.getBody() + "<p></p>" + "<a href='" + recentCommentItem.getLink().getUrl() + "'>" + recentCommentItem.getLink().getTitle() + "</a>";
            }else{
                text = recentCommentItem.getBody();
            }

        }
        return text;
    }

}
