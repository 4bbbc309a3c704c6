package com.oblalin.aurora.zeus.model.Utils;

import k7.a_2;

/**
 * Token reply. Fields keep snake_case names while most getters use camelCase; getError_description
 * is the exception. Only error and error_description have setters, so no method here changes the
 * token fields.
 */
public class AuthorizationResponse {

    @a_2
    private String access_token;
    @a_2
    private String id;
    @a_2
    private String token_type;
    @a_2
    private String issued_at;
    @a_2
    private String error;
    @a_2
    private String refresh_token;

    @a_2
    private String error_description;
    @a_2
    private String instance_url;
    @a_2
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


    public void setError(String error) {
        this.error = error;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }


}
