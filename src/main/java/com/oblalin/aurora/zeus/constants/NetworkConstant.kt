/*
 * Status strings marking a success or an error result.
 */
package com.oblalin.aurora.zeus.constants

const val SUCCESS = "success"
const val ERROR = "error"
