/*
 * Keeps at most one OkHttp WebSocket and its listener at a time, and gives callers that listener's
 * channel for reading replies and failures. Starting a socket closes any previous one first.
 * Stopping clears both references, so later sends do nothing and return null.
 */
package com.oblalin.aurora.zeus.websocket

import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

class WebSocketManager {
    private var _webSocket: WebSocket? = null
    private var _webSocketListener: SimpplrWebSocketListener? = null

    /**
     * The socket pings every 10 seconds, and a missing pong fails the connection, which reaches
     * the channel through onFailure.
     */
    private val socketOkHttpClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(39, TimeUnit.SECONDS)
        .pingInterval(10, TimeUnit.SECONDS)
        .build()

    /**
     * Returns null when no socket was started (or it was stopped), so callers skip the reply.
     */
    fun sendMessage(message: String): Channel<SocketUpdate>? {
        try {
            if (_webSocket != null) {
                // The boolean result of send, false once the socket is closing, is ignored.
                _webSocket!!.send(message)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The channel is returned even if the send threw, so the caller still waits on it.
        return _webSocketListener?.socketEventChannel
    }

    fun startSocket(wsURL: String): Channel<SocketUpdate> {
        // Each start creates a new listener and therefore a new channel; the previous channel is
        // not reused.
        val listener = SimpplrWebSocketListener()
        startSocket(listener, wsURL)
        return listener.socketEventChannel
    }

    fun stopSocket() {
        try {
            _webSocket?.close(NORMAL_CLOSURE_STATUS, null)
            _webSocket = null
            _webSocketListener = null
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun startSocket(listener: SimpplrWebSocketListener, url: String) {
        try {
            // The old socket's listener still receives its closing callbacks, but its channel is
            // no longer returned by sendMessage.
            _webSocket?.close(NORMAL_CLOSURE_STATUS, null)
            _webSocket = null
            _webSocketListener = listener
            val request: Request = Request.Builder().url(url).build()
            _webSocket = socketOkHttpClient.newWebSocket(request, listener)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Closing the channel with the cause makes the caller's receive throw this exception
            // instead of waiting forever.
            listener.socketEventChannel.close(ex)
        }
    }

    companion object {
        /**
         * 1000 is the standard WebSocket normal-closure code.
         */
        const val NORMAL_CLOSURE_STATUS = 1000

    }
}
