/*
 * createJson turns the text, tagged people, attachments and record id into a JSON string by
 * concatenation: quotes are stripped from the text, mentions rewritten, newlines turned into
 * paragraphs, and attachments split into file ids and escaped link lines. writePost stores that
 * string and a map on one reused NetworkRequest and pushes it into loadListInput, and
 * fetchValueFromRepository's switchMap sends the latest request to the repository.
 */
package com.oblalin.aurora.sfcore.viewmodels;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.Model.feed.KalturaFileObject;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Builds feed posts: writePost pushes a NetworkRequest, whose json is the post's "data" payload
 * and whose map carries what the repository hands back with the result (request number, listing
 * type, content id, body).
 */
public class WritePostViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> writePost;
    /**
     * Shared by every writePost call; each call replaces its map and json.
     */
    private NetworkRequest networkRequest;

    private MutableLiveData<NetworkRequest> loadListInput = new MutableLiveData<>();
    private BaseRepository baseRepository;

    public WritePostViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }

    /**
     * Returns the post as JSON text. A post on a record (activityId) is a "record" feed element,
     * any other a "news" one on "me". Tagged people become @[id] mentions, and attachments either
     * file ids (postFile) or lines appended to the body.
     */
    public String createJson(List<MediaFileItems> listOfAttachment, List<AuthoredBy> listOfTaggedPeople, String message,
                             String activityId, String siteId) {
        // Never filled, so it is always written as [] by List.toString.
        List<String> listOfTopic = new ArrayList<>();

        String feedType;
        String postType = '"' + "posttextpost" + '"';
        String textBody;
        String subjectId;

        if (activityId != null && !activityId.isEmpty()) {
            subjectId = '"' + activityId + '"';
            feedType = '"' + "record" + '"';
        } else {
            subjectId = '"' + "me" + '"';
            feedType = '"' + "news" + '"';
        }

        // Every double quote is removed and null becomes empty, so later steps never see quotes in
        // the text.
        String message_ = message == null ? "" : message.replaceAll("\"", "");

        // Mentions are only rewritten when the text is not blank, people are tagged and the text
        // has an @ or #.
        if (message_.trim().length() > 0 && listOfTaggedPeople != null && listOfTaggedPeople.size() > 0) {
            if (message_.contains("@") || message_.contains("#")) {
                // Longer names are handled first so a shorter name that is a prefix cannot match them.
                listOfTaggedPeople = new ArrayList<>(listOfTaggedPeople);
                // Every tagged person needs a non-null name, or the comparison throws.
                Collections.sort(listOfTaggedPeople, new Comparator<AuthoredBy>() {
                    @Override
                    public int compare(AuthoredBy a, AuthoredBy b) {
                        return b.getName().length() - a.getName().length();
                    }
                });
                for (int i = 0; i < listOfTaggedPeople.size(); i++) {
                    // replace changes every occurrence: with name "Ann Lee" and id "u7", "hi @Ann
                    // Lee" becomes "hi @[u7]".
                    if (message_.contains("@" + listOfTaggedPeople.get(i).getName())) {
                        message_ = message_.replace("@" + listOfTaggedPeople.get(i).getName(), "@[" + listOfTaggedPeople.get(i).getUserId() + "]");
                    }
                    if (message_.contains("#" + listOfTaggedPeople.get(i).getName())) {
                        // A # tag keeps the name, not the id: "#Ann Lee" becomes "#[Ann Lee]".
                        message_ = message_.replace("#" + listOfTaggedPeople.get(i).getName(), "#[" + listOfTaggedPeople.get(i).getName() + "]");
                    }
                }
            }
        }
        if (SharedPreferencesManager.getInstance().getIsSiteMentionEnabled() && siteId != null && !siteId.isEmpty()) {
            // With the setting on and siteId "S1", "hi" becomes "hi @[S1]"; this runs even with no
            // tagged people.
            message_ = message_ + " @[" + siteId + "]";
        }
        // The text before paragraph conversion, used below only to test whether the post has text.
        String bodyText = message_;
        // Each newline splits a paragraph: "a\nb" ends as "<p>a</p><p>b</p>", and escapeJsonText
        // then escapes backslashes, tabs and carriage returns left in it.
        message_ = message_.replaceAll("\n", "</p><p>");
        textBody = "<p>" + escapeJsonText(message_) + "</p>";

        List<String> attachments = new ArrayList<>();
        if (listOfAttachment != null && listOfAttachment.size() > 0) {
            String linkLines = "";
            // An item is a Drive link if its provider says so, else a Kaltura item if it has that
            // object, else a file id if it has one; an item matching none adds nothing.
            for (int i = 0; i < listOfAttachment.size(); i++) {
                MediaFileItems item = listOfAttachment.get(i);
                if (MyUtility.isGoogleDrive(item.getProvider())) {
                    try {
                        // The two characters backslash and n form a JSON-escaped newline inside
                        // the textBody string; each line is title, id, size, type, provider and
                        // url, with only title and url escaped.
                        linkLines = linkLines + "\\n"
                                + escapeJsonText(item.getGdriveFileObject().getTitle()) + " | "
                                + item.getGdriveFileObject().getId() + " | "
                                + item.getGdriveFileObject().getSize() + " | "
                                + item.getGdriveFileObject().getType() + " | "
                                + item.getGdriveFileObject().getProvider() + " | "
                                + escapeJsonText(item.getGdriveFileObject().getUrl());
                    } catch (Exception e) {
                        // A failing item is logged and skipped; linkLines keeps the lines built so
                        // far, since the assignment never happens.
                        BugFenderUtil.INSTANCE.logErrorModule(e);
                        e.printStackTrace();
                    }
                } else if (item.getKalturaFileObject() != null) {
                    KalturaFileObject fileObject = item.getKalturaFileObject();
                    try {
                        linkLines = linkLines + "\\n"
                                + escapeJsonText(fileObject.getFileName()) + " | "
                                + fileObject.getKaltuaraEntryId() + " | "
                                + fileObject.getFileSize() + " | "
                                + fileObject.getObjectType() + " | "
                                + fileObject.getContextType() + " | "
                                + escapeJsonText(fileObject.getKalturaUrl());
                    } catch (Exception e) {
                        BugFenderUtil.INSTANCE.logErrorModule(e);
                        e.printStackTrace();
                    }
                } else if (item.getFileId() != null && !item.getFileId().isEmpty()) {
                    attachments.add('"' + item.getFileId() + '"');
                }
            }

            if (!linkLines.isEmpty()) {
                // Drops the leading escaped newline of the first line.
                linkLines = linkLines.substring(2);
                // A fixed run of invisible Unicode characters is placed between the paragraph text
                // and the link lines; with no text the paragraph wrapper is left out and the body
                // starts with that run.
                if (!bodyText.isEmpty()) {
                    textBody = textBody + "\u2063" + "\uFEFF" + "\u200B" + "\uFEFF" + "\u2063" + linkLines;
                } else {
                    textBody = "\u2063" + "\uFEFF" + "\u200B" + "\uFEFF" + "\u2063" + linkLines;
                }
            } else if (bodyText.isEmpty()) {
                // With attachments but no link lines and no text, textBody is empty rather than
                // "<p></p>"; without attachments an empty text still gives "<p></p>".
                textBody = "";
            }

            // Only file-id attachments switch the action to postFile; Arrays.toString writes
            // ["f1", "f2"], which is valid JSON since each id is already quoted.
            if (attachments.size() > 0) {
                postType = '"' + "postFile" + '"';
                return "{\"listOfAttachedFileId\":" + Arrays.toString(attachments.toArray(new String[0]))
                        + ",\"listOfTopic\":" + listOfTopic
                        + ",\"feedElementType\":" + feedType
                        + ",\"subjectId\":" + subjectId
                        + ",\"textBody\":\"" + textBody + "\""
                        + ",\"action\":" + postType
                        + "}";
            }
        }

        // Reached with no attachments or with only link lines, so listOfAttachedFileId is left
        // out.
        return "{\"listOfTopic\":" + listOfTopic
                + ",\"feedElementType\":" + feedType
                + ",\"subjectId\":" + subjectId
                + ",\"textBody\":\"" + textBody + "\""
                + ",\"action\":" + postType
                + "}";
    }

    /**
     * Each call creates a new switchMap over the same input, so call this once and keep the
     * result.
     */
    public LiveData<NetworkResponse> fetchValueFromRepository() {
        writePost = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                // The repository gets the post JSON, the map and the multipart of the latest
                // request.
                return baseRepository.fectchValueFromRepository(input.getJson(), input.getHashMap(), input.getMultiPart());
            }
        });
        return writePost;
    }

    /**
     * requestNo goes out as the REQUEST-ID header, so the "added" or "failed" event finds the
     * row it was sent from.
     */
    public void writePost(boolean fromShareExtension, FeedListingTypes feedListingType, List<MediaFileItems> fileList, List<AuthoredBy> taggedUsers, String postText,
                          boolean pollsAvailable, int typeId, String activityId, String siteId, int requestNo, String chattergroupSiteId, boolean fromExternalShare) {
        WeakHashMap requestHash = new WeakHashMap();
        requestHash.put("requestNo", requestNo);
        requestHash.put("feedlistingtype", feedListingType);
        // The record id is passed as given, null or empty included.
        requestHash.put("contentId", activityId);
        requestHash.put("chattergroupSiteId", chattergroupSiteId);
        // The raw post text, before quotes are stripped and mentions rewritten.
        requestHash.put("textBodyString", postText);
        requestHash.put("isComingFromShareExtension", fromShareExtension);
        requestHash.put("isExternalShare", fromExternalShare);
        networkRequest.setHashMap(requestHash);
        // The JSON is built after the map is set; both replace the previous call's values on the
        // shared request.
        networkRequest.setJson(createJson(fileList, taggedUsers, postText, activityId, siteId));
        loadListInput.setValue(networkRequest);
    }

    /**
     * Backslashes are escaped first so the backslashes added for quotes and control characters are
     * not doubled; null returns null, which concatenation writes as the text null.
     */
    private static String escapeJsonText(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\t", "\\t")
                .replace("\r", "\\r")
                .replace("\n", "\\n");
    }
}
