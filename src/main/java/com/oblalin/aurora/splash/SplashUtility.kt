package com.oblalin.aurora.splash

import android.content.Context
import com.oblalin.aurora.application.App
import com.oblalin.aurora.sfcore.Model.BasicOrgInfo.OrgInfoDeatil
import com.oblalin.aurora.sfcore.loginflow.utils.LoginUtil
import com.oblalin.aurora.sfcore.utils.MyUtility
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

/**
 * The splash's calls into the flavour that App.appType names: saving the refreshed org info,
 * the passcode state and the process-wide flags of the flavour's MyUtility.
 */
object SplashUtility {

    /**
     * Stores sfcore's org info the way its login and maintenance screens do. The save is done
     * when this returns, so the maintenance/segment flags read next are the new ones.
     */
    fun saveCoreData(orgInfo: OrgInfoDeatil, context: Context) {
        LoginUtil.saveDataToDatabaseAfterSuccess(orgInfo, SharedPreferencesManager.getInstance())
    }

    /**
     * Stores zeus's app config the way zeus's own splash repository does.
     */
    fun saveZeusData(result: com.oblalin.aurora.zeus.model.BasicOrgInfo.Result, context: Context) {
        com.oblalin.aurora.zeus.loginflow.utils.LoginUtil.saveZeusData(result)
    }

    /**
     * The stored header colour is kept without its '#'; it is valid when "#" + it is a colour code.
     */
    fun isValidColorCode(colorCode: String?): Boolean {
        return MyUtility.isValidColorCode("#$colorCode")
    }

    fun print(message: String) {
        if (App.appType == App.ZEUS_APP) {
            com.oblalin.aurora.zeus.utils.MyUtility.print(message)
        } else {
            MyUtility.print(message)
        }
    }

    /**
     * Marks the coming screen as a home request, so a passed passcode prompt opens home.
     */
    fun setHomeRequest() {
        if (App.appType == App.CORE_APP) {
            MyUtility.homeRequest = true
        } else if (App.appType == App.ZEUS_APP) {
            com.oblalin.aurora.zeus.utils.MyUtility.homeRequest = true
        }
    }

    /**
     * True when the passcode prompt of this screen's NetworkActivity is due (the flag is on, no
     * login is running and the prompt is to show, as checkForPasscodeScreen decides); home is then
     * opened by the prompt's result. That base reads the core app's flags; zeus's home raises its
     * own prompt (zeus NetworkActivity), so the zeus splash opens home directly.
     */
    fun getPasscodeStatus(): Boolean {
        return App.appType == App.CORE_APP && SharedPreferencesManager.getPassCodeFlag() &&
                !MyUtility.isLoginFlow() && MyUtility.isShowPassCode()
    }

    fun setScreenWidthMargin(margin: Int) {
        if (App.appType == App.CORE_APP) {
            MyUtility.setScreenWidthMargin(margin)
        } else if (App.appType == App.ZEUS_APP) {
            com.oblalin.aurora.zeus.utils.MyUtility.setScreenWidthMargin(margin)
        }
    }
}
