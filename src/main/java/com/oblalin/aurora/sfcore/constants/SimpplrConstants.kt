/*
 * Error and status codes kept as strings: named error kinds, plus HTTP codes like 404 and 200 as
 * text, so they compare to strings, not integers.
 */
package com.oblalin.aurora.sfcore.constants

const val ERROR_TIMEOUT = "ERROR_TIMEOUT"
const val ERROR_INTERNETCONNECTION = "ERROR_INTERNETCONNECTION"

const val ERROR_404 = "404"
const val ERROR_503 = "503"
const val ERROR_403 = "403"
const val ERROR_500 = "500"
const val ERROR_400 = "400"
const val ERROR_502 = "502"
const val ERROR_504 = "504"
const val SUCCESS_200 = "200"
const val ERROR_SERVICE_NOT_AVAILABLE = "ERROR_SERVICE_NOT_AVAILABLE"

const val ERROR_GENRIC = "Genric"
const val ERROR_CALENDAR = "ERROR_CALENDAR"
