package com.oblalin.aurora.application

import android.content.Intent
import com.oblalin.aurora.commons.application.simpplr
import com.oblalin.aurora.commons.eventbus.LocalChangeEventBus
import com.oblalin.aurora.commons.eventbus.RestartAppEventBus
import com.oblalin.aurora.commons.eventbus.VerifyEmailScreenEventBus
import com.oblalin.aurora.i10.LocaleChangedActivity
import com.oblalin.aurora.manager.SharedPreferenceManagerCommon
import com.oblalin.aurora.sfcore.constants.BundleConstant
import com.oblalin.aurora.splash.SplashActivity
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity

/**
 * The Application the manifest names. appType says which flavour runs: the one stored under
 * SharedPreferenceManagerCommon's app_type, read again at every start.
 */
class App : simpplr() {

    override fun onCreate() {
        super.onCreate()
        appType = SharedPreferenceManagerCommon.getAppType()
        subscribeVerifyEmailScreenEvent()
        subscribeLocaleChangeEvent()
        subscribeRestartAppEvent()
    }

    /** A log out (or an update that signs out) restarts the app at the splash, which then opens onboarding. */
    private fun subscribeRestartAppEvent() {
        RestartAppEventBus.busInstance.toObservable().subscribe { event ->
            val intent = Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            event.logout?.let { intent.putExtra(BundleConstant.LOGOUT, it) }
            if (event.appUpdate) intent.putExtra(BundleConstant.APP_UPDATE, true)
            event.salesforceEmail?.let { intent.putExtra(BundleConstant.SALESFORCE_EMAIL, it) }
            startActivity(intent)
        }
    }

    /**
     * A sign-in screen left with Back, or a share while signed out, asks for the email screen
     * again: with the email typed before, and the pending share to hand on.
     */
    private fun subscribeVerifyEmailScreenEvent() {
        VerifyEmailScreenEventBus.busInstance.toObservable().subscribe { event ->
            val intent = Intent(this, VerifyEmailActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (!event.email.isNullOrEmpty()) intent.putExtra("email", event.email)
            event.intent?.let { intent.putExtra(Intent.EXTRA_INTENT, it) }
            startActivity(intent)
        }
    }

    /** The server reports another language than the stored one: offer a restart in it. */
    private fun subscribeLocaleChangeEvent() {
        LocalChangeEventBus.busInstance.toObservable().subscribe {
            startActivity(Intent(this, LocaleChangedActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        val CORE_APP = simpplr.CORE_APP
        val ZEUS_APP = simpplr.ZEUS_APP

        @JvmField
        var appType = CORE_APP

        fun getAppType(): Int = appType
    }
}
