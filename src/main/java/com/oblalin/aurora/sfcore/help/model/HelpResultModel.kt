package com.oblalin.aurora.sfcore.help.model

/**
 * API Response result for Help Feedback Submitting.
 */
data class HelpResultModel(val status: String,
                           val result: HelpResult?)
