/*
 * Carries one event detail's date strings and two Int positions in mutable fields, so any property
 * can be reassigned after construction.
 */
package com.oblalin.aurora.zeus.viewmodels.eventViewModel

data class EventDetailDateModel(
    var aheadBehindString: String,
    var adapterInAdapterPosition: Int,
    var position: Int,
    var startDate: String,
    var endDate: String,
    var monthDate: String,
    var monthName: String,
    var startDateConvertedRaw: String,
    var endDateConvertedRaw: String
)
