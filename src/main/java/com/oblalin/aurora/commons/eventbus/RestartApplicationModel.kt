/*
 * Restart payload; with no arguments, logout and salesforceEmail are null and appUpdate is false.
 */
package com.oblalin.aurora.commons.eventbus

data class RestartApplicationModel(val logout:String?=null,val appUpdate:Boolean=false,val salesforceEmail:String?=null)
