/*
 * Data class holding one event date entry's list positions, display strings and converted start
 * and end values, serializable with Java serialization.
 */
package com.oblalin.aurora.sfcore.viewmodels.eventViewModel

import java.io.Serializable

data class EventDetailDateModel (var aheadBehindString: String, var adapterInAdapterPosition: Int, var position: Int, var startDate: String,  var endDate: String,  var monthDate: String,  var monthName: String,  var startDateConvertedRaw: String,  var endDateConvertedRaw: String): Serializable
