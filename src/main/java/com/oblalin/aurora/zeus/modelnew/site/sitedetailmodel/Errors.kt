/*
 * Holds the list of ErrorDetail entries that make up one error payload.
 */
package com.oblalin.aurora.zeus.modelnew.site.sitedetailmodel

data class Errors(var errors: List<ErrorDetail>)
