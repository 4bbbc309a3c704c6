/*
 * Models a status-only favorite response on SimpplrModel, with message texts, timestamp and debug
 * logs.
 */
package com.oblalin.aurora.sfcore.Model.Profile.Favrioute_User

import com.oblalin.aurora.sfcore.Model.SimpplrModel

/**
 * redirectUrl is typed Any?, so it can hold any value type.
 */
data class Favrioute(var status : String ?= "",
                     var responseTimeStamp : String? = null,
                     var redirectUrl : Any? = null,
                     var message : String ?="",
                     var i18nmessage : String ? = null,
                     var debugLogs : List<String> ? = null
):SimpplrModel() {}
