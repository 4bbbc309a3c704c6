/*
 * Holds one channel item: either raw message text or a connection failure.
 */
package com.oblalin.aurora.zeus.websocket

data class SocketUpdate(
    val text: String? = null,
    val exception: Throwable? = null,
)
