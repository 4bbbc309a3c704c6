package com.oblalin.aurora.zeus.update.model

import com.oblalin.aurora.sfcore.update.model.AppUpdateResult

/**
 * The update-manager answer: its status ("error" when the check failed) and the result holding the
 * update type and the newest version.
 */
data class AppUpdateModel(
    val status: String?,
    val result: AppUpdateResult?
)
