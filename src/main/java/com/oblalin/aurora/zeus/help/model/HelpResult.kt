/*
 * Pairs an optional status string with an optional message string.
 */
package com.oblalin.aurora.zeus.help.model

data class HelpResult(val status: String?,val message: String?)
