package com.oblalin.aurora.application

import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon

/**
 * The Application the manifest names. appType says which flavour runs: the one stored under
 * SharedPreferenceManagerCommon's app_type, read again at every start.
 */
class App : simpplr() {

    override fun onCreate() {
        super.onCreate()
        appType = SharedPreferenceManagerCommon.getAppType()
    }

    companion object {
        val CORE_APP = simpplr.CORE_APP
        val ZEUS_APP = simpplr.ZEUS_APP

        @JvmField
        var appType = CORE_APP

        fun getAppType(): Int = appType
    }
}
