/*
 * Request payload for getDeepLinkParsedURL, holding the one url to parse.
 */
package com.oblalin.aurora.sfcore.deeplink;

public class DeepLinkUrlBody {
    String url;
    public DeepLinkUrlBody(String url) {
        this.url = url;
    }
}
