package com.oblalin.aurora.commons.utils

/**
 * The one setting that points the central hosts the app names (verify-domain, install log, update
 * manager, assets, deep links, the internet check) at another server: the system property "aurora.server", e.g.
 * http://localhost:8089 for the stub server of stubs/. Unset, every URL stays as the code names it.
 */
object ServerSetting {

    @JvmStatic
    fun url(fixedUrl: String): String {
        val server = System.getProperty("aurora.server") ?: return fixedUrl
        val afterScheme = fixedUrl.substringAfter("://")
        val slash = afterScheme.indexOf('/')
        return server.trimEnd('/') + if (slash < 0) "" else afterScheme.substring(slash)
    }
}
