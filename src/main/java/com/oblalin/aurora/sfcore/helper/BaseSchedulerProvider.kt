package com.oblalin.aurora.sfcore.helper

import la.l_2

/**
 * Callers depend on this interface, so another implementation can be supplied.
 */
interface BaseSchedulerProvider {
    fun computation():l_2
    fun io():l_2
    fun ui():l_2
}
