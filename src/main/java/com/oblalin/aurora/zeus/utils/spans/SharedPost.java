/*
 * An immutable record of what a tapped shared item points at, filled in through the nested
 * builder. The builder takes the kind in its constructor and every other value through chained
 * setters that return the same builder, so the calls can come in any order. build then copies the
 * builder's current values into the final fields of a new SharedPost, and the getters only read
 * them back.
 */
package com.oblalin.aurora.zeus.utils.spans;

/**
 * What a tapped part of a shared post points at. shareType tells the kind ("post",
 * "contentDetail", "people", "category" or "site"); only the ids of that kind are set, the others
 * stay null. Built through SharedPostBuilder.
 */
public class SharedPost {

    private final String shareType;
    private final String contentID;
    private final String contentType;
    private final String title;
    private final String url;
    private final String siteID;
    private final String siteName;
    private final String categoryID;
    private final String userID;

    /**
     * Private, so instances come only from SharedPostBuilder.build. The values are copied field by
     * field, so later setter calls on the same builder don't reach an object that is already
     * built.
     */
    private SharedPost(SharedPostBuilder builder) {
        this.shareType = builder.shareType;
        this.contentID = builder.contentID;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.url = builder.url;
        this.siteID = builder.siteID;
        this.siteName = builder.siteName;
        this.categoryID = builder.categoryID;
        this.userID = builder.userID;
    }

    public String getShareType() {
        return shareType;
    }

    public String getContentID() {
        return contentID;
    }

    public String getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getSiteID() {
        return siteID;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getUserID() {
        return userID;
    }

    public static class SharedPostBuilder {
        private final String shareType;
        private String contentID;
        private String contentType;
        private String title;
        private String url;
        private String siteID;
        private String siteName;
        private String categoryID;
        private String userID;

        /**
         * The kind is fixed here and has no setter. Nothing checks it against the listed kinds or
         * for null, and any setter left uncalled leaves its field null.
         */
        public SharedPostBuilder(String shareType) {
            this.shareType = shareType;
        }

        public SharedPostBuilder setContentID(String contentID) {
            this.contentID = contentID;
            return this;
        }

        public SharedPostBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public SharedPostBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SharedPostBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public SharedPostBuilder setSiteID(String siteID) {
            this.siteID = siteID;
            return this;
        }

        public SharedPostBuilder setSiteName(String siteName) {
            this.siteName = siteName;
            return this;
        }

        public SharedPostBuilder setCategoryID(String categoryID) {
            this.categoryID = categoryID;
            return this;
        }

        public SharedPostBuilder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        /**
         * Each call returns a new object, so one builder can give several snapshots: one built
         * before a further setTitle call keeps the old title, one built after it has the new one.
         */
        public SharedPost build() {
            return new SharedPost(this);
        }
    }
}
