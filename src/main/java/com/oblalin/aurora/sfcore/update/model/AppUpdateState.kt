package com.oblalin.aurora.sfcore.update.model

/**
 * The update types update-manager answers with, stored by value as the app update code.
 */
enum class AppUpdateState(val value: Int) {
    DoNothing(0),
    SoftUpdate(1),
    DisclamerUpdate(2),
    ForceUpdate(3),
    ForceUpdate_WITH_LOGOUT(4)
}
