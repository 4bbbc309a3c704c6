/*
 * Builds OAuthTokens objects from three sources. Load reads them back from the private
 * "oAuthTokens" preferences. parseToken reads them from the fragment of a redirect URL, and
 * parseTokenforCode takes the authorization code from a query string. Both parsers catch every
 * exception, log it through BugFenderUtil and then return whatever they had collected so far.
 */
package com.oblalin.aurora.zeus.rest;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;

import java.net.URLDecoder;

public class OAuthUtil {

    private static final String PREFS_NAME = "oAuthTokens";

    /**
     * Returns null unless a non-empty access_token is stored. Otherwise each field is read with ""
     * or 0 as its default, so a set that was only partly saved still loads.
     */
    public static OAuthTokens Load(Context context) {
        OAuthTokens tokens = new OAuthTokens();
        SharedPreferences oAuthTokens = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (oAuthTokens.getString("access_token", "").length() > 0) {
            tokens.set_access_token(oAuthTokens.getString("access_token", ""));
            tokens.set_refresh_token(oAuthTokens.getString("refresh_token", ""));
            tokens.set_instance_url(oAuthTokens.getString("instance_url", ""));
            tokens.set_issued_at(oAuthTokens.getLong("issued_at", 0));
            tokens.set_signature(oAuthTokens.getString("signature", ""));
            tokens.set_id(oAuthTokens.getString("id", ""));
            tokens.set_user_id(oAuthTokens.getString("user_id", ""));
            tokens.set_org_id(oAuthTokens.getString("org_id", ""));
            return tokens;
        }
        return null;
    }

    /**
     * Splits at '#', then at '&', then at '='. For example, "cb#access_token=a%21b&issued_at=17"
     * gives access_token "a!b" and issued_at 17, and unknown keys are ignored. A URL without '#'
     * makes urlParts[1] throw, and the result is an empty OAuthTokens rather than null. A failing
     * pair in the middle of the list stops parsing but keeps the fields already set.
     */
    public static OAuthTokens parseToken(String url) {

        String[] urlParts = null;
        String value = null;
        OAuthTokens tokens = new OAuthTokens();
        try {
            urlParts = url.split("#");
            urlParts = urlParts[1].split("&");
            for (int x = 0; x < urlParts.length; x++) {
                String[] subParts = urlParts[x].split("=");
                if (subParts[0].equals("access_token")) {
                    value = URLDecoder.decode(subParts[1], "UTF-8");
                    tokens.set_access_token(value);
                } else if (subParts[0].equals("refresh_token")) {
                    value = URLDecoder.decode(subParts[1], "UTF-8");
                    tokens.set_refresh_token(value);
                } else if (subParts[0].equals("instance_url")) {
                    value = URLDecoder.decode(subParts[1], "UTF-8");
                    tokens.set_instance_url(value);
                } else if (subParts[0].equals("id")) {
                    value = URLDecoder.decode(subParts[1]);
                    tokens.set_id(value);
                    // The decoded id is split on '/' and its last two segments become the org and
                    // user ids, so ".../ORG/USER" gives org "ORG" and user "USER".
                    subParts = value.split("/");
                    tokens.set_org_id(subParts[subParts.length - 2]);
                    tokens.set_user_id(subParts[subParts.length - 1]);
                } else if (subParts[0].equals("issued_at")) {
                    // issued_at is not URL-decoded, and a non-numeric value throws
                    // NumberFormatException into the catch below.
                    tokens.set_issued_at(Long.valueOf(subParts[1]));
                } else if (subParts[0].equals("signature")) {
                    value = URLDecoder.decode(subParts[1], "UTF-8");
                    tokens.set_signature(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }

        return tokens;
    }

    /**
     * Returns the value of the first "code" pair, so "cb?state=x&code=abc" gives "abc", and the
     * value is not URL-decoded. It returns null when there is no '?' or no code pair, and also for
     * "code=", because split drops the trailing empty string and the pair has length 1.
     */
    public static String parseTokenforCode(String url) {

        String[] urlParts = null;
        OAuthTokens tokens = new OAuthTokens();
        try {

            String[] code = url.split("\\?")[1].split("&");

            for (String myString : code) {
                String[] pair = myString.split("=");
                if (pair.length > 1 && pair[0].equals("code")) {
                    urlParts = pair;
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            BugFenderUtil.logErrorModule(e);
        }


        return (urlParts != null && urlParts.length > 1) ? urlParts[1] : null;


    }

    /**
     * Ignores both arguments and always returns true.
     */
    public static boolean RefreshToken(Context context, String accesToken) {


        return true;
    }
}
