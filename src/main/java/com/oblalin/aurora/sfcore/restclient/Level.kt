/*
 * Lists logging detail levels, from none through to full body.
 */
package com.oblalin.aurora.sfcore.restclient

enum class Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
