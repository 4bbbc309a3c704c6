/*
 * Plain holder of one sign-in's values: each setter stores its argument as given, with no checks
 * or conversions, and no field changes except through its own setter.
 */
package com.oblalin.aurora.zeus.rest;

/**
 * The tokens and identity of an OAuth sign-in, as the sign-in redirect or the stored tokens give
 * them (see OAuthUtil).
 */
public class OAuthTokens {

    private String _access_token;
    private String _refresh_token;
    private String _instance_url;
    /**
     * A primitive long, so it reads 0 until set_issued_at runs, where the String fields read null.
     */
    private long _issued_at;
    private String _signature;
    private String _id;
    private String _user_id;
    private String _org_id;

    public void set_access_token(String access_token) {
        this._access_token = access_token;
    }

    public void set_refresh_token(String refresh_token) {
        this._refresh_token = refresh_token;
    }

    public void set_instance_url(String instance_url) {
        this._instance_url = instance_url;
    }

    public void set_issued_at(long issued_at) {
        this._issued_at = issued_at;
    }

    public void set_signature(String signature) {
        this._signature = signature;
    }

    public void set_id(String id) {
        this._id = id;
    }

    public void set_user_id(String user_id) {
        this._user_id = user_id;
    }

    public void set_org_id(String org_id) {
        this._org_id = org_id;
    }
}
