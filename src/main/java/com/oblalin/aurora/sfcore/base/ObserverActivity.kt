package com.oblalin.aurora.sfcore.base

import com.oblalin.aurora.sfcore.Application.ApplicationUtil

/**
 * Base activity that notifies the application observer on resume.
 */
open class ObserverActivity : NewsletterPollingActivity() {

    override fun onResume() {
        super.onResume()
        // Runs on every resume of any subclass, after the base resume.
        ApplicationUtil.obsesrver()

    }

}
