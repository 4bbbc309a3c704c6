/*
 * String constants naming the custom, primary, dark and default options.
 */
package com.oblalin.aurora.sfcore.SyncData.const_

const val CUSTOM:String="custom"
const val PRIMARY:String="primary"
const val DARK:String="dark"
const val DEFAULT:String="default"
