/*
 * Prepares new feed posts for sending, either as a hand-built JSON string or as a request map for
 * the repository. createJson turns the message, tagged people, site mention and attachments into
 * an HTML text body and concatenates it with the post fields, using escapeJsonValue on the
 * attachment fields it inlines. writePost does not call createJson: it puts a delta from
 * DeltaCreationTipTap, the attachment list and the content and site ids into a map on the shared
 * NetworkRequest and pushes it into loadListInput. fetchValueFromRepository maps each pushed
 * request through switchMap to the repository call and returns the resulting LiveData.
 */
package com.oblalin.aurora.zeus.viewmodels;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.KalturaFileObject;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.zeus.network.NetworkRequest;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.FeedListingTypes;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.socialCamapign.DeltaCreationTipTap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public class WritePostViewModel extends BaseViewModel {

    private LiveData<NetworkResponse> writePost;
    private NetworkRequest networkRequest;

    private MutableLiveData<NetworkRequest> loadListInput =  new MutableLiveData<>();
    private BaseRepository baseRepository;

    public WritePostViewModel(BaseRepository baseRepository){
        super(baseRepository);
        this.baseRepository= baseRepository;
        networkRequest = new NetworkRequest();
    }

    public String createJson(List<MediaFileItems> listOfAttachment, List<AuthoredBy> listOfTaggedPeople, String message,
                             boolean isTaggingEnabled, int requestNo, String activityId, String siteId) {
        List<String> listOfTopic = new ArrayList<>();

        // These values carry their JSON quotes already attached so they can be concatenated
        // straight into the output.
        String feedType = "";
        String postType = '"' + "posttextpost" + '"';
        String textBody = "";
        String subjectId = "";


        // A non-empty activityId posts to that record; otherwise the post targets "me" as a news
        // item.
        if (activityId != null && !activityId.isEmpty()) {
            subjectId = '"' + activityId + '"';
            feedType = '"' + "record" + '"';
        } else {
            subjectId = '"' + "me" + '"';
            feedType = '"' + "news" + '"';
        }

        // Removing every double quote keeps the message from closing the textBody string in the
        // concatenated JSON; message must not be null.
        String message_ = message.replaceAll("\"", "");

        // Tags are rewritten only when the trimmed message has text, tagged people exist and an @
        // or # appears somewhere in it.
        if (message_.toString().trim().length() > 0) {
            if (listOfTaggedPeople != null && listOfTaggedPeople.size() > 0) {
                if (message_.contains("@") || message_.contains("#")) {
                    for (int i = 0; i < listOfTaggedPeople.size(); i++) {

                        // String.replace rewrites every occurrence: with Ann tagged as user u1,
                        // "Hi @Ann and @Ann" becomes "Hi @[u1] and @[u1]". The # form is tried
                        // only when the @ form is absent, and keeps the name instead of the id.
                        if (message_.contains("@" + listOfTaggedPeople.get(i).getName())) {
                            message_ = message_.replace("@" + listOfTaggedPeople.get(i).getName(), "@[" + listOfTaggedPeople.get(i).getUserId() + "]");
                        } else if (message_.contains("#" + listOfTaggedPeople.get(i).getName())) {
                            message_ = message_.replace("#" + listOfTaggedPeople.get(i).getName(), "#[" + listOfTaggedPeople.get(i).getName() + "]");
                        }

                    }
                }
            }
        }
        // The site mention is appended only when the stored preference enables it, and after tag
        // rewriting, so the tag loop never sees it.
        if (SharedPreferencesManager.getInstance().getIsSiteMentionEnabled() && siteId != null && !siteId.isEmpty()) {
            message_ = message_ + " @[" + siteId + "]";
        }
        // Each newline starts a new paragraph, so "a\nb" ends up as "<p>a</p><p>b</p>".
        message_ = message_.replaceAll("\n", "</p><p>");
        textBody = "<p>" + message_ + "</p>";


        String[] array = null;
        if (listOfAttachment != null && listOfAttachment.size() > 0) {

            int length = listOfAttachment.size();
            // array is indexed like listOfAttachment; slots for Drive, Kaltura or id-less items
            // stay null and are filtered out later.
            array = new String[length];

            boolean isAttach = false;

            String googleDriveURL = "";
            for (int i = 0; i < listOfAttachment.size(); i++) {
                if (MyUtility.isGoogleDrive(listOfAttachment.get(i).getProvider())) {
                    // Every entry begins with the two characters backslash and n, which a JSON
                    // parser reads as a newline; the six fields are joined with " | " and only
                    // title and url are escaped.
                    try {
                        // the entry is appended only when every part could be read
                        googleDriveURL = googleDriveURL + "\\n" + ""
                                + escapeJsonValue(listOfAttachment.get(i).getGdriveFileObject().getTitle()) + " | "
                                + listOfAttachment.get(i).getGdriveFileObject().getId() + " | "
                                + listOfAttachment.get(i).getGdriveFileObject().getSize() + " | "
                                + listOfAttachment.get(i).getGdriveFileObject().getType() + " | "
                                + listOfAttachment.get(i).getGdriveFileObject().getProvider() + " | "
                                + escapeJsonValue(listOfAttachment.get(i).getGdriveFileObject().getUrl());
                    } catch (Exception e) {
                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                }

                else if (listOfAttachment.get(i).getKalturaFileObject() != null) {
                    KalturaFileObject fileObject = listOfAttachment.get(i).getKalturaFileObject();
                    try{
                        // Kaltura files use the same six-field entry layout as Drive files, with
                        // the entry id in the second field.
                        googleDriveURL = googleDriveURL + "\\n" + ""
                                + escapeJsonValue(fileObject.getFileName()) + " | "
                                + fileObject.getKaltuaraEntryId()+ " | "
                                + fileObject.getFileSize() + " | "
                                + fileObject.getObjectType() + " | "
                                + fileObject.getContextType() + " | "
                                + escapeJsonValue(fileObject.getKalturaUrl()) + "";

                    }catch(Exception e){

                        BugFenderUtil.logErrorModule(e);
                        e.printStackTrace();
                    }
                } else {

                    // Only items with a non-empty file id count as uploaded attachments and switch
                    // the post to postFile.
                    if (!MyUtility.isGoogleDrive(listOfAttachment.get(i).getProvider())) {
                        if (listOfAttachment.get(i).getFileId() != null && !listOfAttachment.get(i).getFileId().isEmpty()) {
                            isAttach = true;
                            array[i] = '"' + listOfAttachment.get(i).getFileId() + '"';
                        }

                    }
                }
            }

            if (!googleDriveURL.isEmpty()) {
                // substring(2) drops the leading backslash-n of the first entry; two entries "\\nA
                // | ...\\nB | ..." become "A | ...\\nB | ...".
                googleDriveURL = googleDriveURL.substring(2);
                if (!message_.isEmpty()) {
                    // A fixed marker of five escaped characters separates the paragraph body from
                    // the entry lines; without a message the body is just the marker and the
                    // entries.
                    textBody = textBody+"\u2063" +"\uFEFF"+"\u200B"+ "\uFEFF"+"\u2063" + googleDriveURL;
                } else {
                    textBody = "\u2063" +"\uFEFF"+"\u200B"+ "\uFEFF"+"\u2063" + googleDriveURL;
                }
            } else if (message_.isEmpty()) {
                // With no message and no Drive or Kaltura entries the text body is sent empty
                // instead of "<p></p>".
                textBody = "";
            }

            if (isAttach) {
                 postType = '"' + "postFile" + '"';
                List<String> filterTags = new ArrayList<String>();
                // Null and empty slots are dropped so only real ids remain; Arrays.toString then
                // prints the already quoted ids as ["f1", "f2"], a valid JSON array.
                for (int i = 0; i < length; i++) {
                    String temp = array[i];
                    if (temp != null && temp.length() > 0) {
                        filterTags.add(temp);
                    }
                }
                String[] attachments = filterTags.toArray(new String[filterTags.size()]);

                // listOfTopic is always empty here and prints as [], and textBody gets surrounding
                // quotes because it is the only value not pre-quoted.
                String mediaStr = "{\"listOfAttachedFileId\":" + Arrays.toString(attachments) + ",\"listOfTopic\":" + listOfTopic + ",\"feedElementType\":" + feedType + ",\"subjectId\":" + subjectId + ",\"textBody\":\"" + textBody + "\",\"action\":" + postType + "}";

                return mediaStr;

            } else {

                // Without uploaded ids the action stays posttextpost, even when Drive or Kaltura
                // entries were added to the text.
                return ("{\"listOfTopic\":" + listOfTopic
                        + ",\"feedElementType\":" + feedType
                        + ",\"subjectId\":" + subjectId
                        + ",\"textBody\":\"" + textBody + "\""
                        + ",\"action\":" + postType
                        + "}");

            }

        } else {

            return ("{\"listOfTopic\":" + listOfTopic
                    + ",\"feedElementType\":" + feedType
                    + ",\"subjectId\":" + subjectId
                    + ",\"textBody\":\"" + textBody + "\""
                    + ",\"action\":" + postType
                    + "}");

        }
    }

    private static String escapeJsonValue(Object value) {
        // Backslashes are doubled before quotes are escaped; in the reverse order the backslash
        // added before each quote would be doubled too. String.valueOf turns null into the text
        // "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public LiveData<NetworkResponse> fetchValueFromRepository() {
        // Each call builds a new switchMap over loadListInput and replaces writePost, including
        // any MutableLiveData that writePost created.
        writePost  = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest input) {
                return baseRepository.fectchValueFromRepository(input.getJson(),input.getHashMap(),input.getMultiPart());
            }
        });
        return  writePost;
    }


    public void  writePost(boolean fromShareExtension,FeedListingTypes feedListingType,List<MediaFileItems> fileList, List<AuthoredBy> taggedUsers, String postText,
                           boolean pollsAvailable, int typeId,String activityId,String siteId,int requestNo,String mDate,boolean fromExternalShare){
        if (writePost == null) {
            writePost = new MutableLiveData<>();
        }
        WeakHashMap requestHash = new WeakHashMap();

        // The post body goes as a delta built from the text and tagged users, while body_html
        // below is sent empty.
        requestHash.put("data", DeltaCreationTipTap.INSTANCE.createWritePostDelta(postText,taggedUsers));
        requestHash.put("requestNo",requestNo);
        // The attachment list key is present only when there are files.
        if(fileList!=null && fileList.size()>0)
        requestHash.put("listOfAttachedFileId", DeltaCreation.INSTANCE.createAttachmentList(fileList));
        // An activityId of "me" in any case, or an invalid one, means no content; content_id and
        // site_id are still put with null so both keys are always present.
        if(MyUtility.isValidString(activityId)&&!activityId.toLowerCase(Locale.ROOT).equals("me")) {
            requestHash.put("content_id", activityId);
        }
        else {
            requestHash.put("content_id", null);
        }
        if(MyUtility.isValidString(siteId)){
            requestHash.put("site_id", siteId);
        }
        else {
            requestHash.put("site_id", null);
        }
        requestHash.put("isComingFromShareExtension", fromShareExtension);
        requestHash.put("feedlistingtype", feedListingType);
        requestHash.put("isExternalShare",fromExternalShare);
        requestHash.put("body_html","");
        networkRequest.setHashMap(requestHash);
        // setValue must run on the main thread; the map on the shared NetworkRequest is replaced,
        // not merged with the previous one.
        loadListInput.setValue(networkRequest);

    }

}
