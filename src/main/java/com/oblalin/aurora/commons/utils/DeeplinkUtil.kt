/*
 * Keeps one Uri in process memory, shared by every caller; it is lost when the process ends, and
 * setting null clears it.
 */
package com.oblalin.aurora.commons.utils

import android.net.Uri

object DeeplinkUtil {

    private var deepLinkUriClickedBeforeLogin: Uri? = null

    fun getDeepLinkedURIClickedBeforeLogin(): Uri? {
        return deepLinkUriClickedBeforeLogin
    }

    fun setDeepLinkURIClickedBeforeLogin(deepLinkUriClickedBeforeLogin: Uri?) {
        DeeplinkUtil.deepLinkUriClickedBeforeLogin = deepLinkUriClickedBeforeLogin
    }
}
