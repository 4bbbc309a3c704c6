/*
 * One error entry: sequence id, field name, numeric code and message.
 */
package com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel

data class ErrorDetail(
    var seq_id: Int,
    var field_name: String,
    var error_code: Int,
    var message: String
)
