package com.oblalin.aurora.sfcore.contentdetail.models.sentiment

import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

/**
 * Data class for sentiment model
 */
public data class SentimentModel(
    val title: String? = null,
    val vote: Int = 0,
    val percent: Int = 0,
    val color: Int = SharedPreferencesManager.getBrandColor(),
    val optionSelected: String,
    var isYourResponse: Boolean = false,
    var isLastElement: Boolean = false,
    var isAverageResponse: Boolean = false
) {
    /**
     * Runs after construction, so any isYourResponse passed to the constructor is replaced by this
     * title comparison.
     */
    init {
        setIsYourResponse(optionSelected = optionSelected)
    }

    /**
     * The results sheet names the flags by role: isKnocked marks the average response and
     * isRatingCommon the last row.
     */
    constructor(title: String?, vote: Int, percent: Int, color: Int, optionSelected: String,
                isRatingCommon: Boolean = false, isKnocked: Boolean) :
            this(title, vote, percent, color, optionSelected, false, isRatingCommon, isKnocked)

    /**
     * Sets whether the sentiment is the user's response
     */
    fun setIsYourResponse(optionSelected: String) {
        // A null title never matches, since optionSelected cannot be null.
        this.isYourResponse = optionSelected == title
    }
}
