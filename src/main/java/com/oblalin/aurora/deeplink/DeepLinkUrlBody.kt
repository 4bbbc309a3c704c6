/*
 * Request body that carries the deep-link URL to resolve, and the URL may be null.
 */
package com.oblalin.aurora.deeplink

data class DeepLinkUrlBody(
    val url: String?
)
