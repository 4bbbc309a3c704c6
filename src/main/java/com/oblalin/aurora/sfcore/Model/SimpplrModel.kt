/*
 * Open base class giving subclasses a mutable code and error message.
 */
package com.oblalin.aurora.sfcore.Model

open class SimpplrModel {
    var code: Int = 0
    var errorMessage: String = ""
}
