/*
 * Status and message nested inside the server's reply to a feedback submit.
 */
package com.oblalin.aurora.sfcore.help.model

data class HelpResult(val status: String?,
                      val message: String?)
