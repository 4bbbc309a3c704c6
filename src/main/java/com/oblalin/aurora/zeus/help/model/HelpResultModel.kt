/*
 * Wraps a required status with an optional nested result; the repository compares status to
 * "success".
 */
package com.oblalin.aurora.zeus.help.model

data class HelpResultModel( val status: String, val result: HelpResult?)
