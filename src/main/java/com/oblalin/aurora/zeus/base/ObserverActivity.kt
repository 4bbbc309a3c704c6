/*
 * Base activity that calls ApplicationUtil.obsesrver each time a subclass resumes, after
 * LocaleActivity's resume logic.
 */
package com.oblalin.aurora.zeus.base

import com.oblalin.aurora.commons.i10.LocaleActivity
import com.oblalin.aurora.zeus.application.ApplicationUtil

open class ObserverActivity : LocaleActivity() {

    override fun onResume() {
        super.onResume()
        ApplicationUtil.obsesrver()
    }
}
