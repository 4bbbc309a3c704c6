package com.oblalin.aurora.sfcore.helper

import eb.a_2
import la.l_2

/**
 * Each method delegates straight through; this class caches nothing.
 */
class SchedulerProvider: BaseSchedulerProvider {


    override fun computation(): l_2 {
        return a_2.a()
    }

    override fun io(): l_2 {
        return a_2.b()
    }

    override fun ui(): l_2 {
        return na.a_2.a()
    }
}
