/*
 * Holds an authorization reply parsed by Gson, carrying tokens, an instance URL, an issue time and
 * a signature, or an error and its description.
 */
package com.oblalin.aurora.zeus.model.Utils;

import com.google.gson.annotations.Expose;

public class AuthorizationResponse {

    @Expose
    private String access_token;
    @Expose
    private String id;
    @Expose
    private String token_type;
    @Expose
    private String issued_at;
    @Expose
    private String error;
    @Expose
    private String refresh_token;

    @Expose
    private String error_description;
    @Expose
    private String instance_url;
    @Expose
    private String signature;

    public String getAccessToken() {
        return access_token;
    }

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getId() {
        return id;
    }

    public String getInstanceUrl() {
        return instance_url;
    }

    public String getIssuedAt() {
        return issued_at;
    }

    public String getRefreshToken() {
        return refresh_token;
    }

    public String getSignature() {
        return signature;
    }

    public String getTokenType() {
        return token_type;
    }


    /**
     * Only error and error_description have setters; the token and URL fields are written only by
     * parsing.
     */
    public void setError(String error) {
        this.error = error;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }


}
