/*
 * Package-level mutable values shared process-wide; code starts at 200.
 */
package com.oblalin.aurora.zeus

var module : String = ""
var case = ""
var identifier = ""
var code = 200
