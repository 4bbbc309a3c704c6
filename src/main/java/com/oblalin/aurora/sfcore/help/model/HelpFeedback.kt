/*
 * Feedback form values with nullable answers; only position has a default value.
 */
package com.oblalin.aurora.sfcore.help.model

data class HelpFeedback(val position: Int = 0,
                        val feedbackDescriptionValue: String?,
                        val feedbackHowCanWeHelp: Int?,
                        val feedbackEmailProductResearchValue: Int?)
