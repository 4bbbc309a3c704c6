/*
 * Request body carrying the single url field sent to the deep-link endpoint.
 */
package com.oblalin.aurora.zeus.deeplink;

public class DeepLinkUrlBody {
    String url;

    public DeepLinkUrlBody(String url) {
        this.url = url;
    }
}
