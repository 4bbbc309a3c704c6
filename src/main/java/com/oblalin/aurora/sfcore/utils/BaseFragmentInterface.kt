/*
 * An optional screen-refresh hook whose default implementation does nothing.
 */
package com.oblalin.aurora.sfcore.utils

interface BaseFragmentInterface {


    fun refeshScreen() {

    }
}
