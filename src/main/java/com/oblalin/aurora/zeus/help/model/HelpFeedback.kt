/*
 * Holds one feedback record: optional description, two optional integer codes, position defaulting
 * to 0.
 */
package com.oblalin.aurora.zeus.help.model

data class HelpFeedback(
    val position: Int = 0,
    val feedbackDescriptionValue: String?,
    val feedbackHowCanWeHelp: Int?,
    val feedbackEmailProductResearchValue: Int?

)
