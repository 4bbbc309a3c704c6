/*
 * Error codes in three groups: string codes for client-side failures, HTTP status codes as
 * strings, and integer codes for service-side errors.
 */
package com.oblalin.aurora.zeus.constants

const val SUCCESS_200 = "200"
const val ERROR_SERVICE_NOT_AVAILABLE = "ERROR_SERVICE_NOT_AVAILABLE"
const val ERROR_TIMEOUT = "ERROR_TIMEOUT"
const val ERROR_INTERNETCONNECTION = "ERROR_INTERNETCONNECTION"
const val ERROR_CALENDAR = "ERROR_CALENDAR"
const val ERROR_GENRIC = "Genric"

//Backend Errors
const val ERROR_400 = "400"
const val ERROR_403 = "403"
const val ERROR_404 = "404"
const val ERROR_500 = "500"
const val ERROR_502 = "502"
const val ERROR_503 = "503"
const val ERROR_504 = "504"

//Zeus ERrors
const val DB_ERROR = 2001
/**
 * DB_ERROR and ACCESS_DENIED sit apart from the 1001 to 1012 range used by the validation codes
 * below.
 */
const val ACCESS_DENIED = 3001
const val REQUIRED_VALUE = 1001
const val DUPLICATE_VALUE = 1002
const val INVALID_TYPE = 1003
const val INVALID_VALUE = 1004
const val MIN_LIMIT_NOT_MET = 1005
const val MAX_LIMIT_NOT_MET = 1006
const val ADDITIONAL_PROPERTIES = 1007
const val FORMAT_ERROR = 1008
const val NOT_FOUND = 1009
/**
 * NO_CHANGE is 1010, the same number as APP_CONFIG_UPDATE, and NOT_ALLOWED equals
 * USER_CONFIG_UPDATE at 1011, so codes must not be compared across these groups.
 */
const val NO_CHANGE = 1010
const val NOT_ALLOWED = 1011
const val EXPIRED = 1012
