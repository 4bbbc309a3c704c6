/*
 * Holds a token response parsed by Gson: access and refresh tokens, instance URL, id, issue time,
 * signature, token type and error fields. No field has a SerializedName, so Gson matches JSON keys
 * to the snake_case field names exactly, and renaming a field changes the key it reads. Only the
 * two error fields have setters, so code can also build an instance by hand to report a failure.
 */
package com.oblalin.aurora.sfcore.Model.Utils;

import com.google.gson.annotations.Expose;

public class AuthorizationResponse {

    @Expose
    private String access_token;
    @Expose
    private String error;
    @Expose
    private String error_description;
    @Expose
    private String id;
    @Expose
    private String instance_url;
    @Expose
    private String issued_at;
    @Expose
    private String refresh_token;
    @Expose
    private String signature;
    @Expose
    private String token_type;

    /**
     * Gson calls this no-argument constructor to create instances, and every field stays null
     * until a parsed value is set.
     */
    public AuthorizationResponse() {
        super();
    }
    /**
     * @return the instance_url
     */
    public String getInstanceUrl() {
        return instance_url;
    }
    /**
     * @return the access_token
     */
    public String getAccessToken() {
        return access_token;
    }

    public String getError(){
        return error;
    }
    /**
     * @return the issued_at
     */
    public String getIssuedAt() {
        return issued_at;
    }

    public String getRefreshToken(){
        return refresh_token;
    }
    /**
     * @return the signature
     */
    public String getSignature() {
        return signature;
    }
    /**
     * @return the id
     */
    public String getId() {
        return id;
    }
    /**
     * @return the token_type
     */
    public String getTokenType() {
        return token_type;
    }

    public String getError_description(){
        return error_description;
    }
    public void setError(final String paramError){
        error = paramError;
    }
    public void setError_description(final String paramError){
        error_description = paramError;
    }
}
