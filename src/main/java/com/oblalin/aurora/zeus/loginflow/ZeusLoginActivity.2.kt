package com.oblalin.aurora.zeus.loginflow

/**
 * Kept distinct from USER_API so the two call types can be told apart.
 */
const val AUTH_API = 0
const val USER_API = 1
