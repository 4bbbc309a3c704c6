package com.oblalin.aurora.zeus.utils

import android.net.Uri
import com.oblalin.aurora.zeus.utils.manager.ConfigManager
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager

/**
 * URLs of the sign-in flow.
 */
object UrlHelper {

    /**
     * The organisation's OAuth sign-in page (authorization code with PKCE) that the login WebView
     * opens: under the organisation's short URL, or the stored API base URL when none is given.
     * It carries the state the redirect must bring back (ConfigManager.stateUUID) and a fresh code
     * challenge, whose verifier CodeChallange keeps for the token request.
     */
    @JvmStatic
    fun getStartUpUrl(shortUrl: String?, clientId: String?, redirectUrl: String?): String {
        var host = if (MyUtility.isValidString(shortUrl)) shortUrl!! else SharedPreferencesManager.getBaseUrl() ?: ""
        if (!host.endsWith("/")) {
            host = "$host/"
        }
        return host + "v1/identity/oauth/authorize?response_type=code" +
                "&client_id=" + Uri.encode(clientId ?: "") +
                "&redirect_uri=" + Uri.encode(redirectUrl ?: "") +
                "&state=" + Uri.encode(ConfigManager.stateUUID) +
                "&code_challenge=" + Uri.encode(CodeChallange.getCodeChallange()) +
                "&code_challenge_method=S256"
    }
}
