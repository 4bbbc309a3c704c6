package com.oblalin.aurora.sfcore.Model.ContentDetails.ContentDetail;

import com.oblalin.aurora.sfcore.Model.SimpplrModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response wrapper plus shared key constants. Setters for the String fields turn null into "", and
 * result and redirectUrl keep null.
 */
public class ContentDetail extends SimpplrModel {



    /**
     * Constant names don't always match their values: SITE_NAME is "sitename", CONTENT_TITTLE is
     * "contentTitle" and SHARED_CONTENT_SUBJECTID is "me".
     */
    public static final String AUTHORED_BY = "authoredBy";


    public static final String TITLE = "title";
    public static final String STARTSAT = "startAt";


    public final static String SHARED_CONTENT_ACTION = "share";
    public static final String CONTENT_URL = "content_url";
    public static final String THUMBNAILURL = "thumbnailUrl";
    public static final String SITE_NAME = "sitename";
    public static final String CONTENT_TITTLE = "contentTitle";
    public static final String SHARED_CONTENT_SUBJECTID = "me";
    public static final String TYPE = "type";
    public static final String SHARED_CONTENT_TYPE = "news";
    public static final String IS_PRIVATE_SITE_CONTENT = "is_private_site_content";
    public static final String DATE = "date";

    /**
     * Package-private, so it is only usable inside this package. getContentType returns the
     * lowercase string, for example BLOG gives "blogpost", not "blog".
     */
    enum ContentType {
        EVENT("event"),
        ALBUM("album"),
        BLOG("blogpost"),
        PAGE("page");
        private String contentType;

        ContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getContentType() {
            return contentType;
        }
    }

    /**
     * Typed Object, so no URL or String type is enforced.
     */
    @Expose
    @SerializedName("redirectUrl")
    private Object redirectUrl;
    @Expose
    @SerializedName("responseTimeStamp")
    private String responseTimeStamp;


    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("i18nmessage")
    private String i18nmessage;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * With no import, Result resolves to the class in this package, ContentDetails.ContentDetail,
     * not ContentDetails.Result.
     */
    @Expose
    @SerializedName("result")
    private Result result;

    public String getI18nmessage() {
        return i18nmessage;
    }

    public void setI18nmessage(String i18nmessage) {
        // Here null becomes "", while CheckContentType.setI18nmessage keeps null.
        this.i18nmessage = i18nmessage != null ? i18nmessage : "";
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message != null ? message : "";
    }

    public Object getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getResponseTimeStamp() {
        return responseTimeStamp;
    }

    public void setResponseTimeStamp(String responseTimeStamp) {
        this.responseTimeStamp = responseTimeStamp != null ? responseTimeStamp : "";
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status != null ? status : "";
    }
}
