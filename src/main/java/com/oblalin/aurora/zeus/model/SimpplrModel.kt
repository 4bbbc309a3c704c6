package com.oblalin.aurora.zeus.model

/**
 * Open base whose errorMessage and code start empty and zero until a subclass or caller sets them.
 */
open class SimpplrModel{
    var errorMessage = ""
    var code = 0
}
