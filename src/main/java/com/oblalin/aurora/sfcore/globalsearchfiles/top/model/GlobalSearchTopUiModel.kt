package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

/**
 * What the "Top" search screen shows: the rows, or the no-results state with its "did you mean"
 * suggestion. The read-only values below are the names the screen's layout binds.
 */
data class GlobalSearchTopUiModel(
    val isSuggestedTermAvailable: Boolean = false,
    val isNoResultFound: Boolean = false,
    val suggestedTerm: String? = null,
    val list: ArrayList<TopData> = ArrayList(),
    val isPullToRefresh: Boolean = false,
    val searchTerm: String = "",
    val isLoading: Boolean = false
) {
    val isNeedToShowList: Boolean
        get() = !isNoResultFound

    val isNoDataFound: Boolean
        get() = isNoResultFound

    val searchString: String
        get() = searchTerm

    val item: ArrayList<TopData>
        get() = list

    /**
     * The suggestion shown beside the no-results text. With results, the suggestion is the first
     * row of the list instead, so none is given here.
     */
    val suggestedString: String?
        get() = if (isNoResultFound) suggestedTerm else null
}
