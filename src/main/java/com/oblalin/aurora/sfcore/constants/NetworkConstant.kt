/*
 * Two status strings, error and success, shared as top-level constants.
 */
package com.oblalin.aurora.sfcore.constants

const val ERROR = "error"
const val SUCCESS = "success"
