/*
 * Exposes the sfcore nullable-string extension checks as plain functions; the import aliases avoid
 * clashing with these same names.
 */
package com.oblalin.aurora.utils.extensions

import com.oblalin.aurora.sfcore.utils.extensions.isNotNullAndEmpty as notNullAndEmpty
import com.oblalin.aurora.sfcore.utils.extensions.isValidString as validString

fun isValidString(text: String?): Boolean = text.validString()

fun isNotNullAndEmpty(text: String?): Boolean = text.notNullAndEmpty()
