/*
 * Pairs nullable status and message strings, both defaulting empty, extending SimpplrModel.
 */
package com.oblalin.aurora.zeus.model.Profile.Favrioute_User

import com.oblalin.aurora.zeus.model.SimpplrModel

data class Favrioute (var status:String? = "", var message:String? = "") : SimpplrModel() {}
