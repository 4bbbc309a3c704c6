/*
 * Gives implementers a refresh hook that does nothing unless overridden.
 */
package com.oblalin.aurora.zeus.utils

interface BaseFragmentInterface {
    fun refeshScreen() {
    }
}
