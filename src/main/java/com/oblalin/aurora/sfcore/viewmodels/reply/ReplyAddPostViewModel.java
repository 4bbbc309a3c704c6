/*
 * Posts a reply to a feed element. createJson turns the typed text, the mentioned authors and an
 * optional attachment into a JSON body. writePostReply stores that body with a small map on one
 * reused NetworkRequest and posts it, and fetchValueFromRepository switch-maps each posted request
 * to the repository's LiveData result. The text is escaped first, then mentions and hashtags are
 * substituted, then it is wrapped in paragraphs before any attachment text is appended.
 */
package com.oblalin.aurora.sfcore.viewmodels.reply;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.oblalin.aurora.sfcore.Model.feed.AuthoredBy;
import com.oblalin.aurora.sfcore.Model.feed.KalturaFileObject;
import com.oblalin.aurora.sfcore.Model.feed.MediaFileItems;
import com.oblalin.aurora.sfcore.network.NetworkRequest;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.viewmodels.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

public class ReplyAddPostViewModel extends BaseViewModel {


    private LiveData<NetworkResponse> replyAddPost;
    private MutableLiveData<NetworkRequest> loadListInput;

    private NetworkRequest networkRequest;
    private BaseRepository baseRepository;


    public ReplyAddPostViewModel(BaseRepository baseRepository) {
        super(baseRepository);
        loadListInput = new MutableLiveData<>();

        this.baseRepository = baseRepository;
        networkRequest = new NetworkRequest();
    }


    /**
     * textBody and authors must be non-null. Only the first media item is read. A Google Drive
     * item adds a pipe-separated file description, a Kaltura item does the same with its own
     * fields, and any other item is referenced by contentDocumentId.
     */
    public String createJson(String textBody, List<AuthoredBy> authors, String feedElementId, List<MediaFileItems> mediaFileItemsList) {
        // escape characters that would break the JSON string
        String TextBody = textBody.replace("\\", "\\\\").replace("\"", "\\\"");
        // Substitution runs only when there is at least one author and the text contains @ or #.
        if (authors.size() > 0 && (TextBody.contains("@") || TextBody.contains("#"))) {
            // Longer names are handled first so a shorter name that is a prefix cannot match them.
            authors = new ArrayList<>(authors);
            Collections.sort(authors, new Comparator<AuthoredBy>() {
                @Override
                public int compare(AuthoredBy a, AuthoredBy b) {
                    // Sorts by name length, longest first. Example: Anna sorts before Ann, so
                    // @Anna has already become @[id] by the time @Ann is searched.
                    return b.getName().length() - a.getName().length();
                }
            });
            for (int i = 0; i < authors.size(); i++) {
                if (TextBody.contains("@" + authors.get(i).getName())) {
                    TextBody = TextBody.replace("@" + authors.get(i).getName(), "@[" + authors.get(i).getUserId() + "]");
                }
                // Hashtags keep the name rather than the user id, so #Ann becomes #[Ann].
                if (TextBody.contains("#" + authors.get(i).getName())) {
                    TextBody = TextBody.replace("#" + authors.get(i).getName(), "#[" + authors.get(i).getName() + "]");
                }
            }
        }
        String json = null;
        // Each newline closes and reopens a paragraph: hi, a newline, then you becomes
        // <p>hi</p><p>you</p>.
        final String str = TextBody.replaceAll("\n", "</p><p>");
        String data = "<p>" + str + "</p>";
        String feedElement = "\"" + feedElementId + "\"";
        String action = '"' + "postcomment" + '"';
        if (mediaFileItemsList != null && mediaFileItemsList.size() > 0) {
            if (MyUtility.isGoogleDrive(mediaFileItemsList.get(0).getProvider())) {
                String fileInfo = null;
                // Any exception while reading the drive object, such as a missing object, is
                // logged and leaves fileInfo empty.
                try {
                    fileInfo = (mediaFileItemsList.get(0).getGdriveFileObject().getTitle() + " | " + mediaFileItemsList.get(0).getGdriveFileObject().getId() + " | " + mediaFileItemsList.get(0).getGdriveFileObject().getSize() + " | " + mediaFileItemsList.get(0).getGdriveFileObject().getType() + " | " + mediaFileItemsList.get(0).getGdriveFileObject().getProvider() + " | " + mediaFileItemsList.get(0).getGdriveFileObject().getUrl()).replace("\\", "\\\\").replace("\"", "\\\"");
                } catch (Exception ex) {
                    BugFenderUtil.logErrorModule(ex);
                    fileInfo = "";
                    ex.printStackTrace();
                }

                // With text present, the file description follows the paragraphs after the fixed
                // separator sequence; with no text it follows the separator alone. An empty
                // description with no text makes the body empty.
                if (!fileInfo.isEmpty()) {
                    if (str.isEmpty()) {
                        data = "\u2063\ufeff\u200b\ufeff\u2063" + fileInfo;
                    } else {
                        data = data + "\u2063\ufeff\u200b\ufeff\u2063" + fileInfo;
                    }
                } else {
                    if (str.isEmpty()) {
                        data = "";
                    }
                }
                // Removing <p></p> clears the wrapper left by empty text, and any empty paragraph
                // produced by consecutive newlines.
                json = "{" + "\"feedElementId\":" + feedElement + "," + "\"textBody\":" + "\"" + data.replace("<p></p>", "") + "\"" + "," + "\"action\":" + action + "}";
            } else {
                // Kaltura attachments follow the same rules as Drive ones, using the six fields of
                // the Kaltura object.
                if (mediaFileItemsList.get(0).getKalturaFileObject() != null) {

                    KalturaFileObject kalturaFileObject = mediaFileItemsList.get(0).getKalturaFileObject();

                    String fileInfo = null;
                    try {
                        fileInfo = (kalturaFileObject.getFileName() + " | "
                                + kalturaFileObject.getKaltuaraEntryId() + " | "
                                + kalturaFileObject.getFileSize() + " | "
                                + kalturaFileObject.getObjectType() + " | "
                                + kalturaFileObject.getContextType() + " | "
                                + kalturaFileObject.getKalturaUrl()).replace("\\", "\\\\").replace("\"", "\\\"");
                    } catch (Exception ex) {
                        BugFenderUtil.logErrorModule(ex);
                        fileInfo = "";
                        ex.printStackTrace();
                    }

                    if (!fileInfo.isEmpty()) {
                        if (str.isEmpty()) {
                            data = "\u2063\ufeff\u200b\ufeff\u2063" + fileInfo;
                        } else {
                            data = data + "\u2063\ufeff\u200b\ufeff\u2063" + fileInfo;
                        }
                    } else {
                        if (str.isEmpty()) {
                            data = "";
                        }
                    }

                    json = "{" + "\"feedElementId\":" + feedElement + "," + "\"textBody\":" + "\"" + data.replace("<p></p>", "") + "\"" + "," + "\"action\":" + action + "}";

                } else {
                    // Other attachments are referenced by file id as contentDocumentId, and the
                    // text body is left unchanged.
                    json = "{" + "\"contentDocumentId\":" + "\"" + mediaFileItemsList.get(0).getFileId() + "\"" + "," + "\"feedElementId\":" + feedElement + "," + "\"textBody\":"
                            + "\"" + data.replace("<p></p>", "") + "\"" + "," + "\"action\":" + action + "}";
                }


            }
        } else {
            json = "{"
                    + "\"feedElementId\":" + feedElement + "," + "\"textBody\":"
                    + "\"" + data.replace("<p></p>", "") + "\"" + "," + "\"action\":" + action + "}";
        }
        return json;
    }

    /**
     * Each call builds a new switchMap and replaces replyAddPost; the returned LiveData fetches
     * only while observed.
     */
    public LiveData<NetworkResponse> fetchValueFromRepository() {

        replyAddPost = Transformations.switchMap(loadListInput, new Function<NetworkRequest, LiveData<NetworkResponse>>() {
            @Override
            public LiveData<NetworkResponse> apply(NetworkRequest networkRequest) {
                return baseRepository.fectchValueFromRepository(networkRequest.getJson(), networkRequest.getHashMap(), networkRequest.getMultiPart());
            }
        });

        return replyAddPost;
    }

    /**
     * The map keeps the unprocessed text and uses adapterPosition as requestId, while the JSON
     * carries the processed body.
     */
    public void writePostReply(String textBody, List<AuthoredBy> authors, String feedElementId, List<MediaFileItems> mediaFileItemsList, int adapterPosition) {
        if (null == replyAddPost) {
            replyAddPost = new MutableLiveData();
        }
        networkRequest.setJson(createJson(textBody, authors, feedElementId, mediaFileItemsList));
        WeakHashMap weakHashMap = new WeakHashMap();
        weakHashMap.put("requestId", adapterPosition);
        weakHashMap.put("textBody", textBody);
        networkRequest.setHashMap(weakHashMap);
        loadListInput.setValue(networkRequest);
    }


}
