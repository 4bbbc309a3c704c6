package com.oblalin.aurora.zeus.model

/**
 * Open base whose errorMessage and code start empty and zero until a subclass or caller sets them.
 * They are sfcore's SimpplrModel's, so every zeus model is also one that sfcore code can emit.
 */
open class SimpplrModel : com.oblalin.aurora.sfcore.Model.SimpplrModel()
