package com.oblalin.aurora.sfcore.utils.extensions

/**
 * Blank strings count as empty, so " " returns false.
 */
fun String?.isNotNullAndEmpty(): Boolean  =  this!=null && this.isNotBlank()


/**
 * The string "NULL" in any case is rejected. Whitespace such as " " passes, unlike
 * isNotNullAndEmpty.
 */
fun String?.isValidString(): Boolean  =  this?.length?:0 >0 && !this.equals("null",ignoreCase = true)

/** The same check for callers that pass the string as an argument. */
@JvmName("isValidStringArgument")
fun isValidString(value: String?): Boolean = value.isValidString()

fun CharSequence?.isNotNullAndEmpty(): Boolean  =  !this.isNullOrBlank()
